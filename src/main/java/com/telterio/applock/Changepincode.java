/*
 * Shows a PIN lock screen for the package named in the launching intent's "PAKAGENAME" extra. The
 * view is attached either to this activity's own window or, when ApplockUtility.chake_overlay
 * allows it, as a WindowManager overlay. onCreate sets up the window and a home-key watcher. Each
 * onResume rebuilds the lock view in displayAlert, wires the popup menu, restarts fingerprint
 * listening if it was cancelled, and loads a native ad. Static fields (changepincode, view, wm,
 * pkgname, mCancellationSignal) let the static remove() tear the screen down from callbacks and
 * other classes. PIN input is handed to Buttonclick. Fingerprint success unlocks, and fingerprint
 * failures can trigger an intruder photo.
 */
package com.telterio.applock;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrera.com.FcaebookNativeAds;
import com.jalrera.com.FulladdDisplay;
import com.cleanwiz.applock.ui.widget.actionview.ActionView;
import com.cleanwiz.applock.ui.widget.actionview.CloseAction;
import com.cleanwiz.applock.ui.widget.actionview.MoreAction;
import com.cleanwiz.applock.ui.widget.actionview.PopListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.gallery.charging.UpdateService;
import com.telterio.allarrylist.Utility;
import com.telterio.navation.MainActivity;
import com.telterio.settings.Launcheractivity;
import com.telterio.settings.Rate_Share_Moreapps;
import com.telterio.settings.Settings;
import com.telterio.settings.SplashScreen;
import com.telterio.showhideimage.Hide_ImageAlbumActivity;
import com.mivino.IntruderSelfe.CameraUtility;
import com.mivino.IntruderSelfe.Preview;
import com.mivino.IntruderSelfe.SaveImageTask;
import com.mivino.IntruderSelfe.TakePicture;
import com.renbeza.serviceslock.AppCheckServices;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;
import com.zalronia.gallerylock.games2play.R;

import java.io.IOException;
import java.util.Random;

import me.zhanghai.android.patternlock.PatternScreen;

/**
 * The activity is its own NativeAdListener, so the shared lock-screen NativeAd reports load, click
 * and error events back to whichever instance last set it as listener.
 */
public class Changepincode extends  Activity implements NativeAdListener{

	/**
	 * Set from the intent extra in displayAlert and compared against this app's own package to
	 * choose between the in-app and overlay paths. It is static so that remove() can make the same
	 * comparison.
	 */
	static String pkgname ="";
	/**
	 * Holds the most recently created instance, set in onCreate. Static code such as remove()
	 * always acts on this reference, so a newer instance replaces an older one.
	 */
	public static Changepincode  changepincode;
	public static View view;
	/**
	 * Non-null only between displayAlert and the next remove() or onPause. remove() treats a null
	 * value as "nothing to tear down" and returns without doing anything.
	 */
	static WindowManager wm;
	public static LinearLayout layout ,uperlayout,fulllayout;
	public static Bitmap Bitmap ;
	TextView button0 , button1 ,button2 ,button3 ,button4 ,button5 ,
	button6 ,button7 ,button8 ,button9;
	ImageView button_cler;
	boolean clickbutton=true;
	ImageView circelImageview, circleimage_view, lineImageview, addopenbutton ,back_arrow ,iconbgcircel;
	ApplockUtility applockUtility;
	EditText pass;
	TextView []numberbuttons;
	ImageView appiconC,appiconUper;	
	TextView appnameC,appnameUper;
	Typeface custom_font;
	int height,width;
	ImageView fingerprint ,fpass;
	FingerprintManager fingerprintManager;
	/**
	 * Static so that remove(), the home watcher and onBackPressed can stop fingerprint listening.
	 * onResume restarts listening only when this signal exists and has been cancelled.
	 */
	public static CancellationSignal mCancellationSignal;
	TextView attemptinfo ;
	Buttonclick buttonclick;
	/**
	 * Label order for the keypad, shuffled in place by shuffleArray. Index i labels
	 * numberbuttons[i].
	 */
	int [] numbers= new int[]{0,1, 2, 3, 4, 5, 6, 7, 8, 9};
	FingerprintManager.AuthenticationCallback mAuthenticationCallback;
    public static final String ACTION_APPLICATION_PASSED = "com.echessa.designdemo.applicationpassedtest";
    public static final String EXTRA_PACKAGE_NAME = "com.inglax.AppzLock.extra.package.name";
	TextView textViewhint ;
	private NativeAdLayout nativeAdLayout;
	private LinearLayout adView;
	private Animation pullanima;
	LinearLayout dialog_layout;
	PopupWindow dialog ;
	/**
	 * durationS is the length in milliseconds of both popup-menu scale animations.
	 */
	long duration =  300, durationS=160;			
	float alpha = 0.3f;
	boolean issetcolor=false;
	/**
	 * Built once per displayAlert call. The same params are used whether the view goes into the
	 * activity window or into the WindowManager overlay.
	 */
	WindowManager.LayoutParams params;


