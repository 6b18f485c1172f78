/*
 * Shows a pattern-unlock screen for the app whose package name arrives in the "PAKAGENAME" intent
 * extra, and reports success through a local broadcast. Each onResume calls displayAlert, which
 * inflates a fresh lock view and attaches it either inside this activity or as a separate overlay
 * window through the static WindowManager wm; remove() and onPause detach it again and clear wm. A
 * drawn pattern is hashed through PatternUtils and compared with the stored string: a match runs
 * onConfirmed, a mismatch shows an error and clears the grid after 500 ms. Fingerprint sign-in
 * runs alongside on API 23 and up, wrong attempts can trigger a camera capture, and a native ad
 * may replace the centre icon. The static fields basePatternActivity, wm, view and pkgname are
 * shared so that static remove() works without an instance, and displayAlert must run before the
 * view fields are used.
 */
package me.zhanghai.android.patternlock;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.telterio.applock.ApplockUtility;
import com.telterio.applock.Buttonclick;
import com.telterio.applock.Changepincode;
import com.telterio.applock.DataBaseUnlockapp;
import com.telterio.applock.Finger_Utility;
import com.telterio.applock.HomeWatcher;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.OnHomePressedListener;
import com.telterio.applock.Saveboolean;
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
import com.zalronia.gallerylock.games2play.R;

import java.util.List;

/**
 * Acts as the PatternView listener, so drawing callbacks arrive in onPattern*, and as the native
 * ad listener for the shared lock-screen ad kept in UpdateService.
 */
public class PatternScreen extends Activity implements PatternView.OnPatternListener , NativeAdListener{
    /**
     * Latest instance, set at the start of onCreate; static remove() and several preference calls
     * go through it, so it is null until the first onCreate.
     */
    public static PatternScreen basePatternActivity = null;

    boolean clickbutton = true;
    /**
     * Name of the blocked activity.
     */
    public static final String BlockedActivityName = "locked activity name";

    /**
     * The blocked package name.
     */
    public static final String BlockedPackageName = "locked package name";

    /**
     * The broadcast action sent when the user passed the test and the locked
     * application may be opened.
     * The package name of this application is put in the extra {@link #EXTRA_PACKAGE_NAME}.
     */
    public static final String ACTION_APPLICATION_PASSED = "com.echessa.designdemo.applicationpassedtest";

    /**
     * Extra data: Package name of the application
     */
    public static final String EXTRA_PACKAGE_NAME = "com.inglax.AppzLock.extra.package.name";
    /**
     * Wait in milliseconds before a wrong pattern is wiped from the grid; used only by
     * postClearPatternRunnable.
     */
    private static final int CLEAR_PATTERN_DELAY_MILLI = 500;
    protected TextView mMessageText;
    protected PatternView mPatternView;
    protected LinearLayout mButtonContainer;
    protected Button mLeftButton;
    protected Button mRightButton;
    /**
     * Created anew by each fingerprint_chake call; cancelling it stops the current fingerprint
     * listen. It stays null when fingerprint sign-in never started, which is why every use checks
     * for null.
     */
    private CancellationSignal mCancellationSignal;
    /**
     * Screen size in pixels, read in onCreate before displayAlert uses it as the lock window size;
     * resize_circle reads it again.
     */
    int height;
    int width;
    FingerprintManager.AuthenticationCallback mAuthenticationCallback;

    /**
     * Static so that remove() can detach the overlay without an instance. A non-null value means
     * displayAlert ran and the view has not been removed yet.
     */
    public static WindowManager wm;
    public static View view;
    /**
     * Rebuilt on every displayAlert call, then reused for whichever attach route is taken.
     */
    WindowManager.LayoutParams params;
    static LinearLayout bglayoit;
    RelativeLayout uparlayout;
    /**
     * Package being locked, read from the intent in displayAlert. Comparing it with this app's own
     * package name decides between in-activity and overlay display, and whether remove() calls
     * removeViewImmediate.
     */
    static String pkgname="";
    public static Bitmap bitmap;
    Drawable icon;
    ImageView circelImageview;
    ImageView lineImageview;
    ImageView circleimage_view;
    ImageView iconbgcircel;
    ImageView fingerprint;
    protected LinearLayout linerlayout;
    ImageView addopenbutton;
    static HomeWatcher mHomeWatcher;
    ImageView appiconC;
    TextView appnameC;
    private LinearLayout adView;
    FrameLayout frameLayout;
    private NativeAdLayout nativeAdLayout;
    private Animation pullanima;
    ImageView appiconUper;
    TextView appnameUper;
    Typeface custom_font;

    //*******************************************pandulum**************************************************
    PopupWindow dialog;
    LinearLayout dialog_layout;
    private View popView;
    public ActionView actionView;
    private View pop_background;
    private ScaleAnimation pop_in;
    private ScaleAnimation pop_out;


