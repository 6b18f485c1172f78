/*
 * Shows a privacy policy page bundled in the app's assets in a WebView, under a custom toolbar
 * whose title is the privacy string, cut short when it is too long. On API levels above KitKat the
 * status bar is also given the app's status colour.
 */
package com.telterio.settings;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telterio.applock.KillAllActivity;
import com.zalronia.gallerylock.games2play.R;

public class PrivacyPolicy extends AppCompatActivity {

    /**
     * Static self reference that actiobar uses for its string lookups.
     */
    public static PrivacyPolicy privacyPolicy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before actiobar runs, since actiobar reads it; KillAllActivity.kill_activity is
        // also called before super.onCreate.
        privacyPolicy = this;
        KillAllActivity.kill_activity(privacyPolicy);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacypolicy);
        actiobar();
        loadHtmlInWeb();

    }

    private void loadHtmlInWeb() {
        WebView privatpolicy_webView = (WebView) findViewById(R.id.ppolicy);
        // Loads from the APK's assets folder, so the page needs no network.
        privatpolicy_webView.loadUrl("file:///android_asset/playslidePrivacyPolicy.html");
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
        String text_title = Launcheractivity.getallstring(privacyPolicy, R.string.privacyPolice_Utext);
        // Same rule as the other screens: more than 12 characters shows the first 9 plus "...".
        if (text_title.length() > 12) {
            textView.setText(Launcheractivity.getallstring(privacyPolicy, R.string.privacyPolice_Utext).substring(0, 9) + "...");
        } else {
            textView.setText(Launcheractivity.getallstring(privacyPolicy, R.string.privacyPolice_Utext));
        }
        getSupportActionBar().setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(customNav);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // KITKAT is API 19, so this block runs only on API 20 and up.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }

}
