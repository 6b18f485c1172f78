/*
 * Full-screen activity that shows a loading layout with its action bar hidden, and stores itself
 * in the static lodingAdsDilog field so other code can reach the running instance.
 */
package com.telterio.dilog;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.zalronia.gallerylock.games2play.R;

/**
 * this dilog class show when data loding
 */

public class LodingAdsDilog extends AppCompatActivity
{
    public static LodingAdsDilog lodingAdsDilog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lodingadsdialog);
        // Assigned on every create, so the field points at the latest instance and keeps pointing
        // at it after it finishes.
        lodingAdsDilog=this;
        // getSupportActionBar returns null when the theme has no action bar; the catch swallows
        // the resulting exception so the screen still shows.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                //  Action Bar
                ActionBar actionBar = getSupportActionBar();
                actionBar.hide();
            }
        } catch (Exception e) {}

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
