/*
 * Opens the lock screen on creation. blockActivity compares the given package name with this app's
 * own. When they match, it sets shared static flags and starts StartActivity with ISPASSWORDSET
 * set to NO, as Launcheractivity does.
 */
package com.telterio.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.calculator2.StartActivity;
import com.telterio.applock.Buttonclick;
import com.telterio.navation.MainActivity;

public class ManageSpaceIconHide extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        blockActivity(this.getPackageName(), this.getApplicationContext());
    }

    private void blockActivity(String pack, Context mContext) {

        // onCreate passes this app's own package name, so this branch runs on each start.
        if (pack.equalsIgnoreCase(getApplicationContext().getPackageName())) {
            Settings.ischnagepattner = false;
            SplashScreen.isforgotpass = true;
            Buttonclick.isadshow = false;
            Intent intent_lock = new Intent(getApplicationContext(), StartActivity.class);
            intent_lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent_lock.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent_lock.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent_lock.putExtra("PAKAGENAME", getPackageName());
            intent_lock.putExtra("ISPASSWORDSET", "NO");
            startActivity(intent_lock);


        }
    }

    /**
     * Opens MainActivity from any Context. NEW_TASK is required when mContext is not an Activity.
     */
    private void operapp(Context mContext){
        Intent mIntent = new Intent(mContext, MainActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(mIntent);
    }
}
