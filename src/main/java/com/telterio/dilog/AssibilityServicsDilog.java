/*
 * Asks the user to grant usage access. The grant button opens the system usage-access screen with
 * request code 121 if access is missing, posts SettingsLollipop to start 500 ms later, and closes.
 * When a result for 121 comes back as RESULT_OK to onActivityResult, AppCheckServices is started.
 * hasUsageStatsPermission checks the app-op on Lollipop and later.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telterio.applock.SettingsLollipop;
import com.renbeza.serviceslock.AppCheckServices;
import com.zalronia.gallerylock.games2play.R;

public class AssibilityServicsDilog extends Dialog implements android.view.View.OnClickListener ,PreferenceManager.OnActivityResultListener{
	public Activity activity;
	public Dialog d;
	public TextView grantbutton;
	RelativeLayout relativeLayout;
	int width;
	/**
	 * Starts true and is set only on Lollipop and later, so on older versions
	 * hasUsageStatsPermission returns true.
	 */
	static boolean granted = true;
	public AssibilityServicsDilog(Activity a) {
		super(a);
		this.activity = a;
		Display d = activity.getWindowManager().getDefaultDisplay();
		 width=d.getWidth();
	
	}
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.assibilitydilog);
		
		grantbutton=(TextView)findViewById(R.id.textView3);
		grantbutton.setOnClickListener(this);
		
		relativeLayout=(RelativeLayout)findViewById(R.id.relativeLayout1);
		// On screens 480 px wide or less, the card's side margins are set to 10 px.
		if(width<=480)
		{
			RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)relativeLayout.getLayoutParams();
			  
			layoutParams.leftMargin=10;
			layoutParams.rightMargin=10;
			relativeLayout.setLayoutParams(layoutParams);
		}
	 
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
	  case R.id.textView3:
		  requestUsageStatsPermission();
		  
	       // The Handler is tied to the UI thread's looper, not to the dialog, so the delayed
	       // start still runs after dismiss.
	       Handler handler = new Handler();
			handler.postDelayed((new Runnable() {
			@Override
			public void run() {
				Intent intent=new Intent(activity , SettingsLollipop.class);
				 activity.startActivity(intent);
			}
		}), (500));
	 dismiss();
			  break;
		
		default:
			break;
		}
		
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		 dismiss();
	}
	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		// 121 is the request code used in requestUsageStatsPermission.
		if (requestCode == 121) {
			if (resultCode == Activity.RESULT_OK) {
				startservices(activity);
			}
		}
		System.out.println("starthogaya===startserv");
		return false;
	}
	void requestUsageStatsPermission() {
		// Below Lollipop no settings screen is opened, and only SettingsLollipop starts.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			    if (!hasUsageStatsPermission(activity)) {
			    	activity.startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS),121);
			}
		}
	}
	public static boolean hasUsageStatsPermission(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
			@SuppressWarnings("deprecation")
            int mode = appOps.checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(),
					context.getPackageName());
			granted = mode == AppOpsManager.MODE_ALLOWED;
		}
		return granted;
	}
	public static void startservices(Activity activity)
	{
		Intent intent2 = new Intent(activity, AppCheckServices.class);
		activity.startService(intent2);
	}
	
}