	public static final String BlockedPackageName = "locked package name";
    public static final String BlockedActivityName = "locked activity name";

	

	/**
	 * Created only when the intruder-photo setting is on, so it stays null otherwise.
	 */
	public	Preview preview;
	public SurfaceView surfaceView;
	FrameLayout frameLayout;
	public Camera.PictureCallback jpegCallback ;
	private View popView,pop_background;
	private ScaleAnimation pop_in,pop_out;


			public ActionView actionView;
			/**
			 * Counts failed fingerprint attempts. After a photo is taken it is pushed to -99999,
			 * so this instance would need about 100,000 more failures to reach the threshold
			 * again.
			 */
			int incorrectAttwmpt=0;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		changepincode=this;
		   // The instance is registered with KillAllActivity before any view work. onBackPressed
		   // later calls its companion chake_and_kill_activity.
		   KillAllActivity.kill_activity(changepincode);
		// Any open pattern lock screen is removed and its activity finished, so the PIN screen
		// does not sit on top of it.
		PatternScreen.remove();
		if (PatternScreen.basePatternActivity !=null) {
			PatternScreen.basePatternActivity.finish();
		}
		 applockUtility=new ApplockUtility(changepincode);
				// Screen pixels are measured once here. displayAlert overrides the overlay's
				// WRAP_CONTENT size with these values so the lock covers the full display.
				DisplayMetrics displaymetrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
				height = displaymetrics.heightPixels;
				width = displaymetrics.widthPixels;
				
