/*
 * Hosts the main screen: a drawer layout with a toolbar and a three-page ViewPager whose pages are
 * Hide_ImageAlbumActivity, Installapplication and MenuSettings. onCreate first stores the activity
 * in a static field that other methods reach it through. It then deletes stored files when the
 * locked-app database is empty, records the home launcher package once, and advances the
 * rate-dialog counter before wiring the views. The pager setup and the ad loading are deferred to
 * timers that hop back onto the UI thread. Page changes drive the search bar and a one-time
 * overlay-permission dialog, and back presses follow a two-press exit rule.
 */
package com.telterio.navation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cleanwiz.applock.ui.widget.actionview.ActionView;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.Applications;
import com.telterio.applock.ApplockUtility;
import com.telterio.applock.Changepincode;
import com.telterio.applock.Installapplication;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.telterio.applock.SerchListView;
import com.telterio.dilog.Forget_password_Help;
import com.telterio.dilog.LodingAdsDilog;
import com.telterio.dilog.PermationDilog;
import com.telterio.dilog.RatePoup;
import com.telterio.settings.Launcheractivity;
import com.telterio.settings.MenuSettings;
import com.telterio.settings.Settings;
import com.telterio.settings.SplashScreen;
import com.telterio.showhideimage.Hide_ImageAlbumActivity;
import com.mivino.IntruderSelfe.HackAppPakageDB;
import com.renbeza.recyleview.Recyleviewmain;
import com.renbeza.serviceslock.AppCheckServices;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.zalronia.gallerylock.games2play.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.zhanghai.android.patternlock.PatternScreen;

