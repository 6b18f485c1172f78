/*
 * Offers to unhide the item currently shown in a ViewPager, either to its original path or to a
 * second option whose fixed path is displayed. The two option rows set ispathselection, which is
 * passed to Image_Video_Copy.Unhide_Image along with the item's hidden and original paths. After a
 * successful unhide the pager moves to the next page; on the last page the activity is finished,
 * along with the grid screen when its static instance is set. An IOException leaves the pager
 * where it is and shows a failure toast.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telterio.allarrylist.HidendataStore;
import com.telterio.image.Image_Video_Copy;
import com.telterio.otherfiles.Show_Hide_OthersFiles_Gridview;
import com.zalronia.gallerylock.games2play.R;

import java.io.IOException;
import java.util.ArrayList;

public class UnhideDilog extends Dialog implements View.OnClickListener {

    public Activity activity;
    public Dialog d;
    public TextView canceltext,unhidetext,orgnalpathtextview,custampathtextview;
    /**
     * Captured once from the pager in the constructor; the unhide uses this index even if the
     * pager has moved since.
     */
    int position = 0;
    ViewPager viewPager;
    ArrayList<HidendataStore> image_hide_path;
    RadioButton f_RadioButton,s_RadioButton;
    RelativeLayout firstoption,secondoption;
    /**
     * True for the first option, matching the button checked in onCreate; passed unchanged to
     * Unhide_Image.
     */
    boolean ispathselection = true;

    public UnhideDilog(Activity a, ArrayList<HidendataStore> image_hide, ViewPager  viewP) {
        super(a);
        this.activity = a;
        this.image_hide_path = image_hide;
        position = viewP.getCurrentItem();
        this.viewPager  = viewP;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ratedilog);
        // ArrayList.get throws if position is outside the list, so the pager's current item must
        // be a valid index when the dialog is created.
        String orignalpath = image_hide_path.get(position).getImage_orignal_path();
        orgnalpathtextview =(TextView) findViewById (R.id.pathname);
        custampathtextview =(TextView) findViewById (R.id.custampath);
        canceltext =(TextView) findViewById (R.id.ctext);
        unhidetext =(TextView) findViewById (R.id.utext);
        firstoption =(RelativeLayout) findViewById (R.id.firstop);
        secondoption =(RelativeLayout) findViewById (R.id.secondop);

        // The first option is bound to radioBrrrutton2 and the second to radioBrrrutton1; the
        // click handler relies on this pairing.
        f_RadioButton =(RadioButton) findViewById(R.id.radioBrrrutton2);
        s_RadioButton =(RadioButton) findViewById (R.id.radioBrrrutton1);

        secondoption.setOnClickListener(this);
        firstoption.setOnClickListener(this);

        canceltext.setOnClickListener(this);
        unhidetext.setOnClickListener(this);

        // String concatenation turns a null path into the text "null" instead of throwing.
        orgnalpathtextview.setText(""+orignalpath);
        custampathtextview.setText(""+"/storage/emulated/0/Gallery Vault/");
        f_RadioButton.setChecked(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.firstop:
                ispathselection =true;
                f_RadioButton.setChecked(true);
                s_RadioButton.setChecked(false);
                break;
            case R.id.ctext:
                dismiss();
                break;
            case R.id.utext:
                // Unhide runs before the dismiss, so any toast or page change happens while the
                // dialog is still showing.
                unhideimage();
                dismiss();
                break;
            case R.id.secondop:
                ispathselection =false;
                f_RadioButton.setChecked(false);
                s_RadioButton.setChecked(true);
                break;
            default:
                break;

        }
    }

    private void unhideimage() {

        String hide_path = image_hide_path.get(position).getHiden_folder_path();
        String unhidepath = image_hide_path.get(position).getImage_orignal_path();
        Image_Video_Copy image_Video_Copy = new Image_Video_Copy();
        try {
            image_Video_Copy.Unhide_Image(hide_path,unhidepath,activity,ispathselection);
            // Uses the pager's live position: with 3 items on page 2, 2 + 1 == 3 and the activity
            // finishes; on page 0 the pager moves to page 1.
            if (viewPager.getCurrentItem() + 1 == image_hide_path.size()){
                activity.finish();
                // The grid screen is finished only when its static reference is set; otherwise
                // just this activity closes.
                if (Show_Hide_OthersFiles_Gridview.show_Hide_OthersFiles_Gridview!=null){
                    Show_Hide_OthersFiles_Gridview.show_Hide_OthersFiles_Gridview.finish();
                }
            } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        } catch (IOException e) {
            // On failure neither the pager nor the activities change; the user only sees the
            // toast.
            e.printStackTrace();
            Toast.makeText(activity, activity.getResources().getString(R.string.Unhide_failed_Tost), Toast.LENGTH_SHORT).show();
        }


    }
}