				// The status bar is tinted black only on API 21 and above. setStatusBarColor does
				// not exist below that level.
				if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT ){
	                Window window = getWindow();
	                // clear FLAG_TRANSLUCENT_STATUS flag:
	                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
	                // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
	                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
	                // finally change the color
	                window.setStatusBarColor(Color.parseColor("#000000"));
	            }	
				// getActionBar returns null when the theme has no action bar. The empty catch
				// absorbs the resulting NullPointerException.
				try {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						ActionBar actionBar = getActionBar();
						actionBar.hide();
					}
				} catch (Exception e) {
				}
			
			// Home press and long press both stop the fingerprint sensor and dismiss the lock.
			// remove() only finishes the activity when an overlay manager (wm) is set.
			HomeWatcher mHomeWatcher = new HomeWatcher(this);
				mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {
					@Override
					public void onHomePressed() {
						if (mCancellationSignal!= null) {
							mCancellationSignal.cancel();
						}
						
						remove();
					}
					@Override
					public void onHomeLongPressed() {
						if (mCancellationSignal != null) {
							mCancellationSignal.cancel();
						}
						remove();
					}
				});
				mHomeWatcher.startWatch();
	}
	
	
	/**
	 * Pure pass-through to the default key dispatch.
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {
		return super.dispatchKeyEvent(event);
	}
	
	 @Override
    public void onBackPressed() {
            // Back is handled only above API 18. On older versions the override does nothing, so
            // back leaves the lock screen up. Otherwise it cancels fingerprint listening, sends
            // the user to the home screen, finishes and tears down the overlay.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            	 super.onBackPressed();
		            if (mCancellationSignal!= null) {
						mCancellationSignal.cancel();
					}
		           Intent intent = new Intent();
		            intent.setAction(Intent.ACTION_MAIN)
		                    .addCategory(Intent.CATEGORY_HOME)
		                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		            startActivity(intent);
		            finish();
		            remove();	
		            KillAllActivity.chake_and_kill_activity();
            }
    }

	/**
	 * Reads the pattern-lock value from the private "SplashScreen_sportGuru" preferences under
	 * "PATTERNLOCK", returning "" when nothing is stored.
	 */
	public String getPassword(Context mContext) {
		SharedPreferences settings = mContext.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
		return settings.getString("PATTERNLOCK","");
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onPause() {
		super.onPause();
		// The overlay is detached only when AppCheckServices.isonpausecall is false. The inner
		// condition mirrors the one displayAlert used for wm.addView, so only views actually added
		// to wm are removed. Any exception is swallowed.
		if (!AppCheckServices.isonpausecall) {	
			try {
			if (wm != null) {
				if (ApplockUtility.chake_overlay(changepincode) && !pkgname.equalsIgnoreCase(getApplicationContext().getPackageName())) {
					wm.removeViewImmediate(view);	
				}
				wm=null;
			}
			} catch (Exception e) {
			}
		} 
		
	}
	@SuppressWarnings("static-access")
	@SuppressLint("NewApi") @Override
	protected void onResume() {
		try {
				// The running app is copied into mPackageName_assi before the lock view is
				// rebuilt.
				AppCheckServices.mPackageName_assi=AppCheckServices.runningApp;
				// displayAlert starts with remove(). If an earlier overlay is still registered (wm
				// non-null), that call also finishes changepincode.
				displayAlert(getApplicationContext());
				// Must run after displayAlert, because the menu views are looked up inside the
				// freshly inflated view.
				poupmenuslcick();
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		// Listening restarts only for a signal that was cancelled, for example by home or by
		// remove(). A fresh signal created in displayAlert is not cancelled, so authentication is
		// not started twice.
		if (mCancellationSignal != null) {
			if (mCancellationSignal.isCanceled()) {
			fingerprint_chake();	
			}
		}
	
		
		// The native ad is loaded only with network and only when locking another app. A
		// NullPointerException here is swallowed.
		try {
			if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(),false)) { 
				  if (!pkgname.equalsIgnoreCase(getApplicationContext().getPackageName())) {
					  pandulam_add();
				  }
			  }
			  
		} catch (NullPointerException e) {
		}
		
		
		
		super.onResume();
	}	
	/**
	 * The lock view is inflated, filled with the locked app's icon and name, and given a keypad,
	 * ads, fingerprint and intruder-camera setup. It is then attached. The two exceptions come
	 * from settextview and abort the method before anything is attached.
	 */
	public void displayAlert(Context context) throws NameNotFoundException, IOException {
		remove();
		 int LAYOUT_FLAG;
		    // Overlays must use TYPE_APPLICATION_OVERLAY on API 26 and later. Older versions use
		    // TYPE_SYSTEM_ALERT.
		    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
		        LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
		    } else {
		        LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		    }
		
		wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		// FLAG_NOT_FOCUSABLE together with FLAG_NOT_TOUCH_MODAL lets the window take touches
		// within its own bounds. It is then sized to the full screen measured in onCreate.
		params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				LAYOUT_FLAG ,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSPARENT);
		params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		params.width=width;
		params.height=height;
		params.format = PixelFormat.TRANSLUCENT;
		params.gravity = Gravity.CENTER;
		LayoutInflater mInflater = LayoutInflater.from(context.getApplicationContext());
		issetcolor=false;
		view = mInflater.inflate(R.layout.lockscreen, null);
		// The background colour comes from Utility.colorname, indexed by the saved theme number.
		view.setBackgroundColor(Color.parseColor(Utility.colorname[Saveboolean.get_classic_no_theam(getApplicationContext())]));	
		layout = (LinearLayout) view.findViewById(R.id.maintlayout);
		uperlayout = (LinearLayout) view.findViewById(R.id.upercolorlayout);
		fulllayout= (LinearLayout) view.findViewById(R.id.multiop);
		// The launching intent must carry extras with "PAKAGENAME". getExtras() returning null
		// would throw a NullPointerException that onResume does not catch.
		pkgname = getIntent().getExtras().getString("PAKAGENAME");
		addopenbutton = (ImageView) view.findViewById(R.id.addclickbutton);
		buttonclick=new Buttonclick();
	    button0 = (TextView) view.findViewById(R.id.pin_btn0);
		button1 = (TextView) view.findViewById(R.id.pin_btn1);
		button2 = (TextView) view.findViewById(R.id.pin_btn2);
		button3 = (TextView) view.findViewById(R.id.pin_btn3);
		button4 = (TextView) view.findViewById(R.id.pin_btn4);
		button5 = (TextView) view.findViewById(R.id.pin_btn5);
		button6 = (TextView) view.findViewById(R.id.pin_btn6);
		button7 = (TextView) view.findViewById(R.id.pin_btn7);
		button8 = (TextView) view.findViewById(R.id.pin_btn8);
		button9 = (TextView) view.findViewById(R.id.pin_btn9);
		button_cler = (ImageView) view.findViewById(R.id.number_button_clear);
		iconbgcircel = (ImageView) view.findViewById(R.id.iconbg_circel);
		pass = (EditText) view.findViewById(R.id.passcode);
		attemptinfo = (TextView) view.findViewById(R.id.attempt);
		textViewhint = (TextView) view.findViewById(R.id.textViewhint);
		fingerprint = (ImageView) view.findViewById(R.id.fingerprint);
		pass.setTransformationMethod(new CustomTextWatcher());

				appiconC=(ImageView) view.findViewById(R.id.appiconset);
				appnameC=(TextView) view.findViewById(R.id.appname);
				appiconUper=(ImageView) view.findViewById(R.id.appiconuper);
				appnameUper=(TextView) view.findViewById(R.id.appnameuper);
				// The large centred icon starts visible and the small upper icon and name start
				// hidden. inflateAd swaps them when an ad is shown.
				appiconC.setVisibility(View.VISIBLE);
				appiconUper.setVisibility(View.GONE);
				appnameUper.setVisibility(View.GONE);
		
			setimageview(appiconC);
			setimageview(appiconUper);
			// settextview throws NameNotFoundException if pkgname is not installed, and that stops
			// displayAlert before the view is attached.
			settextview(appnameUper,pkgname);
			
			
			// The array must be filled before RandumKeyboard, which writes labels through it.
			numberbuttons = new TextView[]{button0, button1, button2,
					button3, button4, button5,
					button6, button7, button8,
					button9};
			RandumKeyboard();
			
			buttonclick.allbuttonclick(button0, button1, button2,button3, button4, button5,button6, button7, button8, button9,
					button_cler, pass,changepincode,"Changepincode",attemptinfo,textViewhint);
			// The full-screen ad is shown at most once per three hours. The first call only
			// records the time. Example: last shown at T, the limit is 3×3,600,000 = 10,800,000
			// ms, so a resume after T+10,800,000 with network opens FulladdDisplay and stores the
			// new time. Without network the time is not updated, so the ad stays due.
			if (FulladdDisplay.getLastFullAdsTime(getApplicationContext())==0) {
				FulladdDisplay.saveLastFullAdsTime(Changepincode.this,System.currentTimeMillis());	
			}else {
				long _3HourMillis = 3*3600000;
				long currentTime = System.currentTimeMillis();
				   if (currentTime  - FulladdDisplay.getLastFullAdsTime(getApplicationContext()) > _3HourMillis ) {
					   if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(),false)) { 
			          	   Intent intent = new Intent(Changepincode.this,FulladdDisplay.class);
			          	   startActivity(intent);
			          	 FulladdDisplay.saveLastFullAdsTime(Changepincode.this,System.currentTimeMillis());	
					}
		  			}
			}
		 	if (Saveboolean.getbooleandata(changepincode, "FINGERPRINT")) {
		 		
		 		// FingerprintManager exists only from API 23, so the saved setting alone is not
		 		// enough to start listening.
		 		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
		 			fingerprint_chake();	
				}
			}
		 	if (Saveboolean.getbooleandata(changepincode, "INTRUDERSELFE")) {
		 		// The preview and jpegCallback are built here, under the same setting that
		 		// takeselfefromcamera later checks.
		 		GetcameraAll_ID();
			 	CameraUtility.setCamera(Changepincode.this, preview);
			}
		 	
		 	if (pkgname.equalsIgnoreCase(getApplicationContext().getPackageName())) {
		 		addopenbutton.setVisibility(View.GONE);
		 	}else {
		 		addopenbutton.setVisibility(View.VISIBLE);
			}
		 	// The view goes into the activity window when this app itself is locked or when
		 	// chake_overlay is false. Otherwise it is added as a WindowManager overlay. Only the
		 	// overlay case needs removeViewImmediate, which is why remove and onPause test the
		 	// same two conditions.
		 	if (pkgname.equalsIgnoreCase(getApplicationContext().getPackageName())) {
		 		addContentView(fulllayout, params);	
			}else {
				if (!ApplockUtility.chake_overlay(changepincode)) {
					addContentView(fulllayout, params);		
				}else {
					wm.addView(fulllayout, params);	
				}
				
			}
		
	}

	/**
	 * Static teardown that does nothing when wm is null. It cancels fingerprint listening,
	 * detaches the overlay when it was added through wm, clears wm and finishes the current
	 * instance. Any exception is swallowed.
	 */
	public static void remove() {
		try {
			if (wm != null) {
				// The lock is going away, so the fingerprint sensor stops listening.
				if (mCancellationSignal != null) {
					mCancellationSignal.cancel();
				}
				if (ApplockUtility.chake_overlay(changepincode) && !pkgname.equalsIgnoreCase(changepincode.getPackageName())) {
					wm.removeViewImmediate(view);	
				}
				wm=null;
				changepincode.finish();
				
			}
		} catch (Exception e) {
			System.out.println();
		}
		
	}

	/**
	 * Shows the icon that applockUtility resolves for the locked package.
	 */
	public void setimageview(ImageView imageView){
		imageView.setImageDrawable( applockUtility.geticonfrompakagename(pkgname));
	}
	
	
	/**
	 * Labels with more than 12 characters are cut to their first 11 plus "...". For example,
	 * "Photo Gallery Pro" (17 chars) becomes "Photo Galle...". Text size is 15 on screens 480 px
	 * wide or narrower and 18 otherwise. width and height are re-measured as a side effect.
	 */
	public void settextview(TextView textView , String pString) throws NameNotFoundException{
		
		 DisplayMetrics displaymetrics = new DisplayMetrics();
		 getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		 height = displaymetrics.heightPixels;
		 width = displaymetrics.widthPixels;
		 custom_font = Typeface.createFromAsset(getAssets(), "fonts/bold-font.ttf");
		    final PackageManager pm = getPackageManager();
		 ApplicationInfo ai = pm.getApplicationInfo( pString, PackageManager.GET_META_DATA);
		 String appName = (String) pm.getApplicationLabel(ai);
		
		 if (appName.length()>12) {
			 textView.setText(appName.subSequence(0, 11)+"...");
		}else{
			 textView.setText(appName);
		}
		
		 textView.setTextColor(Color.parseColor("#ffffff"));
		 textView.setMaxLines(1);
		if (width<=480) {
			 textView.setTextSize(15);	
		}else {
			 textView.setTextSize(18);
		}
		 textView.setTypeface(custom_font);
	}	
	
	
	
		
	    /**
	     * Each call creates a new CancellationSignal, stores it statically and starts
	     * authentication. It passes no crypto object and no Handler, so callbacks arrive on the
	     * main looper. Any exception, including a missing fingerprint permission, is swallowed.
	     */
	    @SuppressLint("NewApi") private void fingerprint_chake() {
	    	try {
	    			fingerprintManager = (FingerprintManager) getApplicationContext().getSystemService(Context.FINGERPRINT_SERVICE);
	    	    	Finger_Utility finger_Utility=new Finger_Utility();
	    			finger_Utility.icon_visibleinvisible(fingerprintManager, fingerprint,changepincode);
	    			mCancellationSignal= new CancellationSignal();
	    			mAuthenticationCallback = new FingerprintManager.AuthenticationCallback() {
	    		    	@Override
	    				public void onAuthenticationError(int errorCode, CharSequence errString) {
	    		    		
	    		    		// Errors are matched against the system's message text, ignoring case.
	    		    		// Only these two exact strings change the UI, and any other code or
	    		    		// wording is passed on without a visible change.
	    		    		if (errString.toString().equalsIgnoreCase("Too many attempts. Try again later.")) {
								int	 color =	 Color.parseColor("#FF1000");
	    		 				fingerprint.setColorFilter(color);
	    		 				attemptinfo.setText(Launcheractivity.getallstring(changepincode,R.string.To_many_Attempt));
	    		 				attemptinfo.setVisibility(View.VISIBLE);
	    		 				pass.setVisibility(View.INVISIBLE);
								textViewhint.setVisibility(View.INVISIBLE);
		    		 			 pass.setText("");	
	    		 				
	    		 				
							}else if (errString.toString().equalsIgnoreCase("Fingerprint hardware not available.")) {
								int	 color =	 Color.parseColor("#FF1000");
	    		 				fingerprint.setColorFilter(color);
	    		 				attemptinfo.setText(getResources().getString(R.string.Fingerprint_hardware_not_available));	
	    		 				attemptinfo.setVisibility(View.VISIBLE);
	    		 				pass.setVisibility(View.INVISIBLE);
								textViewhint.setVisibility(View.INVISIBLE);
		    		 				pass.setText("");	
								
							}
	    		    		
	    		    		
	    		    		
							super.onAuthenticationError(errorCode, errString);
							
	    				}
	    	    		@Override
	    				public void onAuthenticationFailed() {
	    	    	
	    	    		 // The intruder counter is updated before the UI turns red. The error
	    	    		 // state is reverted after 500 ms, which restores the PIN field and hint.
	    	    		 takeselfefromcamera(); 
	    					int	 color =	 Color.parseColor("#FF1000");
	    			 		fingerprint.setColorFilter(color);
	    			 		attemptinfo.setText(getResources().getString(R.string.Fingerprint_not_recognized));
	    			 		attemptinfo.setVisibility(View.VISIBLE);
	    			 		pass.setVisibility(View.INVISIBLE);
							textViewhint.setVisibility(View.INVISIBLE);
	    			 	new Handler().postDelayed(new Runnable() {
	    						@Override
	    						public void run() {
	    							
	    							   int	 color =	 Color.parseColor("#ffffff");
	    					 			fingerprint.setColorFilter(color);
	    					 			attemptinfo.setText("Wrong Finger");		
	    					 			attemptinfo.setVisibility(View.INVISIBLE);
	    					 			pass.setVisibility(View.VISIBLE);
										 textViewhint.setVisibility(View.VISIBLE);
	    					 			pass.setText("");	
	    					 		
	    							}
	    					}, 500);
	    						
	    					super.onAuthenticationFailed();
	    		    		
	   
	    				}
	    	    		@Override
	    				public void onAuthenticationSucceeded(
	    						FingerprintManager.AuthenticationResult result) {
	    	    			 
							// On success the tint turns green and the pass broadcast goes out at
							// once through LocalBroadcastManager, which reaches only receivers in
							// this process. After 600 ms the ad flag is set, lock() may restart
							// the app, and remove() dismisses the screen.
							int	 color =	 Color.parseColor("#3BBC00");
	    			 		fingerprint.setColorFilter(color);
	    		    		new Handler().postDelayed(new Runnable() {
	    						
	    						@Override
	    						public void run() {
	    							Buttonclick.isadshow = true;
									lock();
	    							remove();
	    							
	    							
	    						}
	    					}, 600);
	    					
	    	    			   LocalBroadcastManager.getInstance(Changepincode.this).sendBroadcast(new Intent().setAction(ACTION_APPLICATION_PASSED).putExtra(EXTRA_PACKAGE_NAME, DataBaseUnlockapp.pakagename));
	    		    		super.onAuthenticationSucceeded(result);
	    	    			
	    		    	}
	    					
	    		    	@Override
	    				public void onAuthenticationHelp(int helpCode,
	    						CharSequence helpString) {
	    					super.onAuthenticationHelp(helpCode, helpString);
	   
	    					
	    				}
	    	    		
	    	    		
	    				
	    	    	};
	    	    	fingerprintManager.authenticate(null, mCancellationSignal, 0, mAuthenticationCallback, null);

			} catch (Exception e) {
				System.out.println("");
			}
		}


