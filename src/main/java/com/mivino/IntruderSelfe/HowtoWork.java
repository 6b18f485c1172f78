/*
 * Shows the help layout under a toolbar used as the action bar. The toolbar has a custom title
 * view and a tinted back arrow, and on newer API levels the status bar is colored. The home button
 * goes back.
 */
package com.mivino.IntruderSelfe;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telterio.applock.KillAllActivity;
import com.zalronia.gallerylock.games2play.R;

public class HowtoWork extends AppCompatActivity {
    View includedLayout;
    private RelativeLayout rootLayout;
    LinearLayout topds_area;
public static HowtoWork howtoWork;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static reference is set before super.onCreate runs.
        howtoWork=this;
        KillAllActivity.kill_activity(howtoWork);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.helphowto);
        actiobar();

    }
    @SuppressLint("NewApi")
    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        LayoutInflater mInflater = LayoutInflater.from(this);

        View view = mInflater.inflate(R.layout.actionbar_layout_for_all, null);

        final TextView textview = (TextView)view.findViewById(R.id.screen_title);
        ImageView imageView=(ImageView)view.findViewById(R.id.imageView2);
        String title=getResources().getString(R.string.Help);
        // Titles longer than 12 characters are cut to their first 9 plus "...", so a 15-character
        // title shows as 12 characters; a title of 12 or fewer shows whole.
        if(title.length()>12){
            textview.setText(getResources().getString(R.string.Help).substring(0,9)+"...");}
        else{
            textview.setText(getResources().getString(R.string.Help));}

// This call replaces the whole display option mask, so the home and up flags are turned back on by
// the calls after it.
getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM); //Showing the custom view

getSupportActionBar().setCustomView(view);

getSupportActionBar().setDisplayShowHomeEnabled(true);

actionBar.setDisplayHomeAsUpEnabled(true);

        // Runs on API levels above KITKAT. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and the
        // translucent flag cleared for setStatusBarColor to show.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.backgroundcolornew));
        }

        Drawable upArrow = this.getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
        // SRC_ATOP tints the back arrow's opaque pixels with the primary color while keeping its
        // shape.
        upArrow.setColorFilter(getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);
        ActionBar supportActionBar = this.getSupportActionBar();

        supportActionBar.setHomeAsUpIndicator(upArrow);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();


                break;
        }
        // Returns true for every item, so items other than home are also reported as handled.
        return true;
    }

}
