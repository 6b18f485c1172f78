/*
 * Finishes pattern setup for the SetPatternActivity screen. The drawn pattern is turned into a
 * SHA-1 string and stored under PATTERNLOCK in the SplashScreen_sportGuru preferences, and the
 * LOCKTYPE flag is set. getPassword reads back the same file and key, so later checks compare a
 * hash, never the raw cells.
 */
package com.sm.mallowpattnerlock;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.telterio.applock.Saveboolean;
import com.telterio.navation.MainActivity;
import com.zalronia.gallerylock.games2play.R;

import java.util.List;

import me.zhanghai.android.patternlock.PatternUtils;
import me.zhanghai.android.patternlock.PatternView;
import me.zhanghai.android.patternlock.SetPatternActivity;

public class SampleSetPatternActivity extends SetPatternActivity {
    @Override
    protected void onSetPattern(List<PatternView.Cell> pattern) {
        MainActivity.startappfullads(getApplicationContext());
        String patternSha1 = PatternUtils.patternToSha1String(pattern);
        Toast.makeText(getApplicationContext(),getResources().getString(R.string.pl_your_password_Tost),Toast.LENGTH_SHORT).show();
        // The LOCKTYPE flag is written through Saveboolean before the hash is saved.
        Saveboolean.savebooleandata(SampleSetPatternActivity.this,"LOCKTYPE",true);
        savePassword(patternSha1);
    }


    /**
     * Returns "" when no pattern has been saved yet. It must use the same file and key as
     * savePassword.
     */
    public static String getPassword(Activity activity) {
          return activity.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE).getString("PATTERNLOCK", "");
    }

    public void savePassword(String pa)
    {
        SharedPreferences preferences= getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PATTERNLOCK", pa);
        // commit writes synchronously, so a getPassword call right after this sees the new value.
        editor.commit();
    }
}
