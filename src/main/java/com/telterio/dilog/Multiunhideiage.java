/*
 * Confirms an action on the images selected in a Hide_ImageAdapter, using the same layout as the
 * delete dialog. When ispoup is true it keeps the delete text; when false it relabels the message,
 * title and button for unhiding to the original path. On confirm, the selected positions are
 * written to the activity's private preferences under "positionsave", and UNhide_servics is built
 * with "deleteimage" or "unhideimage" and the folder name, after which the dialog closes.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telterio.image.UNhide_servics;
import com.telterio.showhideimage.Hide_ImageAdapter;
import com.zalronia.gallerylock.games2play.R;

import java.util.List;

/*
 *  unhide multiply image
 */

public class Multiunhideiage extends Dialog implements View.OnClickListener {

    public Activity activity;
    public Dialog d;
    public TextView canceltext,unhidetext,orgnalpathtextview,titleText;
    private Hide_ImageAdapter ImageAdapter;
    /**
     * true means delete and false means unhide, as chosen by the caller.
     */
    boolean shoepouptype=true;
    String foldername="";
    public Multiunhideiage(Activity a,Hide_ImageAdapter hide_ImageAdapter,boolean ispoup,String fname) {
        super(a);
        this.activity = a;
        ImageAdapter=hide_ImageAdapter;
        shoepouptype=ispoup;
        foldername=fname;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagedeletedilog);
        orgnalpathtextview= (TextView) findViewById(R.id.deletetext1);
        titleText= (TextView) findViewById(R.id.pathnamenull);
        canceltext= (TextView) findViewById(R.id.ctext);
        unhidetext= (TextView) findViewById(R.id.utext);
        canceltext.setOnClickListener(this);
        unhidetext.setOnClickListener(this);
        if(shoepouptype) {
            orgnalpathtextview.setText(activity.getResources().getString(R.string.ImageDeleteLtext));
        }
        else
        {
            orgnalpathtextview.setText(activity.getResources().getString(R.string.Do_you_want_to_unhide_image_on_original_path_V));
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
    private void unhide_image(boolean hide_or_delete){
        if (hide_or_delete) {
            List<Integer> all_unhide_img_po = ImageAdapter.getSelectedItems();
            // The selection goes into preferences, not to UNhide_servics, whose constructor
            // receives only the activity, the action string and the folder name.
            saveIntListPrefs("positionsave", all_unhide_img_po); // 1st param acts as a name/key.
            new UNhide_servics(activity,"deleteimage",foldername);
        }
        else {
            List<Integer> all_unhide_img_po = ImageAdapter.getSelectedItems();
            saveIntListPrefs("positionsave", all_unhide_img_po); // 1st param acts as a name/key.
            new UNhide_servics(activity,"unhideimage",foldername);
        }
    }
    /**
     * Joins the integers with a trailing comma, so [3, 7, 12] becomes "3,7,12," and an empty list
     * becomes "". getPreferences is scoped to the calling activity's class, so the value is found
     * only through that same activity's preferences.
     */
    public void saveIntListPrefs(String name, List<Integer> list) {
        String result = "";
        for (Integer i : list) result += (i+",");
        SharedPreferences.Editor editor = activity.getPreferences(Context.MODE_PRIVATE).edit();
        editor.putString(name, result);
        // commit writes synchronously, so the value is stored before unhide_image goes on to
        // create UNhide_servics.
        editor.commit();
    }


}