public class MainActivity extends AppCompatActivity {
    /**
     * Set in onCreate before anything else reads it, so it holds the most recently created
     * instance; static code such as startappfullads and the timer callbacks reach the activity
     * through it.
     */
    public static MainActivity mainActivity;
    public static DrawerLayout mDrawerLayout;
    LinearLayout layout;
    /**
     * Display size in pixels, read from the default display in onCreate; it stays 0 until onCreate
     * has run and is refreshed only when onCreate runs again.
     */
    public static int width;
    public static int height;
    public static boolean iscloseapp = true;
    ImageView serchapp;
    TabLayout tabLayout;
    ViewPager viewPager;
    SerchListView serchListView;
    ImageView backserch;
    ImageView cleartext;
    EditText sertext;
    ImageView help_forgeppassword;
    /**
     * Name of the selected page: "Vault", "APPLOCK" or "MOREOPTION" as set by onPageSelected, or
     * the ACTIVITYNAME extra from the launching intent.
     */
    String IsSelectedTab = "Vault";
    long duration = 300;
    long durationS = 160;
    float alpha = (float) 0.3;
    public static int privas_pro_imag = 0;
    public static int privas_pro_video = 0;
    public ActionView actionView;
    public static ArrayList<Applications> arrlist = new ArrayList<Applications>();
    public static ArrayList<Applications> arrlist_totalapps = new ArrayList<Applications>();
      /**
       * Holds the ad from the latest startappfullads call; the load callback shows this same
       * object.
       */
      public static StartAppAd startAppAd;
    private View popView;
    private ScaleAnimation pop_in;
    private ScaleAnimation pop_out;
    private int STORAGE_PERMISSION_CODE = 23;
    @SuppressLint("NewApi")
	@Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navationlayout);

        // An ACTIVITYNAME extra replaces the default page name; the string concatenation turns a
        // missing key into the text "null" instead of a null reference.
        Intent in=getIntent();
        Bundle b =	in.getExtras();
        if(b!=null)
        {
            IsSelectedTab=""+b.getString("ACTIVITYNAME");
        }
        // Assigned before deletesavefile, KillAllActivity and get_home_pkg run, so each of them
        // sees this instance.
        mainActivity=this;
        deletesavefile();
        KillAllActivity.kill_activity(mainActivity);

        // Resolves which app currently answers the HOME intent. The package is saved only while
        // the stored value is still empty, so the first launcher recorded stays even if a
        // different one resolves on later launches.
        Intent i = new Intent( Intent.ACTION_MAIN);
        i.addCategory( Intent.CATEGORY_HOME);
        ResolveInfo rI = getPackageManager().resolveActivity(i,PackageManager.MATCH_DEFAULT_ONLY);
        String nameOfLauncherPkg = rI.activityInfo.packageName;
        if(get_home_pkg(mainActivity).equalsIgnoreCase("")){
            save_home_pkg(nameOfLauncherPkg);
        }

        // The rate counter moves only when the RATE_DILOG flag is set and
        // SplashScreen.isratedilosow is true; Ratedilog holds the counting rule.
        try {
            if (Saveboolean.getbooleandata(this,"RATE_DILOG")) {
                if(SplashScreen.isratedilosow)
                {
                    Ratedilog();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
     poupmenuslcick();
        Display display = getWindowManager().getDefaultDisplay();
        width=display.getWidth();
        height=display.getHeight();
        actiobar();
        mDrawerLayout=(DrawerLayout) findViewById(R.id.drawer_layout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        serchapp=(ImageView) findViewById(R.id.serchapp);
        layout=(LinearLayout)findViewById(R.id.linearLayout_search);
        // SerchListView runs the search bar animation used by actionbatIconchange; it is created
        // before any page change can call that method.
        serchListView=new SerchListView(this);
        backserch=(ImageView)findViewById(R.id.image_search_back);
        sertext=(EditText)findViewById(R.id.editText1);
        cleartext=(ImageView)findViewById(R.id.clearSearch);
        help_forgeppassword=(ImageView) findViewById(R.id.help_forgeppassword);

        serchapp.setVisibility(View.GONE);

        // Re-reads the same drawer view with a type check before attaching the listener; none of
        // the four listener callbacks does any work.
        View wrappedView = findViewById(R.id.drawer_layout);
        if (wrappedView != null && wrappedView instanceof DrawerLayout){
            mDrawerLayout = (DrawerLayout)wrappedView;
            mDrawerLayout.setDrawerListener(new  DrawerLayout.DrawerListener() {

                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {


                }
                @Override
                public void onDrawerOpened(View drawerView) {

                }
                @Override
                public void onDrawerClosed(View drawerView) {

                }
                @Override
                public void onDrawerStateChanged(int newState) {


                }
            });
        }
        // The pager and tabs are built 10 ms later on the UI thread rather than inside onCreate.
        // Until that runs, viewPager has no adapter and tabLayout is still null.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        setupViewPager(viewPager);
                    }
                });
            }
        },10);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 1 turns the search bar on and every other page turns it off. For example,
                // swiping from page 1 to page 2 hides the keyboard and plays the HIDE animation.
                if (position == 1) {
                    actionbatIconchange(true);
                } else {
                    actionbatIconchange(false);
                }
                if (position == 0) {
                    IsSelectedTab = "Vault";
                } else if (position == 1) {
                    IsSelectedTab = "APPLOCK";
                    // The overlay-permission dialog opens only when the overlay check fails,
                    // AppCheckServices reports running, and Launcheractivity.drawover is 1.
                    // drawover is cleared first, so the dialog appears once until drawover is 1
                    // again. A NullPointerException from these checks is swallowed.
                    try {
                        if (!ApplockUtility.chake_overlay(mainActivity)
                                && (AppCheckServices.IsservicesRunning)) {
                            if (Launcheractivity.drawover == 1) {
                                Launcheractivity.drawover = 0;
                                openoverDraw();
                            }
                        }
                    } catch (NullPointerException e) {

                    }
                } else if (position == 2) {
                    IsSelectedTab = "MOREOPTION";
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The no-title feature is requested before show(), because window features must be set
        // before the dialog content is installed; the transparent background is applied after
        // show().
        help_forgeppassword.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Forget_password_Help forget_password_Help=new Forget_password_Help(mainActivity, false);
                forget_password_Help.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                forget_password_Help.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                forget_password_Help.show();
                forget_password_Help.setCanceledOnTouchOutside(false);
                forget_password_Help.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        });
        // Starts the ad chain: SplashScreenAds waits 500 ms, startappfullads loads an ad, and
        // ShowAdsDialog displays it.
        SplashScreenAds();

    }
    /**
     * Shows PermationDilog without a title bar and with a transparent window background; touches
     * outside the dialog do not dismiss it.
     */
    public void openoverDraw(){
        final  PermationDilog onbackpress_Add=new PermationDilog(mainActivity);
        onbackpress_Add.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        onbackpress_Add.show();
        onbackpress_Add.setCanceledOnTouchOutside(false);
        onbackpress_Add.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
    }
    /**
     * Registers the three pages with their titles in order, attaches the adapter and then links
     * the tabs. setupTabIcons must come last because it needs the tabs that setupWithViewPager
     * creates.
     */
    public void setupViewPager(ViewPager viewPager) {
        DesignDemoPagerAdapter adapter = new DesignDemoPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new Hide_ImageAlbumActivity(),getResources().getString(R.string.image_V));
        adapter.addFragment(new Installapplication(),getResources().getString(R.string.video_V));
        adapter.addFragment(new MenuSettings(),getResources().getString(R.string.privateFiles));
        viewPager.setAdapter(adapter);
         tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();
    }
    /**
     * getCount and getPageTitle read the lists filled by addFragment, but getItem builds a new
     * fragment from its own switch. The order of the addFragment calls must therefore match cases
     * 0, 1 and 2, and any other position returns null.
     */
    static class DesignDemoPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        public DesignDemoPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
        	Fragment fragment = null;
            switch (position) {
			case 0:
				fragment = new Hide_ImageAlbumActivity();
				break;
			case 1:
				fragment = new Installapplication();				
				break;
			case 2:
				fragment = new MenuSettings();				
				break;
			}
            return fragment;            
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }   
        
       
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
    

    /**
     * Leaves every menu item to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }
    /**
     * Inflates no menu and returns the default result.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
		return super.onCreateOptionsMenu(menu);

	}
    /**
     * Only back is reported as handled; other keys go to the default handling. Back is routed
     * through onBackPressed so the two-press exit rule applies.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
		if (keyCode == KeyEvent.KEYCODE_BACK){
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	  /**
	   * Counts back presses within the 1.5 s window opened by the first press; the toast's delayed
	   * task and an open drawer both reset it to 0.
	   */
	  int countonbackpress=0;
	    @Override
		public void onBackPressed() {
	    	countonbackpress++;
			if(mDrawerLayout.isDrawerOpen(GravityCompat.START)){
	    		countonbackpress=0;
	    		mDrawerLayout.closeDrawer(Gravity.LEFT);
	    		
			}else if(countonbackpress ==2){
				Intent i = new Intent( Intent.ACTION_MAIN);
		        i.addCategory( Intent.CATEGORY_HOME);
		        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        startActivity(i);
		        finish();
			}else {
				// The null check stops a second toast and timer from starting while the first
				// window is still open.
				if(msg==null){
					msg= Toast.makeText(getApplicationContext(), Launcheractivity.getallstring(mainActivity, R.string.Press_again_to_exit) , Toast.LENGTH_LONG);
					msg.show();
					new Handler().postDelayed(new Runnable() {	
						@Override
						public void run() {
							msg.cancel();
							msg=null;
							countonbackpress=0;
						}
					}, 1500);
				}
			}
		}
	    /**
	     * Non-null only while the exit toast's 1500 ms window is open.
	     */
	    private Toast msg;
	    @SuppressLint("NewApi")
		private void poupmenuslcick(){
	    	 actionView=(ActionView)findViewById(R.id.btn_more);
	    	actionView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Hide_ImageAlbumActivity.hide_ImageAlbumActivity.btnClickMore();
				}
			});
	    	 ImageView naddBtn=(ImageView)findViewById(R.id.nadd);
	    	 naddBtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent fromgallaryIntent=new Intent(MainActivity.this, Recyleviewmain.class);
		    			fromgallaryIntent.putExtra("ACTIVITYNAME", "image");
						startActivity(fromgallaryIntent);
					}
				});
		  }
		@Override
		protected void onPause() {
			super.onPause();
		}
		/**
		 * The LOCKTYPE flag picks the lock screen. true clears Settings.ischnagepattner and opens
		 * PatternScreen; false opens Changepincode. Both receive this app's own getPackageName()
		 * under PAKAGENAME and are reordered to the front without animation.
		 */
		private void blockActivity(String  PakageName) {
			if (Saveboolean.getbooleandata(getApplicationContext(), "LOCKTYPE")) {
				Settings.ischnagepattner=false;
				Intent lockIntent = new Intent(getApplicationContext(), PatternScreen.class);
				lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				lockIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				lockIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				lockIntent.putExtra("PAKAGENAME", getPackageName());
				startActivity(lockIntent);
			} else {
				Intent lockIntent = new Intent(getApplicationContext(), Changepincode.class);
				lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				lockIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				lockIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				lockIntent.putExtra("PAKAGENAME", getPackageName());
				startActivity(lockIntent);
			}
		}
	    @SuppressLint("NewApi")
		private void actiobar(){
	    // code start for action bar
			Toolbar toolbar =(Toolbar)findViewById(R.id.toolbar) ;
			setSupportActionBar(toolbar);
			ActionBar	actionBar=getSupportActionBar();
			// The toolbar shows a custom view from actionbar_layout_for_all with the image icon
			// and a title.
			View mCustomView = LayoutInflater.from(this)
			        .inflate(R.layout.actionbar_layout_for_all, null);
			TextView  mTitleTextView = (TextView) mCustomView.findViewById(R.id.screen_title);
			ImageView imageView=(ImageView) mCustomView.findViewById(R.id.imageView2);
			imageView.setImageResource(R.drawable.imageicon);
			String message=Launcheractivity.getallstring(mainActivity, R.string.image_V);
			// Titles longer than 12 characters are cut to their first 9 plus "...", so a
			// 15-character title becomes 12 characters; shorter titles are used as they are. The
			// title view is then set to GONE, so only the icon shows.
			if(message.length()>12){
				mTitleTextView.setText(Launcheractivity.getallstring(mainActivity, R.string.image_V).substring(0,9)+"...");
			}else{
				mTitleTextView.setText(Launcheractivity.getallstring(mainActivity, R.string.image_V));
			}
			mTitleTextView.setVisibility(View.GONE);
			getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			getSupportActionBar().setCustomView(mCustomView);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
	    	actionBar.setDisplayHomeAsUpEnabled(true);	    	
	    	// Status bar colouring runs only on API 21 and above (SDK_INT > KITKAT). Clearing the
	    	// translucent flag and enabling system-bar drawing lets setStatusBarColor take effect.
	    	// M and above use R.color.status, while 21 and 22 use R.color.status_transpraint.
	    	if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT){
	    			Window window = getWindow();
					window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
					window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						window.setStatusBarColor(getResources().getColor(R.color.status));
				    } else {
						window.setStatusBarColor(getResources().getColor(R.color.status_transpraint));
				    }
	    	}
		}
		/**
		 * Counts launches in Saveboolean's rate count. Below 5 the count goes up by one; at
		 * exactly 5 the rating popup shows and the count returns to 0. Example: a stored 4 becomes
		 * 5 on this launch, and the next launch shows the popup and stores 0.
		 */
		private void Ratedilog() throws PackageManager.NameNotFoundException {
        	int count=Saveboolean.get_rate_count(getApplicationContext());
        	if(count==5) {
                	final RatePoup onbackpress_Add = new RatePoup(this);
        			onbackpress_Add.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        			onbackpress_Add.show();       			
        			onbackpress_Add.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000"))); 
        			Saveboolean.Save_rate_Count(getApplicationContext(), 0);
        	}else {
        		count= Saveboolean.get_rate_count(getApplicationContext())+1;
        		Saveboolean.Save_rate_Count(getApplicationContext(), 0);
        		Saveboolean.Save_rate_Count(getApplicationContext(), count);
        	}
        }
		/**
		 * Stores the launcher package in the private PROJECT_NAME preferences under LAUNCHERPKG.
		 * commit() writes synchronously, so get_home_pkg reads the new value as soon as this
		 * returns.
		 */
		public void save_home_pkg(String launcherpkg) {   
	        SharedPreferences preferences = getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
	        SharedPreferences.Editor editor = preferences.edit();   
	        System.out.println("game coin here save" +launcherpkg);
	        editor.putString("LAUNCHERPKG", launcherpkg);   
	        editor.commit(); 
		}
	    /**
	     * Returns the empty string when nothing was saved, which onCreate treats as "not recorded
	     * yet".
	     */
	    public static String get_home_pkg(Context cActivity) {  
	        return cActivity.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).getString("LAUNCHERPKG","");  
		}
		/**
		 * Acts only when HackAppPakageDB lists no locked apps: it then clears that database and
		 * deletes each entry directly inside Utility.pathdata_selfe. Subfolders are not descended
		 * into. Any RuntimeException, including the one a null list() result would cause, is
		 * caught and ignored.
		 */
		private void deletesavefile(){
			try {
				HackAppPakageDB hackAppPakageDB=new HackAppPakageDB(getApplicationContext());
				if(hackAppPakageDB.getAllLockedapp().size()==0) {
					hackAppPakageDB.clearDatabase();
					File myDir_Log = new File(Utility.pathdata_selfe);
					if(myDir_Log.isDirectory()) {
						String[] children;
						children = myDir_Log.list();
						for (int i = 0; i < children.length; i++) {
							new File(myDir_Log, children[i]).delete();
						}
					}
				}
			}catch (RuntimeException e){
				System.out.println("");
			}
		}
	/**
	 * Replaces each of the three tabs with a custom_tab TextView that has a title and a top icon.
	 * getTabAt(0) to getTabAt(2) rely on exactly the three pages added in setupViewPager.
	 */
	private void setupTabIcons() {
		 View tab1 = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
	        ((TextView) tab1).setText(getResources().getString(R.string.Vault_Actionbar));
	        ((TextView) tab1).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tabimagexml, 0, 0);
	        tabLayout.getTabAt(0).setCustomView(tab1);

	        View tab2 = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
	        ((TextView) tab2).setText(getResources().getString(R.string.Applock));
	        ((TextView) tab2).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tabapplocxml, 0, 0);
	        tabLayout.getTabAt(1).setCustomView(tab2);

	        View tab3 = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
	        ((TextView) tab3).setText(getResources().getString(R.string.action_settings));
	        ((TextView) tab3).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tabsettingxml, 0, 0);
	        tabLayout.getTabAt(2).setCustomView(tab3);
	        
    }
	/**
	 * true (page 1) plays the ALLAPP search animation. false hides the soft keyboard through
	 * backserch's window token and then plays HIDE. The search icon ends up invisible in both
	 * cases.
	 */
	private void actionbatIconchange(boolean Isvisible) {
		if(Isvisible){
			serchapp.setVisibility(View.INVISIBLE);  
    	    serchListView.serchanimation(layout,backserch,sertext,cleartext,"ALLAPP");
		}else{
			
			 InputMethodManager imm = (InputMethodManager) MainActivity.mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		     imm.hideSoftInputFromWindow(backserch.getWindowToken(), 0);
		     serchListView.serchanimation(layout,backserch,sertext,cleartext,"HIDE");
			 serchapp.setVisibility(View.INVISIBLE);  
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
	}

	  /**
	   * Creates a new ad in the static startAppAd field and loads it. When an ad arrives, the
	   * current mainActivity shows it through ShowAdsDialog, and an IllegalStateException there is
	   * ignored; a failed load does nothing.
	   */
	  public static void startappfullads(final Context activity) {
	    	  startAppAd= new StartAppAd(activity);
	          startAppAd.loadAd(new AdEventListener() {
				    @Override
				    public void onReceiveAd(Ad ad) {
				        try{
				        	mainActivity.ShowAdsDialog(startAppAd);
				        }catch (IllegalStateException e){
				        	
				        }
				    }
				    @Override
				    public void onFailedToReceiveAd(Ad ad) {
				    	
				    }
	          });
	      }
   
    
    /**
     * Starts LodingAdsDilog as a loading screen, then 500 ms later, on the UI thread, finishes it
     * through its static instance and shows the loaded ad. If a NullPointerException occurs before
     * the timer is scheduled, the loading screen is closed if it exists.
     */
    @SuppressWarnings("unused")
    private void ShowAdsDialog(final StartAppAd startAppAd) {
	    try{
		        Intent loadingIntent = new Intent(this, LodingAdsDilog.class);
				loadingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				loadingIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				loadingIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);				
				startActivity(loadingIntent);
				Timer timer = new Timer();
				timer.schedule(new TimerTask() {				
					@Override
					public void run() {
						MainActivity.mainActivity.runOnUiThread(new Runnable() {					
							@Override
							public void run() {
								if(LodingAdsDilog.lodingAdsDilog!=null){
									LodingAdsDilog.lodingAdsDilog.finish();
								}
								if(startAppAd!=null){
									startAppAd.showAd();
								}
							}
						});
					}        	
				},500);				
		}catch (NullPointerException e){
			if(LodingAdsDilog.lodingAdsDilog!=null){
				LodingAdsDilog.lodingAdsDilog.finish();
			}

		}    	
    }

    /**
     * Waits 500 ms on a timer thread, then switches to the UI thread to start the ad load with the
     * application context.
     */
    private void SplashScreenAds(){
    	Timer timer2= new Timer();
    	timer2.schedule(new  TimerTask() {					
				@Override
				public void run() {
					MainActivity.mainActivity.runOnUiThread(new Runnable() {					
						@Override
						public void run() {
							startappfullads(getApplicationContext());
						}
					});
				}        	
			},500);
     }
 
}
