/*
 * Shows a screen with a custom toolbar title and an optional native banner ad. The ad is shared
 * through the static SplashScreen.nativeBannerAd: if that already holds a loaded ad, the ad is
 * re-pointed at this activity's listener and bound here; otherwise a new one is created and
 * loaded, and onAdLoaded binds it only while it is still the shared instance. A click on the ad
 * starts a fresh load and hides the ad layout. onDestroy detaches the listener and clears the
 * static self reference.
 */
package com.telterio.settings;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrera.com.FcaebookNativeAds;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.telterio.allarrylist.ActionbarStatusbarcolor;
import com.telterio.applock.KillAllActivity;
import com.telterio.showhideimage.Hide_ImageAlbumActivity;
import com.zalronia.gallerylock.games2play.R;

public class MustReadActivity extends AppCompatActivity implements NativeAdListener {

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at that instance, so a
     * newer instance's value is not wiped.
     */
    public static MustReadActivity mustReadActivity;
    TextView eulalargetext, eulasmallText, appversnnametext;
    private RelativeLayout nativeBannerAdContainer;
    private LinearLayout adView;
    LinearLayout nativeaddlayout;

    static {
        // Runs once when the class loads, before any onCreate, so vector drawables from resources
        // work in compat widgets on this screen.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dontuseclean);
        // Must be assigned before actiobar runs, because actiobar passes it to
        // Launcheractivity.getallstring.
        mustReadActivity = this;
        KillAllActivity.kill_activity(mustReadActivity);
        actiobar();
        nativeBannerAdContainer = (RelativeLayout) findViewById(R.id.native_banner_ad_container);
        // Both ad views stay hidden until an ad is bound; native_add_long makes nativeaddlayout
        // visible.
        nativeBannerAdContainer.setVisibility(View.GONE);
        nativeaddlayout = (LinearLayout) findViewById(R.id.nativeaddlayout);
        nativeaddlayout.setVisibility(View.GONE);
        // The ad is attempted only when online; false means no offline toast is shown here.
        if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false)) {
            pandulam_add();
        }
    }

    private void setEulaDetaial() {
        eulalargetext = (TextView) findViewById(R.id.elalargetext);
        eulasmallText = (TextView) findViewById(R.id.elasmalltext);
        appversnnametext = (TextView) findViewById(R.id.versionnametext);
        // The version line is the app name, then " V ", then this package's versionName.
        String msg = getResources().getString(R.string.app_name) + " V " + getversionname();

        eulalargetext.setText("" + getString(R.string.updates));

        eulasmallText.setText("" + getString(R.string.eula));
        appversnnametext.setText("" + msg);

    }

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
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            default:
                break;
        }
        // Returns true for every item, so even ignored items count as handled.
        return true;
    }

    @SuppressLint("NewApi")
    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar actionBar;
        actionBar = getSupportActionBar();
        View customNav = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView textView = (TextView) customNav.findViewById(R.id.screen_title);
        ImageView more_image = (ImageView) customNav.findViewById(R.id.imageView2);
        String text_title = Launcheractivity.getallstring(mustReadActivity, R.string.antilostguide_V);
        // Titles longer than 12 characters are cut to their first 9 plus "...", so a 15-character
        // title is shown as 12 characters; a title of exactly 12 stays whole.
        if (text_title.length() > 12) {
            textView.setText(Launcheractivity.getallstring(mustReadActivity, R.string.antilostguide_V).substring(0, 9) + "...");
        } else {
            textView.setText(Launcheractivity.getallstring(mustReadActivity, R.string.antilostguide_V));
        }
        // DISPLAY_SHOW_CUSTOM replaces the other display flags, which is why home and up are
        // turned back on after it.
        getSupportActionBar().setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(customNav);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        ActionbarStatusbarcolor.StatusbarColor(mustReadActivity,getSupportActionBar());

    }

    @Override
    public void onAdClicked(Ad ad) {
        // Dropping the shared ad and loading a new one means the next screen that reuses the
        // shared ad gets a fresh one, not the clicked one.
        SplashScreen.nativeBannerAd = null;
        fb_nativeddload();

        if (nativeaddlayout != null) {
            nativeaddlayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks from an ad that is no longer the shared instance, such as one replaced
        // by fb_nativeddload after a click.
        if (SplashScreen.nativeBannerAd == null || SplashScreen.nativeBannerAd != ad) {
            // Not the current ad; ignore it
        } else {

            // Unregisters the views from any earlier binding before the ad is bound into this
            // screen.
            SplashScreen.nativeBannerAd.unregisterView();
            native_add_long(SplashScreen.nativeBannerAd);

        }
    }


    @Override
    public void onError(Ad ad, AdError error) {
        System.out.println();
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }


    private void pandulam_add() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflates a fresh banner layout into the container on each call, before it is decided
        // whether to reuse or load.
        adView = (LinearLayout) inflater.inflate(R.layout.firstbaner_native_adds, nativeBannerAdContainer, false);
        nativeBannerAdContainer.addView(adView);

        // Only an ad that has finished loading is reused; the listener is switched to this
        // activity so its later clicks arrive here.
        if (SplashScreen.nativeBannerAd != null && SplashScreen.nativeBannerAd.isAdLoaded()) {
            SplashScreen.nativeBannerAd.unregisterView();
            SplashScreen.nativeBannerAd.setAdListener(this);
            native_add_long(SplashScreen.nativeBannerAd);
        } else {
            fb_nativeddload();
        }
    }

    public void native_add_long(NativeBannerAd nativeAd) {

        try {
            FcaebookNativeAds fcaebookNativeAds = new FcaebookNativeAds();
            // If binding throws a NullPointerException, the visibility change is skipped and the
            // ad layout stays hidden.
            fcaebookNativeAds.BannerFacebookNative(this, adView, nativeBannerAdContainer, nativeAd);
            nativeaddlayout.setVisibility(View.VISIBLE);
        } catch (NullPointerException e) {
        }

    }

    private void fb_nativeddload() {
        // Replaces the shared ad with a new one built on the application context, not on this
        // activity.
        SplashScreen.nativeBannerAd = new NativeBannerAd(getApplicationContext(), getString(R.string.NativeAds_Banner_Cvault));
        SplashScreen.nativeBannerAd.setAdListener(this);
        AdSettings.addTestDevice(Hide_ImageAlbumActivity.testid);
        SplashScreen.nativeBannerAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
    }

    @Override
    protected void onDestroy() {
        // The shared ad and the static field let go of this screen once it is gone.
        if (SplashScreen.nativeBannerAd != null) {
            // Detaching the listener stops the shared ad from calling back into a destroyed
            // activity.
            SplashScreen.nativeBannerAd.setAdListener(null);
        }
        if (mustReadActivity == this) {
            mustReadActivity = null;
        }
        super.onDestroy();
    }

}
