/*
 * Shows coach-mark overlays around an image view and keeps, in private preference files, the
 * values used to decide whether they have been seen. The two showcase methods build the same
 * styled overlay with the same dismiss text, colours and semi-transparent black mask, and differ
 * only in padding and message. The four preference helpers read and write an int counter and a
 * boolean flag, and the flag reads true until something has been saved.
 */
package com.telterio.allarrylist;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.ImageView;

import com.zalronia.gallerylock.games2play.R;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class ShowCaseView {
    /**
     * Uses a padding of 30 around the target, which is wider than the 12 used for a list item, so
     * the highlight leaves more room around a floating button.
     */
    public static void ShowOnButton(ImageView fab, Activity activity) {
        new MaterialShowcaseView.Builder(activity)
                .setTarget(fab)
                .setShapePadding(30)
                .setButtoncolot(activity.getResources().getColor(R.color.primary))
                .setDismissText(activity.getResources().getString(R.string.GOT_It))
                .setContentText(activity.getResources().getString(R.string.Tap_to_create_folders))
                .setContentTextColor(activity.getResources().getColor(R.color.whitecolor))
                .setMaskColour(Color.parseColor("#BF000000"))
                .show();
    }

    public static void ShowOnIteam(ImageView item, Activity activity) {
        new MaterialShowcaseView.Builder(activity)
                .setTarget(item)
                .setButtoncolot(activity.getResources().getColor(R.color.primary))
                .setShapePadding(12)
                .setDismissText(activity.getResources().getString(R.string.GOT_It))
                .setContentText(activity.getResources().getString(R.string.Long_Press_to_enter_edit_mode))
                .setContentTextColor(activity.getResources().getColor(R.color.whitecolor))
                .setMaskColour(Color.parseColor("#BF000000"))
                .show();
    }

    /**
     * Returns 0 until save_shocaseview has stored a value under the same file and key.
     */
    public static int get_shoocaseview(Context ac) {
        SharedPreferences prefs = ac.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);

        return prefs.getInt("SHOWCASEVIEW", 0);
    }

    public static void save_shocaseview(Context ac ,int time) {
        // Opens the same file name through the application context, while the getter uses the
        // context it is given, so both still read and write the same values.
        SharedPreferences prefs = ac.getApplicationContext().getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("SHOWCASEVIEW", time);
        // commit writes synchronously, so a get_shoocaseview call right after this one already
        // sees the new value.
        editor.commit();
    }
    public static boolean get_butonShocse(Context context) {
        // Uses a different preference file from the int counter above, so this flag and that
        // counter are independent of each other.
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME",Context.MODE_PRIVATE);
        // Defaults to true, so a fresh install reads true until saveButtonshowcase stores a value.
        return prefs.getBoolean("SHOWVIEW", true);
    }
    public static void saveButtonshowcase(Context context,boolean lock)
    {
        SharedPreferences preferences = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("SHOWVIEW", lock);
        editor.commit();
    }
}
