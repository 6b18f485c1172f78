/*
 * Shows a dialog for choosing a slideshow interval and then auto-advances a ViewPager one page per
 * tick until it reaches the last page. Each of five rows and its radio button selects an index
 * 0..4, which slideshowtime turns into 1000, 3000, 5000, 10000 or 15000 ms and stores in slidetime
 * (1000 ms until changed). The start action calls slideshow_start, which stops any earlier run and
 * creates a Timer whose background task posts the Update runnable to a Handler, so page changes
 * happen on the handler's thread. Timer, handler and runnable are static and shared by all
 * instances, which lets stop_slideshow end a run after this dialog is gone.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telterio.allarrylist.HidendataStore;
import com.zalronia.gallerylock.games2play.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SlideShowDilog extends Dialog implements
        android.view.View.OnClickListener {

    public  Activity activity;
    public Dialog d;
    public TextView canceltext,unhidetext;
    ViewPager viewPager;
    /**
     * Only read for its size, which tells the slideshow where to stop.
     */
    ArrayList<HidendataStore> image_hide_path;
    RelativeLayout one,two,three,four,five;
    /**
     * Period in ms used by the next slideshow_start; changing it does not alter a timer that is
     * already running.
     */
    int slidetime = 1000;
    RadioButton radioBrrrutton1,radioBrrrutton2,radioBrrrutton3,radioBrrrutton4,radioBrrrutton5;

    /**
     * Pager and list are kept so the start action can drive the pager after the dialog closes.
     */
    public SlideShowDilog(Activity a, ViewPager  viewP, ArrayList<HidendataStore> image_hide) {
        super(a);
        this.activity = a;
        this.image_hide_path = image_hide;
        this.viewPager  = viewP;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slideshowimagedilog);
       one = (RelativeLayout) findViewById(R.id.one);
       two = (RelativeLayout) findViewById(R.id.two);
       three = (RelativeLayout) findViewById(R.id.three);
       four = (RelativeLayout) findViewById(R.id.four);
       five = (RelativeLayout) findViewById(R.id.five);
       canceltext = (TextView) findViewById(R.id.ctext);
       unhidetext = (TextView) findViewById(R.id.utext);
       radioBrrrutton1 = (RadioButton) findViewById(R.id.radioBrrrutton1);
       radioBrrrutton2 = (RadioButton) findViewById(R.id.radioBrrrutton2);
       radioBrrrutton3 = (RadioButton) findViewById(R.id.radioBrrrutton3);
       radioBrrrutton4 = (RadioButton) findViewById(R.id.radioBrrrutton4);
       radioBrrrutton5 = (RadioButton) findViewById(R.id.radioBrrrutton5);
        // The two labels, the five rows and the five radio buttons all route to this dialog's
        // onClick.
        canceltext.setOnClickListener(this);
        unhidetext.setOnClickListener(this);

        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);
        five.setOnClickListener(this);

        radioBrrrutton1.setOnClickListener(this);
        radioBrrrutton2.setOnClickListener(this);
        radioBrrrutton3.setOnClickListener(this);
        radioBrrrutton4.setOnClickListener(this);
        radioBrrrutton5.setOnClickListener(this);
        // Checked at start so the screen agrees with the initial slidetime of 1000 ms.
        radioBrrrutton1.setChecked(true);


    }

    @Override
    public void onClick(View v) {
        // Each row shares its branch body with its radio button, and every branch sets all five
        // buttons explicitly, so exactly one ends checked whatever the layout's own grouping does.
        switch (v.getId()) {

            case R.id.ctext:
                dismiss();
                break;
            case R.id.utext:


               // Starts before dismissing; the run keeps going after the dialog is gone because
               // its timer state is static.
               slideshow_start(viewPager);
                dismiss();
                break;
            // A switch reaches default only when no case matches, wherever it sits, and its break
            // keeps it from falling into the next case.
            default:
                break;

            case R.id.two:
                radioBrrrutton1.setChecked(false);
                radioBrrrutton2.setChecked(true);
                radioBrrrutton3.setChecked(false);
                radioBrrrutton4.setChecked(false);
                radioBrrrutton5.setChecked(false);
                // Index 1 gives 3000 ms, so the next start moves one page every 3 s after the
                // first 1 s delay.
                slidetime  = slideshowtime(1);
                break;
            case R.id.radioBrrrutton2:
                radioBrrrutton1.setChecked(false);
                radioBrrrutton2.setChecked(true);
                radioBrrrutton3.setChecked(false);
                radioBrrrutton4.setChecked(false);
                radioBrrrutton5.setChecked(false);
                slidetime  = slideshowtime(1);
                break;
            case R.id.one:
                radioBrrrutton1.setChecked(true);
                radioBrrrutton2.setChecked(false);
                radioBrrrutton3.setChecked(false);
                radioBrrrutton4.setChecked(false);
                radioBrrrutton5.setChecked(false);
                slidetime  = slideshowtime(0);
                break;
            case R.id.radioBrrrutton1:
                radioBrrrutton1.setChecked(true);
                radioBrrrutton2.setChecked(false);
                radioBrrrutton3.setChecked(false);
                radioBrrrutton4.setChecked(false);
                radioBrrrutton5.setChecked(false);
                slidetime  = slideshowtime(0);
                break;

            case R.id.three:
                radioBrrrutton1.setChecked(false);
                radioBrrrutton2.setChecked(false);
                radioBrrrutton3.setChecked(true);
                radioBrrrutton4.setChecked(false);
                radioBrrrutton5.setChecked(false);
                slidetime  = slideshowtime(2);
                break;
            case R.id.radioBrrrutton3:
                radioBrrrutton1.setChecked(false);
                radioBrrrutton2.setChecked(false);
                radioBrrrutton3.setChecked(true);
                radioBrrrutton4.setChecked(false);
                radioBrrrutton5.setChecked(false);
                slidetime  = slideshowtime(2);
                break;
            case R.id.four:
                radioBrrrutton1.setChecked(false);
                radioBrrrutton2.setChecked(false);
                radioBrrrutton3.setChecked(false);
                radioBrrrutton4.setChecked(true);
                radioBrrrutton5.setChecked(false);
                slidetime  = slideshowtime(3);
                break;
            case R.id.radioBrrrutton4:
                radioBrrrutton1.setChecked(false);
                radioBrrrutton2.setChecked(false);
                radioBrrrutton3.setChecked(false);
                radioBrrrutton4.setChecked(true);
                radioBrrrutton5.setChecked(false);
                slidetime  = slideshowtime(3);
                break;
            case R.id.five:
                radioBrrrutton1.setChecked(false);
                radioBrrrutton2.setChecked(false);
                radioBrrrutton3.setChecked(false);
                radioBrrrutton4.setChecked(false);
                radioBrrrutton5.setChecked(true);
                slidetime  = slideshowtime(4);
                break;
            case R.id.radioBrrrutton5:
                radioBrrrutton1.setChecked(false);
                radioBrrrutton2.setChecked(false);
                radioBrrrutton3.setChecked(false);
                radioBrrrutton4.setChecked(false);
                radioBrrrutton5.setChecked(true);
                slidetime  = slideshowtime(4);
                break;

        }
    }



    /**
     * Static so stop_slideshow can be called without an instance. Each start stops the previous
     * timer before overwriting these, so only one timer runs and stop_slideshow reaches it.
     */
    static Timer swipeTimer;
    static Handler handler;
    static Runnable Update;
    /**
     * Stopping first means a second start replaces the old timer rather than leaving two timers
     * advancing the same pager.
     */
    public void slideshow_start(final ViewPager viewPager){

        stop_slideshow();
        // The Handler binds to the looper of the thread calling this method, normally the UI
        // thread from onClick, which is where the pager must be changed.
        handler = new Handler();
        Update = new Runnable() {
            public void run() {
                // Stops once the pager is on the last page: with 5 items at page 3, 5 <= 4 is
                // false and it moves to page 4; at page 4, 5 <= 5 is true and the timer is
                // stopped.
                if (image_hide_path.size() <= viewPager.getCurrentItem() + 1) {
                    stop_slideshow();
                } else {
                    viewPager.setCurrentItem(
                            viewPager.getCurrentItem() + 1, true);
                }
            }
        };
        swipeTimer = new Timer();
        // First tick after 1 s, then every slidetime ms. Timer rejects a period of 0 or less, and
        // slideshowtime returns 0 outside 0..4, so only those indices may be passed.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own background thread, so it only posts Update and
                // leaves the pager change to the handler's thread.
                handler.post(Update);
            }
        }, 1000, slidetime);
    }

    /**
     * Maps an option index to a period in ms; only 0..4 have a value.
     */
    private int  slideshowtime(int po) {
        int rtntime = 0;
        if (po == 0) {
            rtntime =  1000 ;
        } else if (po == 1) {
            rtntime =  3000 ;
        } else if (po == 2) {
            rtntime = 5000;
        } else if (po == 3)  {
            rtntime = 10000;
        } else if (po == 4)  {
            rtntime = 15000;
        }
        return rtntime;

    }

    /**
     * Does nothing when no timer exists, so it can be called before any start or twice in a row.
     */
    public static void stop_slideshow() {
        if(swipeTimer!=null) {

            swipeTimer.purge();
            swipeTimer.cancel();
            // Clearing the reference marks that no slideshow is running, so a later call skips
            // this block.
            swipeTimer = null;

            // Drops an Update that was already posted but not yet run, so the pager cannot move
            // once stopped; handler is set whenever swipeTimer is, because slideshow_start assigns
            // it first.
            handler.removeCallbacks(Update);
        }
    }
}
