package com.telterio.applock;

/**
 * An activity listener.
 */
public interface ActivityStartingListener {
    /**
     * Invoked when an activity is starting.
     *
     * @param packageName  The package of the activity that is starting.
     * @param activityName The name of the activity that is starting.
     */
    void onActivityStarting(String packageName, String activityName);

}
