/*
 * Lets the user pick one of sixteen colours, shown as a tinted circular preview image. On create,
 * the preview is tinted with the colour whose index is stored through Saveboolean, and a button
 * opens a bottom popup of sixteen swatches. Opening the popup fills each swatch from
 * Utility.colorname indexes 0 to 15, ticks the saved swatch, and sends swatch taps through onClick
 * to slectedcolor. That method moves the tick, saves the new zero-based index and re-tints the
 * preview. The swatch fields are set only inside showmorecolorpoup, so the swatch helpers depend
 * on it having run first.
 */
package com.telterio.theam;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telterio.allarrylist.ActionbarStatusbarcolor;
import com.telterio.allarrylist.BottomNavigation;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.telterio.settings.Launcheractivity;
import com.zalronia.gallerylock.games2play.R;

import java.io.File;

@SuppressWarnings("ALL")
public class Theamemain extends AppCompatActivity implements View.OnClickListener {
    protected static final int SELECT_FILE = 222;
    public static int angle = 0;
    /**
     * Static handle to the most recently created instance, assigned in onCreate; showmorecolorpoup
     * inflates its popup through it rather than through this.
     */
    public static Theamemain theamemain;
    static {
        // Runs once when the class loads, before any instance inflates layouts, so compat views
        // can load vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    File f;
    Bitmap m_bitmap1;
    /**
     * Null until the apply button first opens the popup, which is why onBackPressed checks it
     * before dismissing.
     */
    PopupWindow mpopup;
    LayoutInflater inflater;
    /**
     * Greyed while the colour popup is open and set back to white when it closes.
     */
    LinearLayout mainlayput;
    /**
     * The sixteen swatch views stay null until showmorecolorpoup inflates the popup; swatchN
     * always shows Utility.colorname[N-1].
     */
    ImageView cimage, swatch1, swatch2, swatch3, swatch4, swatch5, swatch6, swatch7, swatch8, swatch9, swatch10, swatch11, swatch12, swatch13, swatch14, swatch15, swatch16;
    TextView canTextView;
    /**
     * Zero-based colour index, always one less than the swatch number tapped, and the value handed
     * to Saveboolean.
     */
    int theam_possition = 0;
    int adcount = 0;
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before KillAllActivity.kill_activity receives it, so that call sees the current
        // instance.
        theamemain = Theamemain.this;
        adcount = 0;
        setContentView(R.layout.theam_color);
        KillAllActivity.kill_activity(theamemain);
        mainlayput = (LinearLayout) findViewById(R.id.multiop);
        cimage = (ImageView) findViewById(R.id.circelima);
        // Tints the preview with the stored index before the user opens the popup; for example, a
        // stored value of 3 gives Utility.colorname[3], the same colour as swatch4. The index must
        // be within the bounds of Utility.colorname.
        cimage.setColorFilter(Color.parseColor(Utility.colorname[Saveboolean.get_classic_no_theam(getApplicationContext())]));
        actiobar();

        Button applybutton = (Button) findViewById(R.id.button1);
        applybutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing in the popup exists until this is tapped, so all swatch setup happens
                // here on demand.
                showmorecolorpoup();
            }

        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returns true without adding any items, so the options menu stays empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The up arrow enabled in actiobar arrives as android.R.id.home and is handled as
            // back, which also closes an open popup.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        // Returns true for every item, so every selection counts as handled here.
        return true;
    }

    @SuppressLint("NewApi")
    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(com.facebook.ads.R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        LayoutInflater inflater = LayoutInflater.from(this);
        View customNav = inflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView textView = (TextView)customNav.findViewById(R.id.screen_title);
        ImageView imageView = (ImageView)customNav. findViewById(R.id.imageView2);
        String title= Launcheractivity.getallstring(Theamemain.this,R.string.privantuninstaller);
        // Titles longer than twelve characters are cut to their first nine characters plus "...",
        // so a 15-character title becomes 12 characters on screen. Titles of ten to twelve
        // characters are shown whole.
        if(title.length()>12) {
            textView.setText(Launcheractivity.getallstring(Theamemain.this, R.string.privantuninstaller).substring(0, 9) + "...");
        }else{
            textView.setText(Launcheractivity.getallstring(Theamemain.this, R.string.privantuninstaller));
        }
        // Setting only DISPLAY_SHOW_CUSTOM clears the other display flags, so the two lines after
        // setCustomView turn home and up display back on.
        getSupportActionBar().setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(customNav);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Runs after the custom view is in place, so the status bar and action bar colouring
        // applies to the finished bar.
        ActionbarStatusbarcolor.StatusbarColor(Theamemain.this, getSupportActionBar());
    }

    private void showmorecolorpoup() {
        // Inflated with no parent; the PopupWindow below supplies the width and height instead.
        final View popUpView = theamemain.getLayoutInflater().inflate(R.layout.colortheam_dialog, null); // inflating popup layout
        // Full width, height wrapped to the content; the final true makes the popup focusable.
        mpopup = new PopupWindow(popUpView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mpopup.setAnimationStyle(R.style.PopupWindowAnimation);
        mpopup.showAtLocation(popUpView, Gravity.BOTTOM, 0, 0);
        // Greys the screen behind the popup; the dismiss listener below restores white.
        mainlayput.setBackgroundColor(Color.parseColor("#DBDBDB"));
        Button botom = (Button) popUpView.findViewById(R.id.button2);
        // The button is invisible but still takes up space, so it acts as a spacer at the bottom
        // of the popup.
        botom.setVisibility(View.INVISIBLE);
        final RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The spacer's height is set to the navigation bar height, which keeps the swatches above
        // the system navigation bar. These params assume the button sits inside a RelativeLayout.
        p.height = BottomNavigation.getNavigationBarSize(getApplicationContext()).y;
        botom.setLayoutParams(p);
        swatch1 = (ImageView) popUpView.findViewById(R.id.c1);
        swatch2 = (ImageView) popUpView.findViewById(R.id.c2);
        swatch3 = (ImageView) popUpView.findViewById(R.id.c3);
        swatch4 = (ImageView) popUpView.findViewById(R.id.c4);
        swatch5 = (ImageView) popUpView.findViewById(R.id.c5);
        swatch6 = (ImageView) popUpView.findViewById(R.id.c6);
        swatch7 = (ImageView) popUpView.findViewById(R.id.c7);
        swatch8 = (ImageView) popUpView.findViewById(R.id.c8);
        swatch9 = (ImageView) popUpView.findViewById(R.id.c9);
        swatch10 = (ImageView) popUpView.findViewById(R.id.c10);
        swatch11 = (ImageView) popUpView.findViewById(R.id.c11);
        swatch12 = (ImageView) popUpView.findViewById(R.id.c12);
        swatch13 = (ImageView) popUpView.findViewById(R.id.c13);
        swatch14 = (ImageView) popUpView.findViewById(R.id.c14);
        swatch15 = (ImageView) popUpView.findViewById(R.id.c15);
        swatch16 = (ImageView) popUpView.findViewById(R.id.c16);
        canTextView = (TextView) popUpView.findViewById(R.id.canceltext);
        // Restores the white background on every kind of dismissal, including back presses and
        // dismisses from onBackPressed, not only on the cancel text.
        mpopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                mainlayput.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        });
        // Order matters: first colour the swatches, then attach listeners, then tick the saved
        // swatch, and all of it only after every swatch field is set above.
        setcolor();
        colorclick();
        slected_iteam_chaked();
        canTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mpopup.dismiss();
                // Repeats the dismiss listener's reset, so the background is white even if this
                // runs apart from that listener.
                mainlayput.setBackgroundColor(Color.parseColor("#ffffff"));

            }
        });
    }

    private void setcolor() {
        // Casting to GradientDrawable requires each swatch's background in the popup layout to be
        // a shape drawable. setColor then repaints that shape in place.
        GradientDrawable bgShape = (GradientDrawable) swatch1.getBackground();
        bgShape.setColor(Color.parseColor(Utility.colorname[0]));

        GradientDrawable bgShape2 = (GradientDrawable) swatch2.getBackground();
        bgShape2.setColor(Color.parseColor(Utility.colorname[1]));

        GradientDrawable bgShape3 = (GradientDrawable) swatch3.getBackground();
        bgShape3.setColor(Color.parseColor(Utility.colorname[2]));

        GradientDrawable bgShape4 = (GradientDrawable) swatch4.getBackground();
        bgShape4.setColor(Color.parseColor(Utility.colorname[3]));

        GradientDrawable bgShape5 = (GradientDrawable) swatch5.getBackground();
        bgShape5.setColor(Color.parseColor(Utility.colorname[4]));

        GradientDrawable bgShape6 = (GradientDrawable) swatch6.getBackground();
        bgShape6.setColor(Color.parseColor(Utility.colorname[5]));

        GradientDrawable bgShape7 = (GradientDrawable) swatch7.getBackground();
        bgShape7.setColor(Color.parseColor(Utility.colorname[6]));

        GradientDrawable bgShape8 = (GradientDrawable) swatch8.getBackground();
        bgShape8.setColor(Color.parseColor(Utility.colorname[7]));

        GradientDrawable bgShape9 = (GradientDrawable) swatch9.getBackground();
        bgShape9.setColor(Color.parseColor(Utility.colorname[8]));

        GradientDrawable bgShape10 = (GradientDrawable) swatch10.getBackground();
        bgShape10.setColor(Color.parseColor(Utility.colorname[9]));

        GradientDrawable bgShape11 = (GradientDrawable) swatch11.getBackground();
        bgShape11.setColor(Color.parseColor(Utility.colorname[10]));

        GradientDrawable bgShape12 = (GradientDrawable) swatch12.getBackground();
        bgShape12.setColor(Color.parseColor(Utility.colorname[11]));

        GradientDrawable bgShape13 = (GradientDrawable) swatch13.getBackground();
        bgShape13.setColor(Color.parseColor(Utility.colorname[12]));

        GradientDrawable bgShape14 = (GradientDrawable) swatch14.getBackground();
        bgShape14.setColor(Color.parseColor(Utility.colorname[13]));

        GradientDrawable bgShape15 = (GradientDrawable) swatch15.getBackground();
        bgShape15.setColor(Color.parseColor(Utility.colorname[14]));

        GradientDrawable bgShape16 = (GradientDrawable) swatch16.getBackground();
        bgShape16.setColor(Color.parseColor(Utility.colorname[15]));
    }

    private void colorclick() {
        // All sixteen swatches share this activity as their listener, so every tap is routed by
        // view id through onClick.
        swatch1.setOnClickListener(this);
        swatch2.setOnClickListener(this);
        swatch3.setOnClickListener(this);
        swatch4.setOnClickListener(this);
        swatch5.setOnClickListener(this);
        swatch6.setOnClickListener(this);
        swatch7.setOnClickListener(this);
        swatch8.setOnClickListener(this);
        swatch9.setOnClickListener(this);
        swatch10.setOnClickListener(this);
        swatch11.setOnClickListener(this);
        swatch12.setOnClickListener(this);
        swatch13.setOnClickListener(this);
        swatch14.setOnClickListener(this);
        swatch15.setOnClickListener(this);
        swatch16.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Maps the view id cN to the one-based swatch number N; ids other than c1 to c16 fall
        // through and do nothing.
        switch (v.getId()) {
            case R.id.c1:
                slectedcolor(1);
                break;
            case R.id.c2:
                slectedcolor(2);
                break;
            case R.id.c3:
                slectedcolor(3);
                break;
            case R.id.c4:
                slectedcolor(4);
                break;
            case R.id.c5:
                slectedcolor(5);
                break;
            case R.id.c6:
                slectedcolor(6);
                break;
            case R.id.c7:
                slectedcolor(7);
                break;
            case R.id.c8:
                slectedcolor(8);
                break;
            case R.id.c9:
                slectedcolor(9);
                break;
            case R.id.c10:
                slectedcolor(10);
                break;
            case R.id.c11:
                slectedcolor(11);
                break;
            case R.id.c12:
                slectedcolor(12);
                break;
            case R.id.c13:
                slectedcolor(13);
                break;
            case R.id.c14:
                slectedcolor(14);
                break;
            case R.id.c15:
                slectedcolor(15);
                break;
            case R.id.c16:
                slectedcolor(16);
                break;
            default:
                break;
        }
    }

    /**
     * Clears every tick first so that at most one swatch is ticked, then ticks the tapped one and
     * saves click minus one. For example, click 5 ticks swatch5, sets theam_possition to 4, stores
     * 4 and tints the preview with Utility.colorname[4]. A click outside 1 to 16 leaves no tick,
     * and the earlier theam_possition is saved again.
     */
    private void slectedcolor(int click) {
        try {
            swatch1.setImageResource(R.drawable.traspraint);
            swatch2.setImageResource(R.drawable.traspraint);
            swatch3.setImageResource(R.drawable.traspraint);
            swatch4.setImageResource(R.drawable.traspraint);
            swatch5.setImageResource(R.drawable.traspraint);
            swatch6.setImageResource(R.drawable.traspraint);
            swatch7.setImageResource(R.drawable.traspraint);
            swatch8.setImageResource(R.drawable.traspraint);
            swatch9.setImageResource(R.drawable.traspraint);
            swatch10.setImageResource(R.drawable.traspraint);
            swatch11.setImageResource(R.drawable.traspraint);
            swatch12.setImageResource(R.drawable.traspraint);
            swatch13.setImageResource(R.drawable.traspraint);
            swatch14.setImageResource(R.drawable.traspraint);
            swatch15.setImageResource(R.drawable.traspraint);
            swatch16.setImageResource(R.drawable.traspraint);
            if (click == 1) {
                swatch1.setImageResource(R.drawable.themtick);
                theam_possition = 0;
            } else if (click == 2) {
                swatch2.setImageResource(R.drawable.themtick);
                theam_possition = 1;
            } else if (click == 3) {
                swatch3.setImageResource(R.drawable.themtick);
                theam_possition = 2;
            } else if (click == 4) {
                swatch4.setImageResource(R.drawable.themtick);
                theam_possition = 3;
            } else if (click == 5) {
                swatch5.setImageResource(R.drawable.themtick);
                theam_possition = 4;
            } else if (click == 6) {
                swatch6.setImageResource(R.drawable.themtick);
                theam_possition = 5;
            } else if (click == 7) {
                swatch7.setImageResource(R.drawable.themtick);
                theam_possition = 6;
            } else if (click == 8) {
                swatch8.setImageResource(R.drawable.themtick);
                theam_possition = 7;
            } else if (click == 9) {
                swatch9.setImageResource(R.drawable.themtick);
                theam_possition = 8;
            } else if (click == 10) {
                swatch10.setImageResource(R.drawable.themtick);
                theam_possition = 9;
            } else if (click == 11) {
                swatch11.setImageResource(R.drawable.themtick);
                theam_possition = 10;
            } else if (click == 12) {
                swatch12.setImageResource(R.drawable.themtick);
                theam_possition = 11;
            } else if (click == 13) {
                swatch13.setImageResource(R.drawable.themtick);
                theam_possition = 12;
            } else if (click == 14) {
                swatch14.setImageResource(R.drawable.themtick);
                theam_possition = 13;
            } else if (click == 15) {
                swatch15.setImageResource(R.drawable.themtick);
                theam_possition = 14;
            } else if (click == 16) {
                swatch16.setImageResource(R.drawable.themtick);
                theam_possition = 15;
            }
            // The preview colour is read back from storage after saving rather than taken from
            // theam_possition, so the image shows whatever Saveboolean returns.
            Saveboolean.saveclassic_no_theam(getApplicationContext(), theam_possition);
            cimage.setColorFilter(Color.parseColor(Utility.colorname[Saveboolean.get_classic_no_theam(getApplicationContext())]));
        }catch (NullPointerException e){

        }
    }

    /**
     * Ticks the swatch matching the stored index when the popup opens. The stored value is read
     * again for each comparison, and a value outside 0 to 15 leaves every swatch unticked.
     */
    private void slected_iteam_chaked() {
        try {
            // Stored index 0 corresponds to swatch1, the same off-by-one mapping that slectedcolor
            // uses when saving.
            if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 0) {
                swatch1.setImageResource(R.drawable.themtick);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 1) {
                swatch2.setImageResource(R.drawable.themtick);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 2) {
                swatch3.setImageResource(R.drawable.themtick);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 3) {
                swatch4.setImageResource(R.drawable.themtick);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 4) {
                swatch5.setImageResource(R.drawable.themtick);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 5) {
                swatch6.setImageResource(R.drawable.themtick);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 6) {
                swatch7.setImageResource(R.drawable.themtick);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 7) {
                swatch8.setImageResource(R.drawable.themtick);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 8) {
                swatch9.setImageResource(R.drawable.themtick);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 9) {
                swatch10.setImageResource(R.drawable.themtick);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 10) {
                swatch11.setImageResource(R.drawable.themtick);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 11) {
                swatch12.setImageResource(R.drawable.themtick);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 12) {
                swatch13.setImageResource(R.drawable.themtick);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 13) {
                swatch14.setImageResource(R.drawable.themtick);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 14) {
                swatch15.setImageResource(R.drawable.themtick);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 15) {
                swatch16.setImageResource(R.drawable.themtick);
            }
        }catch (NullPointerException e){

        }
    }

    @Override
    public void onBackPressed() {
        // The popup exists only after the apply button has been tapped. Dismissing it here runs
        // the dismiss listener, which resets the background before the normal back handling
        // finishes the activity.
        if(mpopup!=null) {
            mpopup.dismiss();
        }
        super.onBackPressed();
    }
}
