/*
 * Tints the action bar's back arrow with the primary color and, on API levels above KitKat,
 * switches the window to draw its own status bar background in a color that depends on the API
 * level. Callers pass the current Activity and a non-null ActionBar, since the arrow is set on it
 * unconditionally.
 */
package com.telterio.allarrylist;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.design.R;
import android.support.v7.app.ActionBar;
import android.view.Window;
import android.view.WindowManager;

public class ActionbarStatusbarcolor
{
    
    public static void StatusbarColor(Activity act, ActionBar actionBar) {
        // The arrow drawable comes from the support design library's resources, while the tint and
        // status colors come from the app's own R class.
        final Drawable upArrow = act.getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
        // SRC_ATOP keeps the arrow's shape and replaces its pixels with the primary color.
        upArrow.setColorFilter(act.getResources().getColor(com.zalronia.gallerylock.games2play.R.color.primary), PorterDuff.Mode.SRC_ATOP);
        actionBar.setHomeAsUpIndicator(upArrow);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {

             /*Here we are accessing Window*/

            Window window = act.getWindow();
            // The translucent flag must be cleared and system bar backgrounds enabled, or the
            // window does not paint the color set below.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
           /* StatusBar Color*/
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On Marshmallow and later the status color is used; lower levels fall through to
                // the status_transpraint color.
                window.setStatusBarColor(act.getResources().getColor(com.zalronia.gallerylock.games2play.R.color.status));
            } else {
                window.setStatusBarColor(act.getResources().getColor(com.zalronia.gallerylock.games2play.R.color.status_transpraint));
            }
        }


    }
}
