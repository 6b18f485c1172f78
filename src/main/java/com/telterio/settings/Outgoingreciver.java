/*
 * Handles outgoing-call broadcasts. When the dialed number equals "#*" followed by the saved
 * password while the icon-hide flag is set, or whenever LauncherHide.trylauncherhide is true, the
 * call is cancelled and StartActivity is opened in a new task with static flags reset first.
 */
package com.telterio.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.calculator2.StartActivity;
import com.telterio.applock.Buttonclick;
import com.telterio.applock.Saveboolean;
import com.telterio.navation.MainActivity;

public class Outgoingreciver extends BroadcastReceiver {
    /**
     * Per-instance guard: one receiver object launches the lock screen at most once.
     */
    boolean isgo = true;


    @Override
    public void onReceive(Context context, Intent intent) {
        String phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
        // A saved password of 1234 gives "#*1234", which is compared ignoring case.
        String hidepass ="#*"+SavePasswordand_emailid.getPassword(context);
        if (phoneNumber.equalsIgnoreCase(hidepass) && Saveboolean.get_iconhideboolan(context)) {
            try {
                if (isgo) {
                    isgo = false;
                    // Null result data cancels the outgoing call before the app's screen is
                    // opened.
                    setResultData(null);
                    blockActivity(context.getPackageName(), context);
                }
            } catch (Exception e) {
                System.out.println("e"+e);
            }
        }else if(LauncherHide.trylauncherhide) {
            try {
                if (isgo) {
                    isgo = false;
                    setResultData(null);
                    blockActivity(context.getPackageName(), context);
                }
            } catch (Exception e) {
                System.out.println("e"+e);
            }

        }
    }

    private void blockActivity(String packageName, Context mContext) {


        // Always true for the shown caller, which passes the context's own package name.
        if (packageName.equalsIgnoreCase(mContext.getPackageName())) {
            Settings.ischnagepattner = false;
            SplashScreen.isforgotpass = true;
            LauncherHide.trylauncherhide = false;
            Buttonclick.isadshow = false;
            Intent lockIntent = new Intent(mContext, StartActivity.class);
            // NEW_TASK is required because the activity is started from a receiver context, not
            // from an activity.
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            lockIntent.putExtra("PAKAGENAME", mContext.getPackageName());
            lockIntent.putExtra("ISPASSWORDSET", "NO");

            mContext.startActivity(lockIntent);
        }

    }

    private void operapp(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
