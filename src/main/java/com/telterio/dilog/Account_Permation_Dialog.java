/*
 * Shows an account-permission prompt whose layout and button depend on a saved "don't ask again"
 * flag. When the flag is false, the allow button asks for the account permission through
 * PermationChake with request code 12. When it is true, the button opens this app's system details
 * settings with request code 7 instead. The flag is read once to build the layout and again on
 * each click. The side margins come from MainActivity.width, so that value must be set before the
 * dialog is shown.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telterio.applock.Saveboolean;
import com.telterio.navation.MainActivity;
import com.telterio.navation.PermationChake;
import com.telterio.settings.Launcheractivity;
import com.zalronia.gallerylock.games2play.R;

public class Account_Permation_Dialog extends Dialog implements android.view.View.OnClickListener, PreferenceManager.OnActivityResultListener{
	public Activity activity;
	public Dialog d;
	ImageView iimageicon,c_dont_ask_image;
	TextView allowtext,textviewup,textviewdoen;
	RelativeLayout relativeLayout;
	int width;
	PermationChake permationChake;
	
	public Account_Permation_Dialog(Activity a) {
		super(a);
		this.activity = a;
		Display d = activity.getWindowManager().getDefaultDisplay();
		 width=d.getWidth();
		permationChake= new PermationChake();
	}
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.permation_icon_hide_dialog);
		iimageicon=(ImageView)findViewById(R.id.imageView1);
		textviewup=(TextView)findViewById(R.id.textView2);
		textviewdoen=(TextView)findViewById(R.id.textViewdown);
		c_dont_ask_image=(ImageView)findViewById(R.id.cdp);
		
		relativeLayout=(RelativeLayout)findViewById(R.id.relativeLayout1);
		allowtext=(TextView)findViewById(R.id.textView344);
		RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)relativeLayout.getLayoutParams();
		  
		// The card gets a margin of one twenty-first of the screen width on each side, using
		// integer division: on a 1080 px wide screen, 1080 / 21 gives 51 px left and right.
		layoutParams.leftMargin=MainActivity.width/21;
		layoutParams.rightMargin=MainActivity.width/21;
		relativeLayout.setLayoutParams(layoutParams);
		
		// If the flag is true, the user has already refused with "don't ask again", so the system
		// prompt would not appear; the dialog shows the settings wording and image instead of the
		// normal permission icon.
		if(Saveboolean.getbooleandata(activity, "DONT_ASK_AGAIN_ACCOUNT_PERMATION"))
	    {
			allowtext.setText(activity.getResources().getString(R.string.GOTOSETTINGS));
	    	c_dont_ask_image.setImageResource(R.drawable.cdp);
			c_dont_ask_image.setVisibility(View.VISIBLE);
			iimageicon.setVisibility(View.INVISIBLE);
			textviewup.setText(activity.getResources().getString(R.string.p_account_up));
			textviewdoen.setText(activity.getResources().getString(R.string.p_account_dontask));
			  // The top text is laid out again below whichever image is visible, the cdp image
			  // here and imageView1 in the other branch, so it never sits under an invisible view.
			  RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); 
		       params.addRule(RelativeLayout.BELOW, R.id.cdp); 
		      params.addRule(RelativeLayout.CENTER_IN_PARENT);
		      textviewup.setLayoutParams(params);
	    }
	    else
	    {
	    	RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); 
		       params.addRule(RelativeLayout.BELOW, R.id.imageView1); 
		      params.addRule(RelativeLayout.CENTER_IN_PARENT);
	    	  textviewup.setLayoutParams(params);
			allowtext.setText(activity.getResources().getString(R.string.allow));
			textviewup.setText(activity.getResources().getString(R.string.p_account_up));
			textviewdoen.setText(activity.getResources().getString(R.string.p_account_down));
	    	iimageicon.setImageResource(R.drawable.gmailpermation);
			iimageicon.setVisibility(View.VISIBLE);
			c_dont_ask_image.setVisibility(View.INVISIBLE);
	      
	    }
	    
	 
	    allowtext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is closed before the next screen or system prompt starts; the result
				// then goes to the activity's onActivityResult, not to this dialog.
				dismiss();
				  // The flag is read again here rather than taken from the layout chosen in
				  // onCreate, so a flag saved while the dialog is open still picks the right
				  // action.
				  if(Saveboolean.getbooleandata(activity,"DONT_ASK_AGAIN_ACCOUNT_PERMATION"))
			        {
				  Intent intent = new Intent();
		             intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		              // The "package" scheme with this app's package name points the details
		              // screen at this app.
		              Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
		              intent.setData(uri);
		              activity.startActivityForResult(intent, 7);
			        }
			        else
			       {
			    	permationChake.requestAccount(activity, 12);
			       }
		       
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		

		default:
			break;
		}
		
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		 dismiss();
	}
	
	/**
	 * Returning false reports the result as not handled; results for codes 7 and 12 go to the
	 * activity.
	 */
	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		System.out.println();
		return false;
	}
	/**
	 * Only the label changes; the click handler still picks its action from the saved flag.
	 */
	public void update_button_text()
	{
		allowtext.setText(Launcheractivity.getallstring(activity, R.string.GOTOSETTINGS));
	}
}
