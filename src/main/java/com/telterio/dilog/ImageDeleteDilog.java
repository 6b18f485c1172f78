/*
 * Asks for confirmation, then removes the image shown in a ViewPager from the hidden-files
 * database and records it in RecyleViewDataBase under its hidden path, together with its original
 * path. The index comes from the pager when the dialog is built, so the list passed in must follow
 * the pager's order. After deleting, it moves the pager to the next item, or finishes the activity
 * if the deleted item was the last one, then calls MainActivity.startappfullads.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.navation.MainActivity;
import com.telterio.otherfiles.OtherFilesUtility;
import com.renbeza.recyleview.RecyleViewDataBase;
import com.zalronia.gallerylock.games2play.R;

import java.util.ArrayList;

/*
 *  delete file for viedeo and image
 */
public class ImageDeleteDilog extends Dialog implements View.OnClickListener
{
	public TextView canceltext,unhidetext,orgnalpathtextview;
	public Activity activity;
	ArrayList<HidendataStore> image_hide_path;
	int position=0;
	ViewPager viewPager;
	public Dialog d;String activitytype;
	public ImageDeleteDilog(Activity a, ArrayList<HidendataStore> image_hide,ViewPager viewP,String type) {
		super(a);

		this.activity = a;
		image_hide_path=image_hide;
        // Fixed at construction; delete_image uses this index even if the pager has moved since.
        position=viewP.getCurrentItem();
        viewPager=viewP;
		activitytype=type;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imagedeletedilog);
		orgnalpathtextview= (TextView) findViewById(R.id.deletetext1);
		canceltext= (TextView) findViewById(R.id.ctext);
		unhidetext= (TextView) findViewById(R.id.utext);
		canceltext.setOnClickListener(this);
		unhidetext.setOnClickListener(this);
		orgnalpathtextview.setText(activity.getResources().getString(R.string.ImageDeleteLtext));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ctext:
				dismiss();
				break;
			case R.id.utext:
				delete_image();
			   dismiss();
				break;
			default:
				break;
		}
	}
	private void delete_image()
	{
		String hide_path=image_hide_path.get(position).getHiden_folder_path();
		String unhidepath=image_hide_path.get(position).getImage_orignal_path();
		Hide_and_Unhide_DB hide_and_Unhide_DB=new Hide_and_Unhide_DB(activity);
		hide_and_Unhide_DB.remove(hide_path);
		RecyleViewDataBase recyleViewDataBase=new RecyleViewDataBase(activity);
		// The "other_files_image" type records the item under OtherFilesUtility.Hiden_path_Type;
		// any other type records it as "image".
		if(activitytype.equalsIgnoreCase("other_files_image")) {
			recyleViewDataBase.insertApp_Data(hide_path, OtherFilesUtility.Hiden_path_Type, unhidepath);
		}
		else {
			recyleViewDataBase.insertApp_Data(hide_path, "image", unhidepath);
		}
		// For example, with 5 items and the pager at index 4, 4+1 equals 5 so the activity
		// finishes; at index 2 it moves to 3.
		if(viewPager.getCurrentItem()+1==image_hide_path.size())
		{
			activity.finish();
		}
		else
		{
			viewPager.setCurrentItem(viewPager.getCurrentItem()+1);
		}
		MainActivity.startappfullads(activity);
	}

}