/**
 * In-place Fisher–Yates shuffle. Each step swaps position i with a random index in 0..i. For 10
 * entries, i runs from 9 to 1 using nextInt(10) down to nextInt(2). Arrays of length 0 or 1 are
 * left unchanged.
 */
static void shuffleArray(int[] ar) {
	Random rnd = new Random();
	for (int i = ar.length - 1; i > 0; i--) {
		int index = rnd.nextInt(i + 1);
		int temp = ar[index];
		ar[index] = ar[i];
		ar[i] = temp;
		
		
	}
}




/**
 * Button numberbuttons[i] gets the label numbers[i], so numberbuttons must be filled before this
 * runs. numbers is an instance field, so each onResume shuffles the previous order again rather
 * than starting from 0..9. Values outside 0..9 would leave a button's text unchanged.
 */
private void RandumKeyboard() {
		// The shuffle runs only when the RANDOM_KEYBOARD setting is on. Otherwise the current
		// order is reused as is.
		if (Saveboolean.getbooleandata(getApplicationContext(), "RANDOM_KEYBOARD")) {
			shuffleArray(numbers);	
		}
		for (int i = 0; i < numbers.length; i++) {
			// Each label is also printed to standard output, on one line.
			System.out.print(numbers[i] + " ");
			if (numbers[i] == 0) {
				numberbuttons[i].setText("0");
			}else if (numbers[i] == 1) {
				numberbuttons[i].setText("1");
			}else if (numbers[i] == 2) {
				numberbuttons[i].setText("2");
			}else if (numbers[i] == 3) {
				numberbuttons[i].setText("3");
			}else if (numbers[i] == 4) {
				numberbuttons[i].setText("4");
			}else if (numbers[i] == 5) {
				numberbuttons[i].setText("5");
			}else if (numbers[i] == 6) {
				numberbuttons[i].setText("6");
			}else if (numbers[i] == 7) {
				numberbuttons[i].setText("7");
			}else if (numbers[i] == 8) {
				numberbuttons[i].setText("8");
			}else if (numbers[i] == 9) {
				numberbuttons[i].setText("9");
			}
		}
}
/**
 * Clicking the ad discards the shared ad and starts a new load. It finishes MainActivity if it is
 * open, clears AppCheckServices' pending package and open flag, and dismisses the lock.
 */
