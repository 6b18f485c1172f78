/*
 * Shows an about screen with the app name and version, three buttons that call Rate_Share_Moreapps
 * helpers, and a native ad. The ad object is kept in the static SplashScreen.nativeAd2 so screens
 * can share it. When the network is up, pandulam_add reuses that object if it has already loaded,
 * or fb_nativeddload creates and loads a new one with this activity as listener. onAdLoaded then
 * inflates the ad into adView, and onAdClicked drops the ad and starts a fresh load. onDestroy
 * detaches the listener and the static self-reference.
 */
package com.telterio.settings;

import android.annotation.SuppressLint;
import android.content.Context;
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
import android.widget.TextView;

import com.jalrera.com.FcaebookNativeAds;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.telterio.allarrylist.ActionbarStatusbarcolor;
import com.telterio.applock.KillAllActivity;
import com.telterio.navation.MainActivity;
import com.telterio.showhideimage.Hide_ImageAlbumActivity;
import com.zalronia.gallerylock.games2play.R;

public class Aboutapplock extends AppCompatActivity implements NativeAdListener {
    TextView vcodeText, appnameText;
    /**
     * Holds the live instance. It is set in onCreate before actiobar runs, because actiobar passes
     * it as the Context, and it is cleared in onDestroy.
     */
    public static Aboutapplock aboutapplock;
    LinearLayout nativeaddlay;
    private LinearLayout adView;
    private NativeAdLayout nativeAdLayout;

    static {
        // Lets AppCompat load vector drawables from resources on older platform versions; it runs
        // once when the class loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutapploc);
        nativeaddlay = (LinearLayout) findViewById(R.id.nativeaddlay);
        // The ad area starts hidden; inflateAd makes nativeaddlay visible only once an ad has been
        // bound, so a failed or skipped load leaves it hidden.
        nativeaddlay.setVisibility(View.INVISIBLE);
        nativeAdLayout = (NativeAdLayout) findViewById(R.id.native_ad_container);
        nativeAdLayout.setVisibility(View.GONE);
        // This must come before actiobar(), which reads aboutapplock as its Context.
        aboutapplock = this;
        KillAllActivity.kill_activity(aboutapplock);
        actiobar();
        setVersionname();
        startappbaner_centeradd();
        LinearLayout marzinelayout = (LinearLayout) findViewById(R.id.nativeaddlay_marzine);
        // The margin block shows only when MainActivity.height is above 800; a height of exactly
        // 800 hides it.
        if (MainActivity.height > 800) {
            marzinelayout.setVisibility(View.VISIBLE);
        } else {
            marzinelayout.setVisibility(View.GONE);
        }
        if (Rate_Share_Moreapps.isNetworkAvaliable(this, false)) {
            // This also inflates adView into nativeAdLayout, so it must run before any ad callback
            // reaches inflateAd.
            pandulam_add();
        }
    }

