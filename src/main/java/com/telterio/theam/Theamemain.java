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
    public static Theamemain theamemain;
    static {
        // Runs once when the class loads, before any layout of this activity is inflated, so
        // vector drawables referenced from resources resolve through the compat library.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    File f;
    Bitmap m_bitmap1;
    PopupWindow mpopup;
    LayoutInflater inflater;
    LinearLayout mainlayput;
    ImageView cimage, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16;
    TextView canTextView;
    /**
     * 0-based index into Utility.colorname of the swatch last chosen in this activity.
     */
    int theam_possition = 0;
    int adcount = 0;
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static reference is assigned before anything else uses it; showmorecolorpoup
        // inflates through theamemain, so it relies on this having run.
        theamemain = Theamemain.this;
        adcount = 0;
        setContentView(R.layout.theam_color);
        KillAllActivity.kill_activity(theamemain);
        mainlayput = (LinearLayout) findViewById(R.id.multiop);
        cimage = (ImageView) findViewById(R.id.circelima);
        // The saved theme index is used directly as an array index, so it must stay within the
        // bounds of Utility.colorname.
        cimage.setColorFilter(Color.parseColor(Utility.colorname[Saveboolean.get_classic_no_theam(getApplicationContext())]));
        actiobar();

        // The colour choice is applied from the popup swatches, not from this button; the button
        // only opens the popup.
        Button applybutton = (Button) findViewById(R.id.button1);
        applybutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showmorecolorpoup();
            }

        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Nothing is inflated here; returning true still lets the options menu be created.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The up arrow enabled in actiobar is routed to the same path as the back key, so an
            // open popup is closed first.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        // Returns true for every item, so the selection is never passed on to other handlers.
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
        String f= Launcheractivity.getallstring(Theamemain.this,R.string.privantuninstaller);
        // Titles longer than 12 characters are cut to their first 9 plus "...", so the result is
        // at most 12 characters; a 15-character title shows as 9 characters and the dots.
        if(f.length()>12) {
            textView.setText(Launcheractivity.getallstring(Theamemain.this, R.string.privantuninstaller).substring(0, 9) + "...");
        }else{
            textView.setText(Launcheractivity.getallstring(Theamemain.this, R.string.privantuninstaller));
        }
        // setDisplayOptions replaces every display flag at once, so the home and up flags must be
        // set after it; moving those calls above this line would clear them again.
        getSupportActionBar().setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(customNav);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        ActionbarStatusbarcolor.StatusbarColor(Theamemain.this, getSupportActionBar());
    }

    /**
     * Builds a fresh popup on every call and replaces mpopup, so the swatch fields always point at
     * the views of the latest popup.
     */
    private void showmorecolorpoup() {
        final View popUpView = theamemain.getLayoutInflater().inflate(R.layout.colortheam_dialog, null); // inflating popup layout
        // The last argument makes the popup focusable, so it receives touches and the back key
        // while it is shown.
        mpopup = new PopupWindow(popUpView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mpopup.setAnimationStyle(R.style.PopupWindowAnimation);
        mpopup.showAtLocation(popUpView, Gravity.BOTTOM, 0, 0);
        // Greys the screen behind the popup; the dismiss listener sets it back to white however
        // the popup closes.
        mainlayput.setBackgroundColor(Color.parseColor("#DBDBDB"));
        Button botom = (Button) popUpView.findViewById(R.id.button2);
        // INVISIBLE keeps the button's layout space, so giving it the navigation bar height below
        // acts as a spacer that holds the swatches above the system navigation bar.
        botom.setVisibility(View.INVISIBLE);
        final RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p.height = BottomNavigation.getNavigationBarSize(getApplicationContext()).y;
        botom.setLayoutParams(p);
        c1 = (ImageView) popUpView.findViewById(R.id.c1);
        c2 = (ImageView) popUpView.findViewById(R.id.c2);
        c3 = (ImageView) popUpView.findViewById(R.id.c3);
        c4 = (ImageView) popUpView.findViewById(R.id.c4);
        c5 = (ImageView) popUpView.findViewById(R.id.c5);
        c6 = (ImageView) popUpView.findViewById(R.id.c6);
        c7 = (ImageView) popUpView.findViewById(R.id.c7);
        c8 = (ImageView) popUpView.findViewById(R.id.c8);
        c9 = (ImageView) popUpView.findViewById(R.id.c9);
        c10 = (ImageView) popUpView.findViewById(R.id.c10);
        c11 = (ImageView) popUpView.findViewById(R.id.c11);
        c12 = (ImageView) popUpView.findViewById(R.id.c12);
        c13 = (ImageView) popUpView.findViewById(R.id.c13);
        c14 = (ImageView) popUpView.findViewById(R.id.c14);
        c15 = (ImageView) popUpView.findViewById(R.id.c15);
        c16 = (ImageView) popUpView.findViewById(R.id.c16);
        canTextView = (TextView) popUpView.findViewById(R.id.canceltext);
        mpopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                mainlayput.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        });
        // These three calls must follow the findViewById lines above; run earlier, they would work
        // on null or stale views.
        setcolor();
        colorclick();
        slected_iteam_chaked();
        canTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mpopup.dismiss();
                // The dismiss listener already restores white; setting it here again has the same
                // result.
                mainlayput.setBackgroundColor(Color.parseColor("#ffffff"));

            }
        });
    }

    /**
     * Swatch n is painted with Utility.colorname[n-1], so colorname needs at least 16 entries, and
     * each swatch background must be a GradientDrawable or the cast fails.
     */
    private void setcolor() {
        GradientDrawable bgShape = (GradientDrawable) c1.getBackground();
        bgShape.setColor(Color.parseColor(Utility.colorname[0]));

        GradientDrawable bgShape2 = (GradientDrawable) c2.getBackground();
        bgShape2.setColor(Color.parseColor(Utility.colorname[1]));

        GradientDrawable bgShape3 = (GradientDrawable) c3.getBackground();
        bgShape3.setColor(Color.parseColor(Utility.colorname[2]));

        GradientDrawable bgShape4 = (GradientDrawable) c4.getBackground();
        bgShape4.setColor(Color.parseColor(Utility.colorname[3]));

        GradientDrawable bgShape5 = (GradientDrawable) c5.getBackground();
        bgShape5.setColor(Color.parseColor(Utility.colorname[4]));

        GradientDrawable bgShape6 = (GradientDrawable) c6.getBackground();
        bgShape6.setColor(Color.parseColor(Utility.colorname[5]));

        GradientDrawable bgShape7 = (GradientDrawable) c7.getBackground();
        bgShape7.setColor(Color.parseColor(Utility.colorname[6]));

        GradientDrawable bgShape8 = (GradientDrawable) c8.getBackground();
        bgShape8.setColor(Color.parseColor(Utility.colorname[7]));

        GradientDrawable bgShape9 = (GradientDrawable) c9.getBackground();
        bgShape9.setColor(Color.parseColor(Utility.colorname[8]));

        GradientDrawable bgShape10 = (GradientDrawable) c10.getBackground();
        bgShape10.setColor(Color.parseColor(Utility.colorname[9]));

        GradientDrawable bgShape11 = (GradientDrawable) c11.getBackground();
        bgShape11.setColor(Color.parseColor(Utility.colorname[10]));

        GradientDrawable bgShape12 = (GradientDrawable) c12.getBackground();
        bgShape12.setColor(Color.parseColor(Utility.colorname[11]));

        GradientDrawable bgShape13 = (GradientDrawable) c13.getBackground();
        bgShape13.setColor(Color.parseColor(Utility.colorname[12]));

        GradientDrawable bgShape14 = (GradientDrawable) c14.getBackground();
        bgShape14.setColor(Color.parseColor(Utility.colorname[13]));

        GradientDrawable bgShape15 = (GradientDrawable) c15.getBackground();
        bgShape15.setColor(Color.parseColor(Utility.colorname[14]));

        GradientDrawable bgShape16 = (GradientDrawable) c16.getBackground();
        bgShape16.setColor(Color.parseColor(Utility.colorname[15]));
    }

    private void colorclick() {
        c1.setOnClickListener(this);
        c2.setOnClickListener(this);
        c3.setOnClickListener(this);
        c4.setOnClickListener(this);
        c5.setOnClickListener(this);
        c6.setOnClickListener(this);
        c7.setOnClickListener(this);
        c8.setOnClickListener(this);
        c9.setOnClickListener(this);
        c10.setOnClickListener(this);
        c11.setOnClickListener(this);
        c12.setOnClickListener(this);
        c13.setOnClickListener(this);
        c14.setOnClickListener(this);
        c15.setOnClickListener(this);
        c16.setOnClickListener(this);
    }

    /**
     * Maps each swatch id to its 1-based position; ids of other views fall through and change
     * nothing.
     */
    @Override
    public void onClick(View v) {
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
     * Takes the 1-based swatch number from onClick and stores the 0-based index into
     * Utility.colorname, so swatch 1 maps to index 0 and swatch 16 to index 15.
     */
    private void slectedcolor(int click) {
        // Every swatch is reset to the plain image first, so at most one swatch shows the tick
        // after any click.
        try {
            c1.setImageResource(R.drawable.traspraint);
            c2.setImageResource(R.drawable.traspraint);
            c3.setImageResource(R.drawable.traspraint);
            c4.setImageResource(R.drawable.traspraint);
            c5.setImageResource(R.drawable.traspraint);
            c6.setImageResource(R.drawable.traspraint);
            c7.setImageResource(R.drawable.traspraint);
            c8.setImageResource(R.drawable.traspraint);
            c9.setImageResource(R.drawable.traspraint);
            c10.setImageResource(R.drawable.traspraint);
            c11.setImageResource(R.drawable.traspraint);
            c12.setImageResource(R.drawable.traspraint);
            c13.setImageResource(R.drawable.traspraint);
            c14.setImageResource(R.drawable.traspraint);
            c15.setImageResource(R.drawable.traspraint);
            c16.setImageResource(R.drawable.traspraint);
            if (click == 1) {
                c1.setImageResource(R.drawable.themtick);
                theam_possition = 0;
            } else if (click == 2) {
                c2.setImageResource(R.drawable.themtick);
                theam_possition = 1;
            } else if (click == 3) {
                c3.setImageResource(R.drawable.themtick);
                theam_possition = 2;
            } else if (click == 4) {
                c4.setImageResource(R.drawable.themtick);
                theam_possition = 3;
            } else if (click == 5) {
                c5.setImageResource(R.drawable.themtick);
                theam_possition = 4;
            } else if (click == 6) {
                c6.setImageResource(R.drawable.themtick);
                theam_possition = 5;
            } else if (click == 7) {
                c7.setImageResource(R.drawable.themtick);
                theam_possition = 6;
            } else if (click == 8) {
                c8.setImageResource(R.drawable.themtick);
                theam_possition = 7;
            } else if (click == 9) {
                c9.setImageResource(R.drawable.themtick);
                theam_possition = 8;
            } else if (click == 10) {
                c10.setImageResource(R.drawable.themtick);
                theam_possition = 9;
            } else if (click == 11) {
                c11.setImageResource(R.drawable.themtick);
                theam_possition = 10;
            } else if (click == 12) {
                c12.setImageResource(R.drawable.themtick);
                theam_possition = 11;
            } else if (click == 13) {
                c13.setImageResource(R.drawable.themtick);
                theam_possition = 12;
            } else if (click == 14) {
                c14.setImageResource(R.drawable.themtick);
                theam_possition = 13;
            } else if (click == 15) {
                c15.setImageResource(R.drawable.themtick);
                theam_possition = 14;
            } else if (click == 16) {
                c16.setImageResource(R.drawable.themtick);
                theam_possition = 15;
            }
            // theam_possition is a field, so a click value outside 1..16 leaves the previous index
            // (0 at first) and saves it again.
            Saveboolean.saveclassic_no_theam(getApplicationContext(), theam_possition);
            // The preview circle is recoloured from the value just saved, so it matches what the
            // next onCreate will read back.
            cimage.setColorFilter(Color.parseColor(Utility.colorname[Saveboolean.get_classic_no_theam(getApplicationContext())]));
        }catch (NullPointerException e){

        }
    }

    /**
     * Marks the swatch for the saved index, with index n ticking swatch n+1; a saved value outside
     * 0..15 leaves every swatch unticked.
     */
    private void slected_iteam_chaked() {
        try {
            if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 0) {
                c1.setImageResource(R.drawable.themtick);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 1) {
                c2.setImageResource(R.drawable.themtick);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 2) {
                c3.setImageResource(R.drawable.themtick);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 3) {
                c4.setImageResource(R.drawable.themtick);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 4) {
                c5.setImageResource(R.drawable.themtick);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 5) {
                c6.setImageResource(R.drawable.themtick);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 6) {
                c7.setImageResource(R.drawable.themtick);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 7) {
                c8.setImageResource(R.drawable.themtick);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 8) {
                c9.setImageResource(R.drawable.themtick);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 9) {
                c10.setImageResource(R.drawable.themtick);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 10) {
                c11.setImageResource(R.drawable.themtick);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 11) {
                c12.setImageResource(R.drawable.themtick);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 12) {
                c13.setImageResource(R.drawable.themtick);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 13) {
                c14.setImageResource(R.drawable.themtick);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 14) {
                c15.setImageResource(R.drawable.themtick);
            } else if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 15) {
                c16.setImageResource(R.drawable.themtick);
            }
        }catch (NullPointerException e){

        }
    }

    @Override
    public void onBackPressed() {
        // mpopup stays null until the colour popup has been opened once, hence the check before
        // dismissing.
        if(mpopup!=null) {
            mpopup.dismiss();
        }
        // The popup is dismissed before the activity goes back, so its dismiss listener restores
        // the white background first.
        super.onBackPressed();
    }
}
