/*
 * Shows a splash screen for 1250 ms and then opens MainActivity. onCreate closes any open
 * Changepincode screen, colours the status bar and starts UpdateService unless it is already
 * running. It shows a welcome line only while no password is saved, and prints the app name with
 * its version before scheduling the hand-over on a Timer. Leaving the screen earlier cancels that
 * timer in onPause, so MainActivity is then not opened from here. printKeyHash logs signing-key
 * hashes, and blockActivity opens the lock screen that matches the saved lock type.
 */
package com.telterio.settings;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;
import com.gallery.charging.UpdateService;
import com.telterio.applock.Changepincode;
import com.telterio.applock.Saveboolean;
import com.telterio.navation.MainActivity;
import com.zalronia.gallerylock.games2play.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Timer;
import java.util.TimerTask;

import me.zhanghai.android.patternlock.PatternScreen;

public class SplashScreen extends Activity {
    TextView appname_orverson;
    RelativeLayout ralLayout;
    public static boolean isforgotpass = false;
    public static boolean ischnagepattner = false;
    public static boolean isrefrsh = false;
    public static boolean isratedilosow = false;
    public static boolean ishelpdilogshow = false;
    /**
     * Set in onCreate; a static handle to the latest splash instance.
     */
    public static SplashScreen splashScreen;

    public static NativeBannerAd nativeBannerAd;
    public static NativeAd nativeAd2;
    Timer timer;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);

        // Any PIN screen still open through that static handle is closed before the splash is
        // shown.
        if(Changepincode.changepincode!=null){
            Changepincode.changepincode.finish();
        }

        // setStatusBarColor exists from API 21. The translucent flag is cleared and the system-bar
        // flag added so that the colour actually shows.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(getResources().getColor(R.color.status));
        }
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        splashScreen = this;

        startservics();


        ralLayout = (RelativeLayout) findViewById(R.id.sp);
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/aqa.otf");
        TextView textView1 = (TextView) findViewById(R.id.textView1);
        TextView textView2 = (TextView) findViewById(R.id.textView2);
        TextView welcomeText = (TextView) findViewById(R.id.welcomesmstext);
        // The welcome line is visible only while SavePasswordand_emailid.getPassword returns an
        // empty string, that is, before any password has been saved.
        setvisibleWelcomeText(welcomeText);
        textView2.setText("Copyright 2018 | All \n right reserved");
        textView2.setTypeface(myCustomFont);
        String s = getResources().getString(R.string.app_name) + " V " + getversionname();

        SpannableString ss1 = new SpannableString(s);
        // The spans cover characters 0 to 13, so the text must be at least 13 characters long or
        // setSpan throws. With a 10-character app name, the spans end right after " V ".
        ss1.setSpan(new RelativeSizeSpan(1.5f), 0, 13, 0); // set size
        ss1.setSpan(new ForegroundColorSpan(Color.parseColor("#90A4AD")), 0, 13, 0);// set color
        textView1.setText(ss1);

        timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                // The TimerTask runs on the timer's background thread, so the switch to the next
                // activity is posted to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isforgotpass = true;
                        isratedilosow = true;
                        isrefrsh = false;
                        isforgotpass = true;
                        Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                        // CLEAR_TOP removes any activities that sit above an existing MainActivity
                        // in its task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_down_in,
                                R.anim.push_down_out);
                        // An open Launcheractivity is finished as well, so it no longer stays in
                        // the back stack.
                        if (Launcheractivity.launcheractivity!= null) {
                            Launcheractivity.launcheractivity.finish();
                        }
                    }
                });

            }

        }, 1250);
    }

    /**
     * Flag 0 asks only for basic package data such as versionName.
     */
    private String getversionname() {
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo.versionName;
        return version;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The screen finishes here, so its pending hand-over to the main screen ends with it.
        timer.cancel();
        // Finishing on pause means the splash is never resumed; if the app is launched again, it
        // is created from scratch.
        finish();

    }
    private void setvisibleWelcomeText(TextView wlctxt) {
        if(SavePasswordand_emailid.getPassword(getApplicationContext()).equalsIgnoreCase("")) {
            wlctxt.setVisibility(View.VISIBLE);
            wlctxt.setText("Welcome to " + getResources().getString(R.string.app_name));
            wlctxt.setTextColor(Color.parseColor("#0083CB"));
        }else {
            wlctxt.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Starts UpdateService only when isMyServiceRunning finds no running instance of it.
     */
    private void startservics(){
        if (!isMyServiceRunning(UpdateService.class)) {
            final Intent intentService = new Intent(this, UpdateService.class);
            startService(intentService);
        }
    }
    /**
     * Compares the full class name with each running service. On Android 8 and later,
     * getRunningServices lists only this app's own services.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
    /**
     * For each signing certificate, it takes the SHA digest, Base64-encodes it and logs it;
     * Base64.DEFAULT adds a trailing newline. It returns the last key computed, or null if the
     * lookup or the digest fails before any key is made.
     */
    public static String printKeyHash(Activity context) {
        PackageInfo packageInfo;
        String key = null;
        String packageName;
        try {

            //getting application package name, as defined in manifest
            packageName = context.getApplicationContext().getPackageName();

            //Retriving package info
            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

            Log.e("Package Name=", context.getApplicationContext().getPackageName());

            for (Signature signature : packageInfo.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                key = new String(Base64.encode(md.digest(), Base64.DEFAULT));

                Log.e("Key Hash=", key);
            }
        } catch (PackageManager.NameNotFoundException e1) {
            Log.e("Name not found", e1.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("No such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }

        return key;
    }
    /**
     * Opens PatternScreen when LOCKTYPE is true and Changepincode otherwise, each with this app's
     * package name under PAKAGENAME. REORDER_TO_FRONT brings an existing instance forward instead
     * of starting another one.
     */
    private void blockActivity(String packageName) {
        if (Saveboolean.getbooleandata(getApplicationContext(), "LOCKTYPE")) {
            // Clears the flag that Settings sets before its own pattern setup.
            Settings.ischnagepattner = false;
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
}
