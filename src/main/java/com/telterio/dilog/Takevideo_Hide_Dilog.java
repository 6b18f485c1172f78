/*
 * Shows a dialog with a progress bar reset to zero and a hidden ad area. Tapping the cancel row,
 * tapping the cancel text or pressing back each finish the owning activity and then dismiss the
 * dialog.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalronia.gallerylock.games2play.R;

public class Takevideo_Hide_Dilog extends Dialog implements
        android.view.View.OnClickListener {

    /**
     * Static, so the activity finished is the one passed to the most recently constructed
     * instance.
     */
    public static  Activity activity;
    public Dialog d;
    private RelativeLayout ll;
    ProgressBar progressBar;
    public static boolean handeldismis = true;
    public static boolean onbackpresshandal = true;
    RelativeLayout cancelbutton;
    TextView cabcektext;
    View includedLayout;
    RelativeLayout nativeaddlayout;



    public Takevideo_Hide_Dilog(Activity a) {
        super(a);
        activity = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.take_video_dilog);
        progressBar = (ProgressBar) findViewById(com.facebook.ads.R.id.progressBar);
        cancelbutton = (RelativeLayout) findViewById (R.id.cancellayoyt);
        cabcektext = (TextView) findViewById(R.id.canceltext);
        cancelbutton.setOnClickListener(this);
        cabcektext.setOnClickListener(this);
        progressBar.setProgress(0);



        nativeaddlayout = (RelativeLayout) findViewById(R.id.nativeaddlayout);
        // The ad area starts hidden every time the dialog is created.
        nativeaddlayout.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.canceltext:
                activity.finish();
                dismiss();
                break;
            case R.id.cancellayoyt:
                activity.finish();
                dismiss();
                break;
            default:
                break;

        }
    }

    @Override
    public void onBackPressed() {

       // Finishes the activity and dismisses before the default back handling, which would
       // otherwise only cancel the dialog.
       activity.finish();
       dismiss();
        super.onBackPressed();

    }
}
