/*
 * Keeps a password string, an email string and a first-time flag in the private preferences file
 * "SplashScreen_sportGuru". The static getters read with whatever context they are given. The
 * setters and get_Firsttime go through the static activity field instead, so a constructor call
 * must come first, and each new instance replaces that context for every instance.
 */
package com.telterio.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SavePasswordand_emailid {
    /**
     * Shared by all instances; it holds whichever context was passed last.
     */
    static Context activity;

    public   SavePasswordand_emailid(Context ac){
        activity=ac;
    }
    public static String getPassword(Context context)
    {
        // Returns an empty string when no password was ever saved.
        return context.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE).getString("PASSWORD", "");
    }
    public void  savePassword(String pa){
        final SharedPreferences preferences = activity.getSharedPreferences("SplashScreen_sportGuru",Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PASSWORD", pa);
        // commit writes to disk before returning; the boolean it returns for success is ignored
        // here.
        editor.commit();
    }

    public static String get_EmailID(Activity activity)
    {
        return activity.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE).getString("EMAIL_ID", "");
    }
    public void  saveEmail_id(String pa){
        final SharedPreferences preferences = activity.getSharedPreferences("SplashScreen_sportGuru",Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString("EMAIL_ID", pa);
        editor.commit();
    }

    public boolean get_Firsttime(){
        // Gives false until saveFirsttime has stored a value.
        return activity.getSharedPreferences("SplashScreen_sportGuru",Context.MODE_PRIVATE).getBoolean("FIRSTTIME",false);

    }
    public void saveFirsttime(Boolean pa){
        final SharedPreferences preferences = activity.getSharedPreferences("SplashScreen_sportGuru",Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("FIRSTTIME", pa);
        editor.commit();
    }

}