@Override
public void onAdClicked(Ad arg0) {
	System.out.println("click222");
	UpdateService.nativeAd_lockscreen=null;
	fb_nativeddload();
	if (MainActivity.mainActivity!=null) {
		MainActivity.mainActivity.finish();
		}
	AppCheckServices.mPackageName_assi="";
	AppCheckServices.openscreen= false;
	
	remove();
}
@Override
public void onAdLoaded(Ad arg0) {
	// Callbacks for any ad other than the current shared one are ignored, so a stale load cannot
	// replace what is shown.
	if(UpdateService.nativeAd_lockscreen == null|| UpdateService.nativeAd_lockscreen != arg0){
		
		return;
	}
	if(UpdateService.nativeAd_lockscreen != null) {
		UpdateService.nativeAd_lockscreen.unregisterView();
	}
	

	inflateAd(UpdateService.nativeAd_lockscreen, this);

	 // The load time is saved so that pandulam_add can treat the ad as stale after 15 minutes.
	 Saveboolean.save_nativeadd(getApplicationContext(), System.currentTimeMillis());
}
@Override
public void onError(Ad arg0, AdError arg1) {
	System.out.println();
}
@Override
public void onLoggingImpression(Ad arg0) {
}
 @Override
public void onMediaDownloaded(Ad arg0) {
	
}