    //*********************************************Camera All view id*********************************************
    public SurfaceView surfaceView;
    public Preview preview;
    public Camera.PictureCallback jpegCallback;
    /**
     * One shared instance, so removeCallbacks can cancel a pending clear that postDelayed
     * scheduled earlier.
     */
    private final Runnable clearPatternRunnable = new Runnable() {
        public void run() {
            mPatternView.clearPattern();
        }
    };
    /**
     * Counts displayAlert calls for the life of this instance.
     */
    int counte = 0;
    String pkganem = "com.telterio.theam";
    long duration = 300L;
    /**
     * Length in milliseconds of the pop-in and pop-out scale animations of the option menu.
     */
    long durationS = 160L;
    float alpha = 0.3f;
    public LinearLayout animationlinearLayout;

    /**
     * Wrong tries counted toward intruder capture. After a picture it drops to -99999, so in
     * practice no further picture is taken by this instance.
     */
    int incorrectAttwmpt = 0;


    /**
     * Registers this instance, closes any open Changepincode screen, sets a black status bar,
     * locks portrait and records the screen size. It starts a home-key watcher whose callbacks
     * cancel fingerprint listening and call remove(). The lock view itself is not built here;
     * onResume builds it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         // Must be set before anything below can reach remove(), which reads basePatternActivity.
         basePatternActivity= this;
        Changepincode.remove();
        KillAllActivity.kill_activity(basePatternActivity);
        if (Changepincode.changepincode != null) {
            Changepincode.changepincode.finish();
        }
        // Only above KitKat, because setStatusBarColor and the system bar background flag exist
        // from Lollipop on.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#000000"));
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;

        // This is a local variable with the same name as the static field, so the static field is
        // not assigned here.
        HomeWatcher mHomeWatcher = new HomeWatcher(PatternScreen.this);
        mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {
            @Override
            public void onHomePressed() {

                // Cancelling first releases the fingerprint sensor before the view goes away;
                // onResume later restarts listening because the signal now reports cancelled.
                if (mCancellationSignal!=null){
                    mCancellationSignal.cancel();
                }
                PatternScreen.remove();
            }

            @Override
            public void onHomeLongPressed() {

                if (mCancellationSignal!=null){
                    mCancellationSignal.cancel();
                }
                PatternScreen.remove();
            }
        });
        mHomeWatcher.startWatch();
        try {
             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                ActionBar actionBar = getActionBar();
                actionBar.hide();
             }
        } catch (Exception | OutOfMemoryError e) {
        } // getActionBar() may return null.


    }
    /**
     * Does nothing unless wm is set. It calls removeViewImmediate only when the overlay check
     * passes and the locked package is not this app, the same condition under which displayAlert
     * used wm.addView; otherwise the view lives in the activity content and goes when the activity
     * finishes. Any exception is ignored.
     */
    public static void remove() {
        try {
            if (wm!=null) {
                if (ApplockUtility.chake_overlay(basePatternActivity) && !pkgname.equalsIgnoreCase(basePatternActivity.getApplicationContext().getPackageName())) {
                    wm.removeViewImmediate(view);

                }
                // Clearing wm makes later calls no-ops, so the home press, back, fingerprint
                // success and pattern success paths can each call remove() without a second
                // removal or a second finish.
                wm = null;
                basePatternActivity.finish();
            }
        } catch (Exception e) {

        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * On API 19 and up, back cancels fingerprint listening, launches the home screen and closes
     * the lock. On API 18 and below the super call is skipped too, so back does nothing.
     */
    @Override
    public void onBackPressed() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            super.onBackPressed();
            if (mCancellationSignal!=null){
                mCancellationSignal.cancel();
            }
            Intent mIntent = new Intent();
            // Going to the home screen rather than back keeps the locked app from showing once the
            // lock closes.
            mIntent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mIntent);
            finish();
            PatternScreen.remove();
            KillAllActivity.chake_and_kill_activity();

        }
    }

    /**
     * Needed when the user starts a new stroke within 500 ms of a wrong one; otherwise the pending
     * clear would wipe the new stroke.
     */
    protected void removeClearPatternRunnable() {
        mPatternView.removeCallbacks(clearPatternRunnable);


    }

    /**
     * Removing first keeps at most one clear pending. For example, with two wrong patterns 300 ms
     * apart, the grid clears 500 ms after the second one, not 200 ms after it.
     */
    protected void postClearPatternRunnable() {
        removeClearPatternRunnable();
        mPatternView.postDelayed(clearPatternRunnable,
                CLEAR_PATTERN_DELAY_MILLI);
    }

    /**
     * On an unknown package it shows a toast and returns whatever the icon field last held, which
     * is null if no lookup has succeeded yet.
     */
    private Drawable geticonfrompakagename(String paString) {
        try {
            icon = getPackageManager().getApplicationIcon("" + paString);
        } catch (PackageManager.NameNotFoundException e) {
            Toast mToast = Toast.makeText(this, "error in getting icon", Toast.LENGTH_SHORT);
            mToast.show();
            e.printStackTrace();

        }
        return icon;

    }

    /**
     * Builds and shows the lock UI. It reads the package, drops any earlier view, picks the window
     * type, sizes the params to the screen, and inflates and themes the layout. Then it fills in
     * icon and label, optionally starts fingerprint and camera, attaches the view, builds the menu
     * and may open a full-screen ad. A package that is not installed makes settextview throw,
     * which ends this method before the view is attached.
     */
    public void displayAlert(Context context) throws PackageManager.NameNotFoundException {
        // Incremented first, so the count includes calls that later throw.
        counte++;

        // The intent must carry extras, and this key is expected to hold the locked package name.
        pkgname = getIntent().getExtras().getString("PAKAGENAME");
        System.out.print("pppspppp000==" + pkgname);
        // Since onPause clears wm, this usually does nothing on a resume after a pause. If wm is
        // still set, it removes the old overlay and also finishes the activity.
        PatternScreen.remove();
        final int LAYOUT_FLAG;
        // TYPE_SYSTEM_ALERT cannot be used for app overlays from Android O on, so
        // TYPE_APPLICATION_OVERLAY takes its place there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // The width and height given here are replaced just below by the pixel size from onCreate.
        // With NOT_FOCUSABLE and NOT_TOUCH_MODAL, the window takes no key focus and passes touches
        // outside its bounds to windows behind it.
        params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.FILL_PARENT,
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSPARENT);
        params.screenOrientation = getDeviceDefaultOrientation(context);
        params.width = width;
        params.height = height;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER;
        LayoutInflater factory = LayoutInflater.from(context.getApplicationContext());
        view = factory.inflate(R.layout.pattanerforall, null);
        // The stored theme number indexes Utility.colorname, so it must stay within that array's
        // bounds.
        view.setBackgroundColor(Color.parseColor(Utility.colorname[Saveboolean.get_classic_no_theam(getApplicationContext())]));

        addopenbutton =(ImageView)view.findViewById(R.id.addclickbutton);
        bglayoit = (LinearLayout) view.findViewById(R.id.multiop);
        uparlayout = (RelativeLayout) view.findViewById(R.id.uperlayout);
        linerlayout=(LinearLayout)view.findViewById(R.id.top888_area2);
        mMessageText = (TextView) view.findViewById(R.id.pl_message_text);
        mPatternView = (PatternView) view.findViewById(R.id.pl_pattern);
        mButtonContainer = (LinearLayout) view.findViewById(R.id.pl_button_container);
        mLeftButton = (Button) view.findViewById(R.id.pl_left_button);
        mRightButton = (Button) view.findViewById(R.id.pl_right_button);
        fingerprint = (ImageView) view.findViewById(R.id.fingerprint);
        animationlinearLayout=(LinearLayout)view.findViewById(R.id.maintlayout);
        iconbgcircel=(ImageView)view.findViewById(R.id.iconbg_circel);
        mMessageText.setVisibility(View.VISIBLE);
        appiconC=(ImageView)view.findViewById(R.id.appiconset);
        appnameC=(TextView)view.findViewById(R.id.appname);
        appiconUper=(ImageView)view.findViewById(R.id.appiconuper);
        appnameUper=(TextView)view.findViewById(R.id.appnameuper);
        // The centre icon shows by default. Both icons are filled now, but the upper icon and name
        // stay hidden until inflateAd swaps them in when an ad arrives.
        appiconC.setVisibility(View.VISIBLE);
        appiconUper.setVisibility(View.GONE);
        appnameUper.setVisibility(View.GONE);
        setimageview(appiconC);
        setimageview(appiconUper);
        settextview(appnameUper,pkgname);
        // Fingerprint only when enabled in preferences and while not changing the pattern. The
        // inner check keeps FingerprintManager, an API 23 class, from running on older systems.
        if (Saveboolean.getbooleandata(basePatternActivity, "FINGERPRINT") && !Settings.ischnagepattner) {
             if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                fingerprint_chake();
            }
        }
        // jpegCallback and preview are created only here, so they stay null unless intruder
        // capture is enabled. takeselfefromcamera checks the same flag before using them.
        if (Saveboolean.getbooleandata(basePatternActivity, "INTRUDERSELFE")) {

            GetcameraAll_ID();
            CameraUtility.setCamera(basePatternActivity, preview);

        }
        // The open button is hidden when the lock guards this app itself.
        if (pkgname.equalsIgnoreCase(getApplicationContext().getPackageName())){

            addopenbutton.setVisibility(View.GONE);

        }else {
            addopenbutton.setVisibility(View.VISIBLE);
        }
        // Locking this app, or lacking the overlay permission, puts the lock inside this
        // activity's window. Otherwise it becomes a separate overlay through wm. remove() and
        // onPause rely on this same split.
        if (pkgname.equalsIgnoreCase(getApplicationContext().getPackageName())) {
            addContentView(bglayoit, params);

        } else {
            if (!ApplockUtility.chake_overlay(basePatternActivity)) {
                addContentView(bglayoit, params);

            } else {
                wm.addView(bglayoit, params);
            }

        }
        // A NullPointerException while building the menu is ignored, so the lock still shows
        // without a menu.
        try {
            poupmenuslcick();
        }catch (NullPointerException n){}
