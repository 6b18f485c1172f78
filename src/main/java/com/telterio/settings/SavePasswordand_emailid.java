package com.telterio.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SavePasswordand_emailid {
    static Context activity;

    public   SavePasswordand_emailid(Context ac){
        activity=ac;
    }
    public static String getPassword(Context context)
    {
        String Highscore = context.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE).getString("PASSWORD", "");
        return Highscore;
    }
    public void  savePassword(String pa){
        final SharedPreferences fifa_pref = activity.getSharedPreferences("SplashScreen_sportGuru",Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = fifa_pref.edit();
        editor.putString("PASSWORD", pa);
        editor.commit();
    }

    public static String get_EmailID(Activity activity)
    {
        String Highscore = activity.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE).getString("EMAIL_ID", "");
        return Highscore;
    }
    public void  saveEmail_id(String pa){
        final SharedPreferences fifa_pref = activity.getSharedPreferences("SplashScreen_sportGuru",Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = fifa_pref.edit();
        editor.putString("EMAIL_ID", pa);
        editor.commit();
    }

    public boolean get_Firsttime(){
        boolean f= activity.getSharedPreferences("SplashScreen_sportGuru",Context.MODE_PRIVATE).getBoolean("FIRSTTIME",false);
        return f;

    }
    public void saveFirsttime(Boolean pa){
        final SharedPreferences fifa_pref = activity.getSharedPreferences("SplashScreen_sportGuru",Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = fifa_pref.edit();
        editor.putBoolean("FIRSTTIME", pa);
        editor.commit();
    }

}