/**
 * A fresh ad view is inflated into the container on each call, since displayAlert inflates a new
 * layout every time. The shared ad is discarded when it is older than 900,000 ms and network is
 * available. Example: saved at T, so at T+900,001 ms it is reloaded. A loaded ad is rebound to
 * this instance and shown; an unloaded one triggers a new load.
 */
private void pandulam_add() {
	try {
		  nativeAdLayout = view.findViewById(R.id.native_ad_container);
		  nativeAdLayout.setVisibility(View.GONE);
		  LayoutInflater inflater = LayoutInflater.from(this);
		  
		  adView = (LinearLayout) inflater.inflate(R.layout.new_native_add_layout, nativeAdLayout, false);
		  nativeAdLayout.addView(adView);
		  System.out.println("click" + UpdateService.nativeAd_lockscreen);
		  long _15MinuteMillis = 900000;
		  long currentTime = System.currentTimeMillis();
		  if (currentTime - Saveboolean.getnative_add(getApplicationContext()) > _15MinuteMillis && Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false)) {
		    UpdateService.nativeAd_lockscreen = null;
		  }

		  if (UpdateService.nativeAd_lockscreen == null) {
		    fb_nativeddload();
		    
		  } else {
		    
		    if (UpdateService.nativeAd_lockscreen.isAdLoaded()) {
		      UpdateService.nativeAd_lockscreen.setAdListener(this);

		      if (UpdateService.nativeAd_lockscreen != null) {
		        UpdateService.nativeAd_lockscreen.unregisterView();
		      }

		      // Add the Ad view into the ad container.
		      inflateAd(UpdateService.nativeAd_lockscreen, this);

		    } else {
		      fb_nativeddload();
		    }

		  }
		} catch (Exception e) {

		}
}


