/*
 * Activity that loads a Facebook interstitial as soon as it is created, shows it once it loads,
 * and closes when the ad ends. On load, it removes the pattern and PIN screens and finishes
 * Launcheractivity before showing the ad. On back, load error or dismissal, it resets
 * AppCheckServices.mPackageName_assi and openscreen and finishes itself. Static helpers save and
 * read the time of the last full-screen ad in the "ChatFullAdd" preferences.
 */
package com.jalrera.com;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.telterio.applock.Changepincode;
import com.telterio.settings.Launcheractivity;
import com.renbeza.serviceslock.AppCheckServices;
import com.zalronia.gallerylock.games2play.R;

import me.zhanghai.android.patternlock.PatternScreen;

public class FulladdDisplay extends Activity implements InterstitialAdListener {

    RelativeLayout  displayadd;
    /**
     * Static handle to the live instance. It is set in onCreate and cleared in onDestroy only if
     * it still points at this one, so a newer instance keeps its handle.
     */
    public static FulladdDisplay fulladdDisplay;

    InterstitialAd interstitialAd;

    /**
     * Cache of the value last read by getLastFullAdsTime.
     */
    private static long lastTime=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fulladddisplay);
        fulladdDisplay=this;

        try {
            // getActionBar can return null when the theme has no action bar; the resulting
            // exception is swallowed by the broad catch below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                ActionBar actionBar = getActionBar();
                actionBar.hide();
            }
        } catch (Exception ignored) {

        }

        displayadd = (RelativeLayout)findViewById(R.id.displayadd);

        interstitialAd = new InterstitialAd(this, getString(R.string.Interstitial_lockscreen));
        interstitialAd.setAdListener(this);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // Loading is asynchronous. The outcome arrives through onAdLoaded or onError on this
        // listener.
        interstitialAd.loadAd();


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The same two AppCheckServices resets happen in onError and onInterstitialDismissed, so
        // every exit path leaves them cleared.
        AppCheckServices.mPackageName_assi="";
        AppCheckServices.openscreen=false;
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The interstitial and the static handle let go of this screen once it is gone.
        interstitialAd.setAdListener(null);
        if (fulladdDisplay == this) {
            fulladdDisplay = null;
        }
        super.onDestroy();
    }

    @Override
    public void onAdClicked(Ad arg0) {
        // A tap on the ad closes both the launcher screen and this one.
        if (Launcheractivity.launcheractivity != null) {
            Launcheractivity.launcheractivity.finish();
        }
        finish();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The lock screens are removed before show() so the interstitial is not covered by them.
        PatternScreen.remove();
        Changepincode.remove();
        if (Launcheractivity.launcheractivity != null) {
            Launcheractivity.launcheractivity.finish();
        }
        interstitialAd.show();
    }

    @Override
    public void onError(Ad arg0, AdError arg1) {
        AppCheckServices.mPackageName_assi="";
        AppCheckServices.openscreen=false;
        finish();
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        AppCheckServices.mPackageName_assi="";
        AppCheckServices.openscreen=false;
        finish();

        if (Launcheractivity.launcheractivity != null) {
            Launcheractivity.launcheractivity.finish();
        }
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    // Save and get the time of the last full-screen ad

    public static long getLastFullAdsTime(Context context){
        // Returns 0 when no time was ever saved, and also caches the value in lastTime.
        SharedPreferences getfulladslocktime = context.getSharedPreferences("ChatFullAdd", Context.MODE_PRIVATE);

        lastTime = getfulladslocktime.getLong("lastTime", 0);

        return lastTime;
    }

    /**
     * The parameter shadows the static field. The static cache is updated by the reload at the
     * end, not by this name.
     */
    public static void saveLastFullAdsTime(Context context, long lastTime){

        SharedPreferences sharedpreferences = context.getSharedPreferences("ChatFullAdd", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putLong("lastTime", lastTime);
        // commit writes synchronously, so the reload on the next line sees the new value. For
        // example, saving 1000 leaves lastTime at 1000.
        editor.commit();
        getLastFullAdsTime(context);
    }


}
