/*
 * Shows a progress dialog for a delete or restore run over images, videos or other files, chosen
 * by the popup type ("DELETE" or anything else) and by the screen name ("imageactivity",
 * "videoactivity" or anything else). The constructor copies the starting counts and the host
 * activity into static fields, and onCreate stores its views in static fields too, so the static
 * updatetext can be called from any thread without a dialog reference. updatetext posts each count
 * change to the UI thread and, once the done count equals the total, switches the dialog to its
 * finished wording. Either cancel control opens the grid screen that matches the screen name,
 * finishes the host activity and dismisses the dialog.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telterio.Show_h_video.Show_Hide_Video_Gridview;
import com.telterio.otherfiles.Show_Hide_OthersFiles_Gridview;
import com.telterio.showhideimage.Show_Hide_image_Gridview;
import com.zalronia.gallerylock.games2play.R;

public class Unhide_progressdilog extends Dialog implements
        android.view.View.OnClickListener {

    public Dialog d;
    /**
     * Static so that updatetext can reach it, which means each newly constructed dialog replaces
     * the activity used by every later updatetext call.
     */
    public static Activity activity;
    public static TextView cabcektext;
    public static TextView percenatgeText;
    /**
     * Stays true while the run is in progress; updatetext sets it to false once the counts meet,
     * and onClick then leaves iscopy untouched.
     */
    public static boolean handeldismis = true;
    /**
     * Set back to false when a cancel control is tapped before the run has finished.
     */
    public static boolean iscopy = false;
    /**
     * These counts are set by the constructor and are shown only once, in onCreate, as
     * "countcopy/totalfile"; updatetext takes its own counts and does not change them.
     */
    static int countcopy = 0;
    static int totalfile = 0;
    RelativeLayout cancelbutton;
    public static TextView totalfilecopyText;
    public static TextView titletextvTextView;
    static ProgressBar progressBar;
    ViewPager viewPager;
    String activityname = "";
    private RelativeLayout ll;
    /**
     * Set to true whenever either cancel control is tapped, whether or not the run has finished.
     */
    public static boolean onbackpresshandal = true;
    RelativeLayout nativeaddlayout;
    View includedLayout;
    String pouptype = "";
    /**
     * The completion message is picked in onCreate from the popup type and the screen name, and
     * updatetext shows it as the title when the run ends.
     */
    static String donetext = "";

    /**
     * activiytype selects the labels and the grid screen to return to; poup selects delete wording
     * when it equals "DELETE" ignoring case, and restore wording otherwise.
     */
    public Unhide_progressdilog(Activity a, int countcopyfile, int total, String activiytype, String poup) {
        super(a);
        activity = a;
        Unhide_progressdilog.countcopy = countcopyfile;
        Unhide_progressdilog.totalfile = total;
        activityname = activiytype;
        pouptype = poup;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.copydilog);
        totalfilecopyText = (TextView) findViewById(R.id.totalnoofcount);
        percenatgeText = (TextView) findViewById(R.id.percenatageText);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        cancelbutton = (RelativeLayout) findViewById(R.id.cancellayoyt);
        cabcektext = (TextView) findViewById(R.id.canceltext);
        titletextvTextView = (TextView) findViewById(R.id.textView4);
        nativeaddlayout = (RelativeLayout) findViewById(R.id.nativeaddlayout);
        // This region is hidden every time the dialog is created.
        nativeaddlayout.setVisibility(View.GONE);
        cancelbutton.setOnClickListener(this);
        cabcektext.setOnClickListener(this);
        // Only "DELETE", in any letter case, gives delete wording; any other value, including "",
        // gives restore wording.
        if (pouptype.equalsIgnoreCase("DELETE")) {
            if (activityname.equalsIgnoreCase("imageactivity")) {
                titletextvTextView.setText(activity.getResources().getString(R.string.Images_Deleteing_V));
                donetext = activity.getResources().getString(R.string.Images_delete_successfully_V);
            } else if (activityname.equalsIgnoreCase("videoactivity")) {
                donetext = activity.getResources().getString(R.string.Videos_delete_successfully_V);
                titletextvTextView.setText(activity.getResources().getString(R.string.Videos_Deleteing_V));
            } else {
                donetext = activity.getResources().getString(R.string.file_delete_successfully_V);
                titletextvTextView.setText(activity.getResources().getString(R.string.files_Deleteing_V));
            }
        } else {
            if (activityname.equalsIgnoreCase("imageactivity")) {
                titletextvTextView.setText(activity.getResources().getString(R.string.Please_wait_restoring_images_V));
                donetext = activity.getResources().getString(R.string.Your_files_was_restored_successfully_V);
            } else if (activityname.equalsIgnoreCase("videoactivity")) {
                titletextvTextView.setText(activity.getString(R.string.Please_wait_restoring_videos_V));
                donetext = activity.getResources().getString(R.string.Your_files_was_restored_successfully_V);
            } else {
                titletextvTextView.setText(activity.getString(R.string.Please_wait_restoring_files_V));
                donetext = activity.getResources().getString(R.string.Your_files_was_restored_successfully_V);
            }
        }
        // The bar and the percentage start at zero whatever countcopy is; for example, a dialog
        // built with 0 and 12 shows "0/12" and "00%" until the first updatetext call.
        progressBar.setProgress(0);
        totalfilecopyText.setText(countcopy + "/" + totalfile);
        percenatgeText.setText("00%");
    }

    /**
     * Leaving out the super call keeps the back key from cancelling or closing the dialog.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both cancel ids run the same steps; inside each, the two branches differ only in
            // that iscopy is cleared when the run has not finished.
            case R.id.cancellayoyt:
                onbackpresshandal = true;
                if (handeldismis) {
                    iscopy = false;
                    if (activityname.equalsIgnoreCase("imageactivity")) {
                        // The grid screen is started from the host while it is still running, and
                        // only then is the host finished and the dialog dismissed.
                        Intent intent = new Intent(activity, Show_Hide_image_Gridview.class);
                        activity.startActivity(intent);
                        activity.finish();
                    } else if (activityname.equalsIgnoreCase("videoactivity")) {
                        Intent intent = new Intent(activity, Show_Hide_Video_Gridview.class);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        Intent intent = new Intent(activity, Show_Hide_OthersFiles_Gridview.class);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    dismiss();
                } else {
                    if (activityname.equalsIgnoreCase("imageactivity")) {
                        Intent intent = new Intent(activity, Show_Hide_image_Gridview.class);
                        activity.startActivity(intent);
                        activity.finish();
                    } else if (activityname.equalsIgnoreCase("videoactivity")) {
                        Intent intent = new Intent(activity, Show_Hide_Video_Gridview.class);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        Intent intent = new Intent(activity, Show_Hide_OthersFiles_Gridview.class);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    dismiss();
                }
                break;
            case R.id.canceltext:
                onbackpresshandal = true;
                if (handeldismis) {
                    iscopy = false;
                    if (activityname.equalsIgnoreCase("imageactivity")) {
                        Intent intent = new Intent(activity, Show_Hide_image_Gridview.class);
                        activity.startActivity(intent);
                        activity.finish();
                    } else if (activityname.equalsIgnoreCase("videoactivity")) {
                        Intent intent = new Intent(activity, Show_Hide_Video_Gridview.class);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        Intent intent = new Intent(activity, Show_Hide_OthersFiles_Gridview.class);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    dismiss();
                } else {
                    if (activityname.equalsIgnoreCase("imageactivity")) {
                        Intent intent = new Intent(activity, Show_Hide_image_Gridview.class);
                        activity.startActivity(intent);
                        activity.finish();
                    } else if (activityname.equalsIgnoreCase("videoactivity")) {
                        Intent intent = new Intent(activity, Show_Hide_Video_Gridview.class);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        Intent intent = new Intent(activity, Show_Hide_OthersFiles_Gridview.class);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The parameters come in the order total first, then done count; they shadow the static
     * totalfile field, which keeps its constructor value. The call does nothing if no dialog has
     * been constructed, and the UI work is skipped until onCreate has set the views.
     */
    public static void updatetext(final int totalfile, final int totalcopyfile) {

        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (totalfilecopyText != null && percenatgeText != null && progressBar != null) {
                        totalfilecopyText.setText(totalcopyfile + "/" + totalfile);
                        // Integer division rounds the percentage down, so 5 of 12 gives 500 / 12 =
                        // 41. totalfile must be positive, because 0 makes this division throw
                        // ArithmeticException.
                        int percenatage = totalcopyfile * 100 / totalfile;
                        percenatgeText.setText(percenatage + "%");
                        progressBar.setProgress(percenatage);
                        // Equal counts mark completion: 12 of 12 gives 100%, hides the count,
                        // turns the cancel text into the done label and sets the title to
                        // donetext. A done count above the total never reaches this branch.
                        if (totalfile == totalcopyfile) {
                            handeldismis = false;
                            totalfilecopyText.setVisibility(View.GONE);
                            cabcektext.setText(activity.getResources().getString(R.string.Done_V));
                            titletextvTextView.setText("" + donetext);
                        }
                    }
                }
            });
        }
    }
}
