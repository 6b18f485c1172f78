/*
 * Confirmation dialog that deletes or unhides the items currently selected in a
 * Hide_OtherFiles_Adapter. The constructor's boolean picks the mode: true keeps the delete
 * message, while false switches the message, title and action button to unhide wording. On
 * confirm, the selected positions are stored as one comma-joined string in the activity's private
 * preferences. A UNhide_servics is then built with a mode string and the folder name. The
 * preference write is committed before that object is created.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telterio.image.UNhide_servics;
import com.telterio.otherfiles.Hide_OtherFiles_Adapter;
import com.telterio.otherfiles.OtherFilesUtility;
import com.zalronia.gallerylock.games2play.R;

import java.util.List;

public class OtherFiles_Detele_unhide_dialog extends Dialog implements android.view.View.OnClickListener {

    public Activity activity;
    private Hide_OtherFiles_Adapter hide_OtherFiles_Adapter;
    public TextView orgnalpathtextview, canceltext, unhidetext, titleText;
    public Dialog d;
    /**
     * true means delete and false means unhide; the same flag drives both the text in onCreate and
     * the action in onClick.
     */
    boolean shoepouptype = true;
    String foldername = "";

    public OtherFiles_Detele_unhide_dialog(Activity a, Hide_OtherFiles_Adapter hide_ImageAdapter, boolean ispoup, String fname) {
        super(a);
        this.activity = a;
        this.hide_OtherFiles_Adapter = hide_ImageAdapter;
        this.shoepouptype = ispoup;
        this.foldername = fname;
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
            orgnalpathtextview.setText(activity.getResources().getString(R.string.Do_you_want_to_unhide_files_on_original_path_V));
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
                unhide_image(shoepouptype);
                dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * Both branches save the selection under the same key and differ only in the mode string given
     * to UNhide_servics.
     */
    private void unhide_image(boolean hide_or_delete) {
        if (hide_or_delete) {

            List<Integer> all_unhide_img_po = hide_OtherFiles_Adapter.getSelectedItems();

            saveIntListPrefs(OtherFilesUtility.Unhide_seected_file_possition, all_unhide_img_po);

            new UNhide_servics(activity, "delete_OTHERFiles", foldername);


        } else {
            List<Integer> all_unhide_img_po = hide_OtherFiles_Adapter.getSelectedItems();

            saveIntListPrefs(OtherFilesUtility.Unhide_seected_file_possition, all_unhide_img_po);

            new UNhide_servics(activity, "unhide_OTHER", foldername);
        }
    }

    /**
     * Appends each value followed by a comma, so [3, 7] becomes "3,7," with a trailing comma, and
     * an empty list stores an empty string. getPreferences names the file after this activity's
     * class, and commit writes synchronously before returning.
     */
    public void saveIntListPrefs(String name, List<Integer> list) {
        String joined = "";
        for (Integer i : list) {
            joined += i + ",";
        }
        SharedPreferences.Editor editor = activity.getPreferences(activity.MODE_PRIVATE).edit();
        editor.putString(name, joined);
        editor.commit();
    }

}