//---------------------add full add-------------------------------------------------------
        if (FulladdDisplay.getLastFullAdsTime(getApplicationContext()) == 0) {
            FulladdDisplay.saveLastFullAdsTime(PatternScreen.this, System.currentTimeMillis());
        } else {
            long threeHourMillis = 10800000; // Total milliseconds in 3 hours
            long currentTime = System.currentTimeMillis();
            long lastadtime = currentTime - FulladdDisplay.getLastFullAdsTime(getApplicationContext());
            if (lastadtime > threeHourMillis) {
                if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false)) {
                    Intent intent = new Intent(PatternScreen.this, FulladdDisplay.class);
                    startActivity(intent);

                    // The time is stored only when an ad actually opens, so a resume without
                    // network tries again on the next resume.
                    FulladdDisplay.saveLastFullAdsTime(PatternScreen.this, System.currentTimeMillis());
                }
            }
        }


    }
    /**
     * The image is null if the package icon lookup has never succeeded.
     */
    public void setimageview(ImageView appicon) {
        appicon.setImageDrawable(geticonfrompakagename(pkgname));
    }
    /**
     * Loads the app label and shortens any label over 12 characters to its first 11 plus "..". For
     * example, a 15-character label becomes 13 characters. Text size is 17 on screens up to 480 px
     * wide and 20 otherwise. Throws NameNotFoundException for packages that are not installed.
     */
    public void settextview(TextView appname, String pakgename) throws PackageManager.NameNotFoundException {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        custom_font = Typeface.createFromAsset(getAssets(), "fonts/bold-font.ttf");
        final PackageManager pm = getPackageManager();
        ApplicationInfo ai = pm.getApplicationInfo(pakgename, PackageManager.GET_META_DATA);
        String nameofapp = (String) pm.getApplicationLabel(ai);
        if (nameofapp.length()>12){
            nameofapp=nameofapp.subSequence(0,11)+"..";
        }
        appname.setText(nameofapp);
        appname.setTextColor(Color.parseColor("#ffffff"));
        appname.setMaxLines(1);
        if (width<=480) {
            appname.setTextSize(17);
        } else {
            appname.setTextSize(20);
        }
        appname.setTypeface(custom_font);
    }


    /**
     * A rotation of 0 or 180 degrees with a landscape configuration, or 90 or 270 with portrait,
     * means the display's natural orientation is landscape, so landscape is returned. For example,
     * rotation 0 with a landscape configuration gives landscape. Every other case gives portrait.
     */
    public int getDeviceDefaultOrientation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Configuration config = context.getResources().getConfiguration();
        int rotation = windowManager.getDefaultDisplay().getRotation();
        if (((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && config.orientation == Configuration.ORIENTATION_LANDSCAPE) || ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && config.orientation == Configuration.ORIENTATION_PORTRAIT)) {
            return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {

            return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

        }

    }



    /**
     * Sets the fingerprint icon's visibility through Finger_Utility, then listens with no crypto
     * object, flags 0 and the default handler. Any exception is swallowed, leaving the pattern as
     * the only way in.
     */
    @SuppressLint("NewApi")
    private void fingerprint_chake() {
        try {
            FingerprintManager fingerprintManager = (FingerprintManager) getApplicationContext().getSystemService(Context.FINGERPRINT_SERVICE);
            Finger_Utility finger_Utility = new Finger_Utility();
            finger_Utility.icon_visibleinvisible(fingerprintManager, fingerprint, basePatternActivity);
            mCancellationSignal = new CancellationSignal();
            mAuthenticationCallback = new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    // Errors are told apart by their English message text, so where the system
                    // shows other text, neither branch runs and only the super call happens.
                    if (errString.toString().equalsIgnoreCase("Too many attempts. Try again later.")) {
                        int red=Color.parseColor("#FF1000");
                        fingerprint.setColorFilter(red);
                        mMessageText.setText(Launcheractivity.getallstring(PatternScreen.this, R.string.To_many_Attempt));

                    } else if (errString.toString().equalsIgnoreCase("Fingerprint hardware not available.")){
                        int red=Color.parseColor("#FF1000");
                        fingerprint.setColorFilter(red);
                        mMessageText.setText(getResources()
                                .getString(R.string.Fingerprint_hardware_not_available));
                    }

                    super.onAuthenticationError(errorCode, errString);
                }
                @Override
                public void onAuthenticationFailed() {
                    // A failed fingerprint counts toward intruder capture exactly like a wrong
                    // pattern.
                    takeselfefromcamera();
                    int red=Color.parseColor("#FF1000");
                    fingerprint.setColorFilter(red);
                    mMessageText.setText(getResources()
                            .getString(R.string.Fingerprint_not_recognized));
                    // After 500 ms the red tint and error text go back to white and the draw
                    // prompt.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int white=Color.parseColor("#ffffff");
                            mMessageText.setText(R.string.pl_draw_pattern_to_unlock);
                            fingerprint.setColorFilter(white);
                        }
                    },500);


                    super.onAuthenticationFailed();
                }
                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {

                    // The icon turns green at once and the broadcast below goes out at once, while
                    // lock() and remove() wait 600 ms so the green tint can be seen.
                    int green=Color.parseColor("#3BBC00");
                    fingerprint.setColorFilter(green);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Buttonclick.isadshow=true;
                            lock();
                            PatternScreen.remove();
                        }
                    }, 600);
                    // The extra carries DataBaseUnlockapp.pakagename rather than pkgname, the same
                    // value onConfirmed sends.
                    Intent mIntent = new Intent().setAction(ACTION_APPLICATION_PASSED).putExtra(EXTRA_PACKAGE_NAME, DataBaseUnlockapp.pakagename);
                    LocalBroadcastManager.getInstance(PatternScreen.this).sendBroadcast(mIntent);
                    super.onAuthenticationSucceeded(result);
                }
                @Override
                public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                    super.onAuthenticationHelp(helpCode, helpString);
                }
            };
            // Listening continues until a callback ends it or mCancellationSignal is cancelled.
            fingerprintManager.authenticate(null, mCancellationSignal, 0, mAuthenticationCallback, null);
        } catch (Exception e) {
        }
    }

    /**
     * Unless the service flag isonpausecall is set, this detaches the overlay the same way
     * remove() does, but without finishing. Clearing wm lets the next onResume build a fresh view.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (!AppCheckServices.isonpausecall) {
            try {
                if (wm != null) {
                    if (ApplockUtility.chake_overlay(basePatternActivity) && !pkgname.equalsIgnoreCase(getPackageName())) {
                        wm.removeViewImmediate(view);

                    }
                    wm = null;
                }
            } catch (Exception e) {

            }

        }
    }
    /**
     * Rebuilds the lock view on every resume, then shows a native ad only when online, not
     * changing the pattern, and not locking this app. It restarts fingerprint listening if the
     * last signal was cancelled, then resets the prompt, stealth mode and listener on the newly
     * inflated PatternView.
     */
    @Override
    protected void onResume() {
        try {
            // Copies the service's running-app value before the view is shown.
            AppCheckServices.mPackageName_assi=AppCheckServices.runningApp;
            displayAlert(getApplicationContext());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false) && !Settings.ischnagepattner&&!pkgname.equalsIgnoreCase(getApplicationContext().getPackageName())) {
                pandulam_add();
            } }catch (NullPointerException n){}

        // A cancelled CancellationSignal cannot be reused, and fingerprint_chake creates a new
        // one.
        if (mCancellationSignal!=null && mCancellationSignal.isCanceled()) {
            fingerprint_chake();
        }
        // Reload the stealth mode preference.
        mMessageText.setText(R.string.pl_draw_pattern_to_unlock);
        // Both calls are needed on each resume because displayAlert inflated a new PatternView,
        // which has neither setting.
        mPatternView.setInStealthMode(isStealthModeEnabled());
        mPatternView.setOnPatternListener(this);
        mLeftButton.setText(R.string.cancel);
        super.onResume();

    }
    /**
     * Sets icon sizes to 17 and 29 percent of the screen width. The division runs first, so for a
     * width of 1080 the sizes come out as 10 * 17 = 170 and 10 * 29 = 290, not 183 and 313.
     * circleimage_view must already be assigned.
     */
    public void resize_circle(final ImageView circle_imageview) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;

        int ltsrcsize = (width / 100) * 17;
        circle_imageview.getLayoutParams().height = ltsrcsize;
        circle_imageview.getLayoutParams().width = ltsrcsize;
        int centersize = (width / 100) * 29;
        circleimage_view.getLayoutParams().height = centersize;
        circleimage_view.getLayoutParams().width = centersize;
        circle_imageview.setImageDrawable(geticonfrompakagename(pkgname));

    }

