/*
 * Progress dialog for a multi-file share: it shows copied/total, a percentage and a progress bar,
 * and offers a cancel action. Its state is static, so the background copy loop in FromShareapp can
 * read iscopy and push updates through updatetext without holding the dialog instance. The
 * constructor records the activity and the starting counts, onCreate binds the views, and
 * updatetext changes the views only after onCreate has bound them.
 */
package com.telterio.fromshare;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telterio.settings.Launcheractivity;
import com.zalronia.gallerylock.games2play.R;

public class Fromshare_Copydilog extends Dialog implements
        android.view.View.OnClickListener {

    public Dialog d;
    public static Activity activity;
    /**
     * Read by the copy loop before each file. Cancel sets it to false, and FromShareapp sets it
     * back to true when its task ends.
     */
    public static boolean iscopy = true;
    /**
     * Starting counts shown when the dialog is first drawn.
     */
    static int countcopy = 0, totalfile = 0;
    ViewPager viewPager;
    RelativeLayout cancelbutton, nativeaddlayout;
    public static TextView totalfilecopyText, percenatgeText, canceltext, titletext;
    static ProgressBar progressBar;
    private RelativeLayout ll;
    View includedLayout;

    public Fromshare_Copydilog(Activity a, int countcopyfile, int total) {
        super(a);
        // Stored statically so updatetext and the cancel handler can reach the activity.
        this.activity = a;
        countcopy = countcopyfile;

        totalfile = total;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.copydilog);
        totalfilecopyText = (TextView) findViewById(R.id.totalnoofcount);
        percenatgeText = (TextView) findViewById(R.id.percenatageText);
        progressBar = (ProgressBar) findViewById(com.facebook.ads.R.id.progressBar);
        cancelbutton = (RelativeLayout) findViewById(R.id.cancellayoyt);
        canceltext = (TextView) findViewById(R.id.canceltext);
        titletext = (TextView) findViewById(R.id.textView4);

        titletext.setText(Launcheractivity.getallstring(activity,R.string.Please_wait_adding_file_V));
        cancelbutton.setOnClickListener(this);
        canceltext.setOnClickListener(this);
        progressBar.setProgress(0);
        totalfilecopyText.setText(countcopy + "/" + totalfile);
        percenatgeText.setText("00" + "%");
        nativeaddlayout=(RelativeLayout)findViewById(R.id.nativeaddlayout);
        // Hides the nativeaddlayout area so that only the progress views are visible.
        nativeaddlayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

        // Both the cancel layout and its text stop the loop at its next check, close the activity
        // and dismiss the dialog.
        switch (v.getId()) {

            case R.id.canceltext:
                iscopy = false;
                activity.finish();
                dismiss();
                break;
            case R.id.cancellayoyt:

                iscopy = false;
                activity.finish();
                dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * Posts to the UI thread because it is called from the background loop. The integer division
     * truncates, so 2 of 3 gives 66%. When the copied count equals the total, the activity is
     * finished.
     */
    public static void updatetext(final int totalfile, final int totalcopyfile) {

        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    // Skips the update if onCreate has not yet bound the views.
                    if (totalfilecopyText != null && percenatgeText != null && progressBar != null) {


                        totalfilecopyText.setText(totalcopyfile + "/" + totalfile);

                        int percent = totalcopyfile * 100 / totalfile;

                        percenatgeText.setText(percent + "%");
                        progressBar.setProgress(percent);
                        if (totalfile == totalcopyfile) {
                            activity.finish();
                        }
                    }
                }
            });

        }

    }

}