/**
 * The ad object lives in UpdateService's static field so it can be reused across lock screens. The
 * result arrives later at onAdLoaded or onError.
 */
private void fb_nativeddload() {
	UpdateService.nativeAd_lockscreen = new NativeAd(this,getString(R.string.Native_add_lockscreen));
	UpdateService.nativeAd_lockscreen.setAdListener(this);
	AdSettings.addTestDevice(Hide_ImageAlbumActivity.testid);
	UpdateService.nativeAd_lockscreen.loadAd(NativeAdBase.MediaCacheFlag.ALL);
}
/**
 * Switches the header to the compact upper icon and name, hands the ad to FcaebookNativeAds and
 * slides the container in. iconbgcircel, appiconC, adView and nativeAdLayout must already be set
 * by displayAlert and pandulam_add.
 */
public void inflateAd(final NativeAd nativeAd, Context context) {
	
	if (circelImageview!= null) {
		circelImageview.setVisibility(View.GONE);
	}
	
	iconbgcircel.setVisibility(View.GONE);
	 appiconC.setVisibility(View.GONE);
	 appnameC.setVisibility(View.GONE);
	 appiconUper.setVisibility(View.VISIBLE);
	 appnameUper.setVisibility(View.VISIBLE);
	 
	 FcaebookNativeAds fcaebookNativeAds=new FcaebookNativeAds();
	  fcaebookNativeAds.SetNativeAds(this, adView, nativeAdLayout,nativeAd, true);
	  	 	  pullanima = AnimationUtils.loadAnimation(this, R.anim.leftsideanimation);
		   	  nativeAdLayout.startAnimation(pullanima); 


	 
	
}


/**
 * Acts only while the menu is visible. It restores the "more" icon, plays pop_out and hides the
 * dimmed background.
 */
public void closePopView() {
    if (popView.getVisibility() == View.VISIBLE) {
        actionView.setAction(new MoreAction(), 1);
        popView.clearAnimation();
        popView.startAnimation(pop_out);
        pop_background.setVisibility(View.INVISIBLE);

    }
}

/**
 * Toggles the popup menu. Opening swaps the icon to the close action and plays pop_in.
 */
public void btnClickMore() {
    if (popView.getVisibility() == View.VISIBLE) {
        //Close Menu Pop
        closePopView();
    } else {
        //Open Menu
        actionView.setAction(new CloseAction(), 1);
        popView.clearAnimation();
        popView.startAnimation(pop_in);
        pop_background.setVisibility(View.VISIBLE);

    }
}

private void poupmenuslcick() {
   set_uperoptionMenu();

    // The menu button is shown only when this app itself is locked. For other apps the menu cannot
    // be opened.
    actionView = (ActionView) view.findViewById(R.id.forgtpass480);

    if (pkgname.equalsIgnoreCase(getApplicationContext().getPackageName())) {
        actionView.setVisibility(View.VISIBLE);
    } else {
        actionView.setVisibility(View.GONE);
    }

    actionView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            btnClickMore();
        }
    });

}

/**
 * Both animations scale about the view's top-right corner (pivot 1.0, 0.0 relative to itself) over
 * durationS ms with acceleration. A tap on the full layout closes the menu. Of the four rows, only
 * "forgot password" and "switch to pattern" stay visible.
 */