//------------------------------------------------------------------------------------------pandulum addd
    @Override
    public void onAdClicked(Ad ad) {
        System.out.println("click222");
        UpdateService.nativeAd_lockscreen = null;
        fb_nativeddload();
        if (MainActivity.mainActivity!=null){
            MainActivity.mainActivity.finish();
        }
        AppCheckServices.mPackageName_assi="";
        AppCheckServices.openscreen=false;
        PatternScreen.remove();

    }
    @Override
    public void onLoggingImpression(Ad ad) {}
    @Override
    public void onMediaDownloaded(Ad ad) {}
    /**
     * Acts only when the loaded ad is the one currently held in UpdateService, so late results
     * from replaced loads are ignored. The stored time then drives the 15-minute refresh in
     * pandulam_add.
     */
    @Override
    public void onAdLoaded(Ad nativeAd) {
        if (UpdateService.nativeAd_lockscreen != null && UpdateService.nativeAd_lockscreen == nativeAd) {
            UpdateService.nativeAd_lockscreen.unregisterView();
            inflateAd(UpdateService.nativeAd_lockscreen, PatternScreen.this);
            Saveboolean.save_nativeadd(getApplicationContext(), System.currentTimeMillis());
        }
    }
    @Override
    public void onError(Ad ad, AdError error) {
        System.out.println();

    }
    /**
     * Adds the ad template to a hidden container. The cached ad is dropped if it is older than
     * 900,000 ms and the network is up; for example, an ad loaded 20 minutes ago (1,200,000 ms) is
     * replaced. A loaded cached ad is shown at once; otherwise a load starts and onAdLoaded shows
     * it. Any exception leaves the screen without an ad.
     */
    private void pandulam_add() {
        try {
        nativeAdLayout = (NativeAdLayout) view.findViewById(R.id.native_ad_container);
        nativeAdLayout.setVisibility(View.GONE);
        LayoutInflater inflater = LayoutInflater.from(PatternScreen.this);
        adView = (LinearLayout) inflater.inflate(R.layout.new_native_add_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);
        System.out.println("click" + UpdateService.nativeAd_lockscreen);
        long fifteenMinuteMillis = 15 * 60 * 1000; // Total milliseconds in 15 minutes
        long currentTime = System.currentTimeMillis();
        long lastadtime = currentTime - Saveboolean.getnative_add(getApplicationContext());
        if (lastadtime > fifteenMinuteMillis) {
            if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false)) {
                UpdateService.nativeAd_lockscreen = null;
            }

        }
        if (UpdateService.nativeAd_lockscreen == null) {
            fb_nativeddload();
        } else {
            if (UpdateService.nativeAd_lockscreen.isAdLoaded()) {
                // The cached ad may have been loaded for an earlier instance, so the listener is
                // moved here and the old views are unregistered before inflateAd binds the new
                // ones.
                UpdateService.nativeAd_lockscreen.setAdListener(this);
                UpdateService.nativeAd_lockscreen.unregisterView();
                inflateAd(UpdateService.nativeAd_lockscreen, PatternScreen.this);
            } else {
                fb_nativeddload();
            }
        }
        }catch (Exception w){}
    }
    /**
     * The ad is stored in a static field of UpdateService, so a load outlives this activity
     * instance and a later lock screen can reuse it.
     */
    private void fb_nativeddload() {
        UpdateService.nativeAd_lockscreen = new NativeAd(this,getString(R.string.Native_add_lockscreen));
        UpdateService.nativeAd_lockscreen.setAdListener(this);
        AdSettings.addTestDevice(Hide_ImageAlbumActivity.testid);
        UpdateService.nativeAd_lockscreen.loadAd(NativeAdBase.MediaCacheFlag.ALL);
    }
    /**
     * Hides the centre icon and name, shows the smaller upper ones, fills the ad views through
     * FcaebookNativeAds and slides the ad container in. It must run after pandulam_add has set
     * adView and nativeAdLayout.
     */
    public void inflateAd(NativeAd nativeAd, Context context) {
        if (circelImageview!=null) {
            circelImageview.setVisibility(View.GONE);
        }
        iconbgcircel.setVisibility(View.GONE);
        appiconC.setVisibility(View.GONE);
        appnameC.setVisibility(View.GONE);
        appiconUper.setVisibility(View.VISIBLE);
        appnameUper.setVisibility(View.VISIBLE);
        FcaebookNativeAds pageView = new FcaebookNativeAds();
        FcaebookNativeAds.SetNativeAds(this, adView,nativeAdLayout, nativeAd, true);
        pullanima = AnimationUtils.loadAnimation(this, R.anim.leftsideanimation);
        pullanima = AnimationUtils.loadAnimation(this, R.anim.leftsideanimation);
        nativeAdLayout.startAnimation(pullanima);
    }

    /**
     * Only a visible menu is closed. The action icon goes back to the "more" state, the pop-out
     * animation starts, and the dimmed background is hidden.
     */
    public void closePopView() {
        if (popView.getVisibility()== View.VISIBLE) {
            actionView.setAction(new MoreAction(), 1);
            popView.clearAnimation();
            popView.startAnimation(pop_out);
            pop_background.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Toggles the menu. Opening it shows the close icon, plays the pop-in animation and shows the
     * background.
     */
    public void btnClickMore() {
        if (popView.getVisibility() == View.VISIBLE) {
            closePopView();
        } else {
            actionView.setAction(new CloseAction(), 1);
            popView.clearAnimation();
            popView.startAnimation(pop_in);
            pop_background.setVisibility(View.VISIBLE);
        }
    }
    /**
     * No menu is built while changing the pattern. The menu button shows only when the lock guards
     * this app itself.
     */
    private void poupmenuslcick() {
        if (!Settings.ischnagepattner) {
            actionView = (ActionView) view.findViewById(R.id.forgtpass480);
           if (pkgname.equalsIgnoreCase(getApplicationContext().getPackageName())){
               actionView.setVisibility(View.VISIBLE);
           }else {
               actionView.setVisibility(View.GONE);
           }
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnClickMore();
                }
            });
            set_uperoptionMenu();

        }
    }
    /**
     * Both scale animations pivot at the top-right corner (x 1.0, y 0.0 of the view), so the menu
     * grows from and shrinks into that corner in 160 ms. Of the four rows, only the switch row
     * stays visible; it opens Changepincode for this app. A tap on the lock background closes the
     * menu.
     */
    public void set_uperoptionMenu() {
        View popupmenulayout = view.findViewById(R.id.poupmenulayout);
        popView = popupmenulayout.findViewById(R.id.layout_pop);

        AccelerateInterpolator accInterpolator = new AccelerateInterpolator();
        pop_out = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        pop_in = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);

        pop_out.setDuration(durationS);
        pop_out.setInterpolator(accInterpolator);
        pop_out.setAnimationListener(new PopListener(popView, 1));

        pop_in.setDuration(durationS);
        pop_in.setInterpolator(accInterpolator);
        pop_in.setAnimationListener(new PopListener(popView, 0));

        pop_background = popupmenulayout.findViewById(R.id.pop_background);
        bglayoit.setOnClickListener(new View.OnClickListener() {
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
        SeitchTopattnr.setText(getResources()
                .getString(R.string.Switch_to_password_lock));
        Imageviewforgot.setImageResource(R.drawable.fnew);
        ImageviewSwitch.setImageResource(R.drawable.spp);
        likeus.setVisibility(View.GONE);
        contaus.setVisibility(View.GONE);
        forgotrow.setVisibility(View.GONE);
        switchrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // NEW_TASK is required because the intent is started from the application context.
                Intent lockIntent = new Intent(getApplicationContext(), Changepincode.class);
                lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                lockIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                lockIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                lockIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                lockIntent.putExtra("PAKAGENAME", getPackageName());
                startActivity(lockIntent);
            }
        });

    }


    private void SetImageTheam_Buttoncolor(){
        int white=Color.parseColor("#ffffff");
        int linecolor=0;
        if (Saveboolean.get_classic_no_theam(getApplicationContext())==1){
            linecolor=Color.parseColor("#5C6971");
            lineImageview.setColorFilter(linecolor);
            mMessageText.setTextColor(linecolor);
            circelImageview.setVisibility(View.VISIBLE);
        }else if (Saveboolean.get_classic_no_theam(getApplicationContext())==2){
            linecolor=Color.parseColor("#ffffff");
            lineImageview.setColorFilter(linecolor);
            mMessageText.setTextColor(linecolor);

        }else if (Saveboolean.get_classic_no_theam(getApplicationContext())==3){
            linecolor=Color.parseColor("#ffffff");
            lineImageview.setColorFilter(linecolor);
            mMessageText.setTextColor(linecolor);

        }else if (Saveboolean.get_classic_no_theam(getApplicationContext())==0){
            uparlayout.setBackgroundColor(Color.parseColor("#35A7F0"));
            animationlinearLayout.setBackgroundColor(Color.parseColor("#44ADEF"));

        }

    }


    @Override
    public void onPatternStart() {
        removeClearPatternRunnable();
        mPatternView.setDisplayMode(PatternView.DisplayMode.Correct);

    }


    @Override
    public void onPatternCellAdded(List<PatternView.Cell> pattern) {

    }

    @Override
    public void onPatternDetected(List<PatternView.Cell> pattern) {
        if (isPatternCorrect(pattern)) {

            onConfirmed();
        } else {
            takeselfefromcamera();
            mMessageText.setText(R.string.pl_wrong_pattern);
            mPatternView.setDisplayMode(PatternView.DisplayMode.Wrong);
            postClearPatternRunnable();
            ViewAccessibilityCompat.announceForAccessibility(mMessageText,
                    mMessageText.getText());

        }



    }

    @Override
    public void onPatternCleared() {
        removeClearPatternRunnable();
    }

    /**
     * Whether the stealth mode is enabled.
     */
    protected boolean isStealthModeEnabled() {
        return !Saveboolean.getbooleandata(this, "VISIBLE_PTNER");
    }

    /**
     * The drawn cells are turned into a SHA-1 string and compared with the stored string;
     * TextUtils.equals also handles null on either side.
     */
    protected boolean isPatternCorrect(List<PatternView.Cell> pattern) {
        String patternSha1 = getPassword();
        return TextUtils.equals(PatternUtils.patternToSha1String(pattern),patternSha1);
    }

    public String getPassword() {
        // Reads from the "SplashScreen_sportGuru" preference file, key "PATTERNLOCK". The same
        // file and key must be used wherever the pattern is saved.
        SharedPreferences mPrefs = getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
        return mPrefs.getString("PATTERNLOCK", "");
    }

    /**
     * The order matters. Fingerprint is cancelled before remove() closes the view and finishes the
     * activity, and then the broadcast carries the package to its receivers. lock() then restarts
     * the splash screen only when this app itself was locked.
     */
    protected void onConfirmed() {
        setResult(RESULT_OK);
        Buttonclick.isadshow=true;
        if (mCancellationSignal!=null){
            mCancellationSignal.cancel();
        }
        PatternScreen.remove();
        Intent mIntent = new Intent().setAction(ACTION_APPLICATION_PASSED).putExtra(EXTRA_PACKAGE_NAME, DataBaseUnlockapp.pakagename);
        LocalBroadcastManager.getInstance(this).sendBroadcast(mIntent);
        AppCheckServices.openscreen=true;
        lock();
        finish();
    }
    ///-------------------------------------start activity-----------------------------
    private void lock(){
        // Reads the extra again rather than pkgname. For other packages nothing is started.
        String pkname=getIntent().getExtras().getString("PAKAGENAME");
        if (pkname.equalsIgnoreCase(getPackageName())){
            Intent intent = new Intent(getApplicationContext(), SplashScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
//-------------------------------------Camera--------------------------------------------------
    private void GetcameraAll_ID() {
        surfaceView = (SurfaceView) view.findViewById(R.id.surfaceView);
         preview = new Preview(this, surfaceView);
        preview.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        frameLayout = (FrameLayout) view.findViewById(R.id.layout);
        frameLayout.addView(preview);
        jpegCallback = new Camera.PictureCallback() {
            public void onPictureTaken(byte[] data, Camera camera) {
                SaveImageTask saveImageTask = new SaveImageTask(data,getApplicationContext(),getAppname());

            }
        };

    }
    /**
     * Labels over 10 characters keep their first 8 plus "..". For example, a 12-character label
     * becomes 10 characters. An unknown package gives an empty string.
     */
    public String  getAppname(){
        String appsname="";
        try {
            final PackageManager pm = getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(pkgname, PackageManager.GET_META_DATA);
            String nameofapp = (String) pm.getApplicationLabel(ai);
            if (nameofapp.length()>10){
                nameofapp=nameofapp.subSequence(0,8)+"..";
            }
            appsname=nameofapp;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return appsname;

    }
    /**
     * Counts each wrong pattern or fingerprint attempt while capture is enabled. A picture is
     * taken once the count exceeds the stored limit. For example, with a limit of 2, the third
     * wrong try makes the count 3, which is greater than 2, so TakePicture runs. The counter
     * belongs to this instance and starts again at 0 in a new one.
     */
    private void takeselfefromcamera() {
        if (Saveboolean.getbooleandata(getApplicationContext(), "INTRUDERSELFE")) {
            incorrectAttwmpt = incorrectAttwmpt + 1;
          if (incorrectAttwmpt > Saveboolean.get_incorrectpass(getApplicationContext())) {
                incorrectAttwmpt = -99999;
                new TakePicture(jpegCallback,basePatternActivity);

            }
        }

    }


}
