/*
 * Reacts to each detected activity start by launching a pattern or PIN lock screen, unless the
 * package is held in a temporary allow list. A successful unlock arrives as a local broadcast.
 * When the relock timer is above zero, the package named in DataBaseUnlockapp.pakagename is put
 * into the static tempAllowedPackages table, together with a delayed runnable that removes it
 * after that many milliseconds. A repeat unlock of the same package restarts the delay.
 * onActivityStarting reads the same table, and a set until-screen-off flag empties it and resets
 * the timer.
 */
package com.telterio.applock;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;

import com.telterio.settings.Settings;
import com.telterio.settings.SplashScreen;

import java.util.Hashtable;
import java.util.List;

import me.zhanghai.android.patternlock.PatternScreen;

public class ActivityStartingHandler implements ActivityStartingListener {

    /**
     * Maps each package name to its pending removal runnable, so that the same runnable can be
     * cancelled and posted again.
     */
    public static Hashtable<String, Runnable> tempAllowedPackages = new Hashtable<>();
    Saveboolean saveboolean;
    private ActivityManager mAm;
    private Context mContext;
    private Handler handler;
    private String lockScreenPatternActivityName;
    private String lockScreenActivityName;

    public ActivityStartingHandler(Context context) {

        mContext = context;
        saveboolean = new Saveboolean();
        // Binds to the looper of the thread that builds this object, so the removal runnables run
        // on that thread.
        handler = new Handler();
        mAm = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // A local receiver: only this app's lock screens can report an unlock.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Takes the package from a static field rather than from the intent, so that field
                // must be set before the broadcast is sent.
                String packagename=DataBaseUnlockapp.pakagename;
                System.out.println("passsetpackagename+="+packagename);
                // A timer of zero or less adds nothing to the table, so no grace period starts and
                // every start is blocked.
                if (saveboolean.get_relocktimer(mContext)>0) {


                    if (tempAllowedPackages.containsKey(packagename)) {
                        //The package is already temporarily allowed:
                        // we'll remove the current pending task and post it again, so the relock time starts over
                        Log.d("Detector", "Extending timeout for: " + packagename);

                        handler.removeCallbacks(tempAllowedPackages.get(packagename));
                        handler.postDelayed(tempAllowedPackages.get(packagename), saveboolean.get_relocktimer(mContext));
                        Toast.makeText(mContext,packagename,Toast.LENGTH_SHORT);
                    } else {
                        //This package was not temporarily allowed
                        //Need to create a new runnable to automatically remove the package from the list after the relock time
                        //We need to save the runnable so we can abort it if needed
                        Runnable runnable = new RemoveFromTempRunnable(packagename);
                        // Stores the runnable before posting it, so a later unlock can find it and
                        // restart the delay.
                        tempAllowedPackages.put(packagename, runnable);
                        handler.postDelayed(runnable, saveboolean.get_relocktimer(mContext));
                    }
                }
            }
        }, new IntentFilter(Buttonclick.ACTION_APPLICATION_PASSED));

        lockScreenPatternActivityName = ".LockPatternActivity";

        lockScreenActivityName = ".LockScreenActivity";
    }

    private String getRunningPackage() {
        String runningPackage;

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // Above Lollipop, uses the process name of the first running app process; otherwise it
            // uses the top activity's package of the most recent task, or null when there are no
            // tasks.
            List<ActivityManager.RunningAppProcessInfo> processList = mAm.getRunningAppProcesses();
            ActivityManager.RunningAppProcessInfo p = processList.get(0);
            runningPackage = p.processName;
        } else {
            List<ActivityManager.RunningTaskInfo> taskList = mAm.getRunningTasks(1);
            if (taskList.size() < 1) {
                runningPackage = null;
            } else {
                ActivityManager.RunningTaskInfo info = taskList.get(0);
                runningPackage = info.topActivity.getPackageName();
            }
        }
        return runningPackage;
    }

    @Override
    public void onActivityStarting(String packageName, String activityName) {
        // With a positive timer, an allowed package returns here, before the screen-off check
        // below; every other case shows the lock screen first.
        if(saveboolean.get_relocktimer(mContext)>0) {
            if (tempAllowedPackages.containsKey(packageName)) {
                return;
            } else {
                blockActivity(packageName, activityName);
            }
        }else {
            blockActivity(packageName, activityName);
        }
        // When the flag is set, all grace periods are dropped and the flag is cleared. The timer
        // is then set to 518400000 ms, which is six days.
        if(Saveboolean.get_untilscreenoff(mContext)){
            tempAllowedPackages.clear();
            Saveboolean.saveuntilscreenoff(mContext,false);
            Saveboolean.save_relocktimer(mContext,518400000);
        }

    }

    private void blockActivity(String packageName, String activityName) {
        Intent lockIntent;

        // A true LOCKTYPE opens the pattern screen and anything else opens the PIN screen. Both
        // branches pass DataBaseUnlockapp.pakagename as the package, not the packageName
        // parameter.
        if (Saveboolean.getbooleandata(mContext, "LOCKTYPE")) {
            Settings.ischnagepattner = false;
            SplashScreen.isforgotpass = false;
            lockIntent = new Intent(mContext, PatternScreen.class);

            // NEW_TASK is needed because mContext may not be an Activity. REORDER_TO_FRONT brings
            // an existing lock screen forward instead of stacking another one.
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            lockIntent.putExtra("PAKAGENAME", DataBaseUnlockapp.pakagename);
            mContext.startActivity(lockIntent);

        } else {
            SplashScreen.isforgotpass = false;
            lockIntent = new Intent(mContext, Changepincode.class);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            lockIntent.putExtra("PAKAGENAME", DataBaseUnlockapp.pakagename);
            mContext.startActivity(lockIntent);
        }
    }


    public static Long get_Relocktime_Diff(Context context, String Key) {
        // Reads the same preference file as the ShowCaseView counter and returns 0 when the key is
        // absent.
        SharedPreferences prefs = context.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);

        return prefs.getLong(Key, 0);
    }

    public void saveRelocktime_Diff(String key, Long Value) {

        SharedPreferences preferences = mContext.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, Value);
        editor.commit();
    }


    /**
     * Runs when a package's grace period ends and removes that package from the table, so the
     * package's next activity start is blocked again.
     */
    private class RemoveFromTempRunnable implements Runnable {
        private String mPackageName;

        public RemoveFromTempRunnable(String pname) {
            mPackageName = pname;
        }

        @Override
        public void run() {
            Log.d("Detector", "Lock timeout Expires: " + mPackageName);
            tempAllowedPackages.size();
            tempAllowedPackages.remove(mPackageName);
        }
    }
}