public void set_uperoptionMenu() {
    final View popupmenulayout = view.findViewById(R.id.poupmenulayout);
    
    popView = popupmenulayout.findViewById(R.id.layout_pop);

    AccelerateInterpolator accInterpolator = new AccelerateInterpolator();

    //create Animation here


    pop_out = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
    pop_in = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);

   

    pop_out.setDuration(durationS);
    pop_out.setInterpolator(accInterpolator);
    pop_out.setAnimationListener(new PopListener(popView, 1));

    pop_in.setDuration(durationS);
    pop_in.setInterpolator(accInterpolator);
    pop_in.setAnimationListener(new PopListener(popView, 0));

   pop_background = popupmenulayout.findViewById(R.id.pop_background);
    fulllayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            closePopView();
        }
    });
    
     pop_background.setVisibility(View.INVISIBLE);

    RelativeLayout forgotrow = (RelativeLayout) popupmenulayout.findViewById(R.id.sharely);
    RelativeLayout switchrow = (RelativeLayout) popupmenulayout.findViewById(R.id.rately);
    RelativeLayout likeus = (RelativeLayout) popupmenulayout.findViewById(R.id.likelay);
    RelativeLayout contaus = (RelativeLayout) popupmenulayout.findViewById(R.id.contusly);

    TextView forgotpass = (TextView) popupmenulayout.findViewById(R.id.textView1);
    TextView SeitchTopattnr = (TextView) popupmenulayout.findViewById(R.id.textView2);

    ImageView Imageviewforgot = (ImageView) popupmenulayout.findViewById(R.id.imageView1);
    ImageView ImageviewSwitch = (ImageView) popupmenulayout.findViewById(R.id.imageView2);
    
    forgotpass.setText(getResources().getString(R.string.Forgot_Password));
    SeitchTopattnr.setText(getResources().getString(R.string.Switch_to_Pattern_lock));
    
    Imageviewforgot.setImageResource(R.drawable.fnew);
    ImageviewSwitch.setImageResource(R.drawable.spp);

    likeus.setVisibility(View.GONE);
    contaus.setVisibility(View.GONE);
 
   // The switch row is hidden when SampleSetPatternActivity.getPassword returns an empty string.
   if (SampleSetPatternActivity.getPassword(changepincode).equalsIgnoreCase("")) {
	   switchrow.setVisibility(View.GONE);
	}

    forgotrow.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

           // Opens ForgotPassword as a new task and finishes this activity before closing the
           // menu.
           Intent lockIntent = new Intent(getApplicationContext(),ForgotPassword.class);
        	lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        	lockIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        	lockIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        	lockIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        	startActivity(lockIntent);
           finish();
        	closePopView();
        }
    });
     switchrow.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
         
        	// Clears Settings.ischnagepattner and opens the pattern screen for this app's own
        	// package. This activity is not finished here.
        	Settings.ischnagepattner = false;
        	Intent lockIntent = new Intent(getApplicationContext(),PatternScreen.class);
        	lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        	lockIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        	lockIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        	lockIntent.putExtra("PAKAGENAME",getPackageName());
            startActivity(lockIntent);
        	

        }
    });
   
}
/**
 * The package is re-read from the intent. Only when this app itself was locked does it restart at
 * SplashScreen. For other apps nothing happens, and remove() alone reveals the app underneath.
 */
private void lock() {
	String pkgname = getIntent().getExtras().getString("PAKAGENAME");
	
    if (pkgname.equalsIgnoreCase(getApplicationContext().getPackageName())) {
    	Intent intent1 = new Intent(getApplicationContext(),SplashScreen.class);
    	intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	startActivity(intent1);
	}

}
/**
 * Adds a full-size Preview to the layout frame and keeps the screen on. jpegCallback saves each
 * captured frame through SaveImageTask, tagged with the shortened app name.
 */
private void GetcameraAll_ID() {
	

	surfaceView = (SurfaceView)view.findViewById(R.id.surfaceView);
	preview=new Preview(this,surfaceView);
	preview.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
	frameLayout = (FrameLayout)view.findViewById(R.id.layout);
	frameLayout.addView(preview);
	preview.setKeepScreenOn(true);
	jpegCallback = new Camera.PictureCallback() {
		
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			 new SaveImageTask(data,getApplicationContext(),getAppname());	
		}
	};
	
}
/**
 * Names longer than 10 characters become their first 8 plus "..". For example, "Messenger Lite"
 * (14 chars) becomes "Messenge..". An unknown package gives "".
 */
public String getAppname() {
		String appsname = "";
		try {
			final PackageManager pm = getPackageManager();
				String	appName = (String) pm.getApplicationLabel(pm.getApplicationInfo(pkgname, PackageManager.GET_META_DATA));
				if (appName.length() > 10) {
					appsname = appName.subSequence(0, 8) + "..";
				} else {
					appsname = appName;
				}
		} catch (final NameNotFoundException e) {
		}
		return appsname;
	}

/**
 * Runs only with the intruder setting on. A photo is taken on the failure that pushes the count
 * above the stored limit. Example with limit 2: failures 1 and 2 take nothing, and failure 3 (3 >
 * 2) takes a picture and resets the count to -99999.
 */
private void takeselfefromcamera() {
	if (Saveboolean.getbooleandata(getApplicationContext(),"INTRUDERSELFE")) { 
	  	incorrectAttwmpt ++;
	  	if (incorrectAttwmpt > Saveboolean.get_incorrectpass(getApplicationContext())) {
	  		incorrectAttwmpt =-99999;
	  		new TakePicture(jpegCallback, changepincode);  
		}
	 	
	}
}
	@Override
    protected void onDestroy() {
    	// The camera is released before the activity's own teardown.
    	Preview.relasecamera();
        super.onDestroy();
    }

}