    private void startappbaner_centeradd() {
        ImageView fb = (ImageView) findViewById(R.id.frambtn);
        ImageView gp = (ImageView) findViewById(R.id.savebtn);
        ImageView tw = (ImageView) findViewById(R.id.sharebtn);
        fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Rate_Share_Moreapps.fblike(Aboutapplock.this);
            }
        });
        gp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Rate_Share_Moreapps.gp(Aboutapplock.this);
            }
        });
        tw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Rate_Share_Moreapps.tp(Aboutapplock.this);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home/up item has an action; true is returned for every item, so none
        // is passed on to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                break;

        }

        return true;
    }

    private void setVersionname() {
        vcodeText = (TextView) findViewById(R.id.vcodeText);
        appnameText = (TextView) findViewById(R.id.appnametext);
        // Builds, for example, "<app name> V 1.2" from the string resource and the package
        // versionName.
        String s = getResources().getString(R.string.app_name) + " V " + getversionname();
        vcodeText.setText("" + s);
        appnameText.setText(getString(R.string.app_name));
    }

    private String getversionname() {
        PackageInfo pInfo = null;
        try {
            // Flag 0 asks for the basic package info only, which includes versionName.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo.versionName;
        return version;
    }

    @SuppressLint("NewApi")
    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(com.facebook.ads.R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        LayoutInflater inflater = LayoutInflater.from(this);
        View customNav = inflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView textView = (TextView) customNav.findViewById(R.id.screen_title);
        ImageView imageView = (ImageView) customNav.findViewById(R.id.imageView2);
        String name=Launcheractivity.getallstring(aboutapplock, R.string.about);
        // A title longer than 12 characters keeps its first 9 plus "...", so the result is 12
        // characters; for example, a 15-character title becomes 9 characters plus "...". Titles of
        // 10 to 12 characters are shown whole.
        if(name.length()>12){
            textView.setText(Launcheractivity.getallstring(aboutapplock, R.string.about).substring(0, 9) + "...");
        }else{
            textView.setText(Launcheractivity.getallstring(aboutapplock, R.string.about));
        }
        // setDisplayOptions(int) replaces the whole option mask with custom-view-only, so the home
        // and up options must be turned back on after it, as the next lines do.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(customNav);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        ActionbarStatusbarcolor.StatusbarColor(aboutapplock, getSupportActionBar());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Callbacks from an ad object that has since been replaced in the shared field are
        // dropped, so only the current ad is shown.
        if (SplashScreen.nativeAd2 == null || SplashScreen.nativeAd2 != ad) {
            // Ignore ads other than the current one
            return;
        }
        // Unregister last ad
        SplashScreen.nativeAd2.unregisterView();

        // unregisterView first detaches the ad from any views it was bound to earlier, so it can
        // be bound to this screen's adView.
        inflateAd(SplashScreen.nativeAd2, Aboutapplock.this);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Native ad clicked
        SplashScreen.nativeAd2 = null;
        // The clicked ad is discarded and a new one is requested, and the container is hidden
        // until that new ad loads.
        fb_nativeddload();

        if (nativeaddlay != null) {
            nativeaddlay.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    private void pandulam_add() {
        LayoutInflater inflater = LayoutInflater.from(Aboutapplock.this);
        // The view is inflated with attachToRoot false so its layout params come from
        // nativeAdLayout, and it is then added by hand on the next line.
        adView = (LinearLayout) inflater.inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);
        if (SplashScreen.nativeAd2 == null || !SplashScreen.nativeAd2.isAdLoaded()) {
            fb_nativeddload();
        } else {
            SplashScreen.nativeAd2.unregisterView();
            // The reused ad may still report to the screen that loaded it, so this activity takes
            // over as listener before binding.
            SplashScreen.nativeAd2.setAdListener(this);

            inflateAd(SplashScreen.nativeAd2, Aboutapplock.this);
        }

    }

    public void inflateAd(NativeAd nativeAd, Context context) {
        FcaebookNativeAds nativeadsview = new FcaebookNativeAds();
        // Binding is handed to FcaebookNativeAds using the shared adView and nativeAdLayout
        // fields, not the context parameter; the container is shown afterwards.
        nativeadsview.SetNativeAds(Aboutapplock.this, adView, nativeAdLayout, nativeAd, false);
        nativeaddlay.setVisibility(View.VISIBLE);
    }

    private void fb_nativeddload() {
        // The ad is built on the application context rather than this activity, and the placement
        // id comes from a string resource.
        SplashScreen.nativeAd2 = new NativeAd(getApplicationContext(), getString(R.string.Native_add_ander));
        SplashScreen.nativeAd2.setAdListener(this);
        AdSettings.addTestDevice(Hide_ImageAlbumActivity.testid);
        // MediaCacheFlag.ALL asks the ad library to cache all media of the ad as part of the load.
        SplashScreen.nativeAd2.loadAd(NativeAdBase.MediaCacheFlag.ALL);
    }

    @Override
    protected void onDestroy() {
        // The shared ad and the static field let go of this screen once it is gone.
        if (SplashScreen.nativeAd2 != null) {
            SplashScreen.nativeAd2.setAdListener(null);
        }
        // The check keeps a newer instance's reference from being cleared when an older instance
        // is destroyed.
        if (aboutapplock == this) {
            aboutapplock = null;
        }
        super.onDestroy();
    }

}
