/*
 * Asks the user to confirm deleting or unhiding the videos selected in a Hide_VideoAdapter. ispoup
 * set to true gives delete wording and a "deletevideo" run; false gives unhide wording and an
 * "unhide_Image" run. On confirm, the selected positions are written to the activity's preferences
 * before UNhide_servics is constructed with the mode and the folder name, and the dialog then
 * closes.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telterio.Show_h_video.Hide_VideoAdapter;
import com.telterio.image.UNhide_servics;
import com.zalronia.gallerylock.games2play.R;

import java.util.List;

public class Video_Delete_Unhide_Dilog extends Dialog implements
        android.view.View.OnClickListener {

    public Activity activity;
    public Dialog d;
    public TextView canceltext;
    public TextView titleText, unhidetext,
            orgnalpathtextview;
    /**
     * true means delete and false means unhide; onCreate reads it to pick the wording, and onClick
     * reads it to pick the mode.
     */
    boolean shoepouptype = true;
    String foldername = "";
    private Hide_VideoAdapter videoAdapter;

    public Video_Delete_Unhide_Dilog(Activity a, Hide_VideoAdapter hide_VideoAdapter, boolean ispoup, String fname) {
        super(a);
        activity = a;
        videoAdapter = hide_VideoAdapter;
        shoepouptype = ispoup;
        foldername = fname;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagedeletedilog);
        orgnalpathtextview = (TextView) findViewById(R.id.deletetext1);
        titleText = (TextView) findViewById(R.id.pathnamenull);
        canceltext = (TextView) findViewById(R.id.ctext);
        unhidetext = (TextView) findViewById(R.id.utext);
        canceltext.setOnClickListener(this);
        unhidetext.setOnClickListener(this);
        if (shoepouptype) {
            orgnalpathtextview.setText(activity.getResources().getString(R.string.ImageDeleteLtext));
        } else {
            orgnalpathtextview.setText(activity.getResources().getString(R.string.Do_you_want_to_unhide_video_on_original_path_V));
            unhidetext.setText(activity.getResources().getString(R.string.Unhide_V));
            titleText.setText(activity.getResources().getString(R.string.Unhide_V));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctext:
                dismiss();
                break;
            case R.id.utext:
                // Despite the method's name, this flag sends the run to either delete or unhide.
                unhide_image(shoepouptype);
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Both branches save under the same key, and only the mode string passed to UNhide_servics
     * differs. Saving first means the positions are already committed by the time UNhide_servics
     * is built.
     */
    private void unhide_image(boolean hide_or_delete) {
        if (hide_or_delete == true) {
            List<Integer> all_unhide_img_po = videoAdapter.getSelectedItems();
            saveIntListPrefs("positionsave_videounhide", all_unhide_img_po);
            new UNhide_servics(activity, "deletevideo", foldername);
        } else {
            List<Integer> all_unhide_img_po = videoAdapter.getSelectedItems();
            saveIntListPrefs("positionsave_videounhide", all_unhide_img_po);
            new UNhide_servics(activity, "unhide_Image", foldername);
        }
    }

    /**
     * Joins the positions with a trailing comma, so [3, 7, 12] becomes "3,7,12," and an empty list
     * becomes "".
     */
    public void saveIntListPrefs(String name, List<Integer> list) {
        String values = "";
        for (Integer i : list) {
            values += i + ",";
        }

        // getPreferences is scoped to this activity, so any reader must use the same activity's
        // preferences; commit writes synchronously, and its boolean result is ignored.
        SharedPreferences.Editor editor = activity.getPreferences(Context.MODE_PRIVATE).edit();
        editor.putString(name, values);
        editor.commit();
    }


}
