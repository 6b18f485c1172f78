/*
 * Lets a user who forgot the vault password have it mailed to the saved email address, then blocks
 * repeat requests for 30 minutes. onCreate reads the stored send time and either resumes the
 * countdown or enables the Yes button. Yes runs open on a background thread, whose Handler on the
 * main thread reports the outcome and calls After_codeInter_and_timeup, which records a fresh send
 * time through resetcodetimer. The send time lives in shared preferences, so the wait survives
 * leaving and reopening the screen. A native ad is shown in the layout, reusing
 * SplashScreen.nativeAd2 when it is already loaded and requesting a new one otherwise.
 */
package com.telterio.applock;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.format.Time;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrera.com.FcaebookNativeAds;
import com.android.calculator2.StartActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.telterio.allarrylist.ActionbarStatusbarcolor;
import com.telterio.settings.Launcheractivity;
import com.telterio.settings.Rate_Share_Moreapps;
import com.telterio.settings.SavePasswordand_emailid;
import com.telterio.settings.SplashScreen;
import com.telterio.showhideimage.Hide_ImageAlbumActivity;
import com.zalronia.gallerylock.games2play.R;

import me.zhanghai.android.patternlock.PatternScreen;

/**
 * Acts as the listener for each NativeAd it loads or reuses, so ad callbacks come back to this
 * screen.
 */
public class ForgotPassword extends AppCompatActivity implements NativeAdListener {
    public Button yes;
    public Button no;
    boolean isaddclick = true;
    TextView sendpasswordText;
    String mssg = "";
    /**
     * Static handle to the running screen, set in onCreate and used as the context for string
     * lookups in the title and in messages built by the Handler.
     */
    public static ForgotPassword forgotPassword;
    LinearLayout nativeaddlay;
    /**
     * Called when the activity is first created.
     */

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgotpassword);
        // Assigned before actiobar runs, because actiobar reads forgotPassword for the title
        // string; moving this later would pass null there.
        forgotPassword = this;
        nativeaddlay=(LinearLayout)findViewById(R.id.nativeaddlay);
        // The ad area stays hidden until inflateAd fills it.
        nativeaddlay.setVisibility(View.INVISIBLE);
        nativeAdLayout = (NativeAdLayout)findViewById(R.id.native_ad_container);
        nativeAdLayout.setVisibility(View.GONE);
        actiobar();
        Changepincode.remove();
        PatternScreen.remove();

        final String gmail = SavePasswordand_emailid.get_EmailID(this);

        // The address appears twice in the message, once as the current address and once as the
        // target of the mail.
        mssg = getResources().getString(R.string.Your_current_email_id_is)+"  " + gmail + "." +
                getResources().getString(R.string.password_will_be_send_on_this)+" " + gmail + "  ";
        yes = (Button) findViewById(R.id.btn_yes);
        no = (Button) findViewById(R.id.btn_no);
        sendpasswordText = (TextView) findViewById(R.id.button1);
        sendpasswordText.setText("" + mssg);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes sends only when the network check passes.
                if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), true)) {
                    open(gmail);
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Without a network no ad is requested, and the area at top_area2 is hidden.
        if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false)) {
            pandulam_add();
        } else {
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.top_area2);
            linearLayout.setVisibility(View.INVISIBLE);
        }
        // A nonzero stored time means a send happened and its wait may still be running.
        if (getLastTime(getApplicationContext()) != 0) {
            // the stored send time stays, so the wait ends 30 minutes after the send
            resetcodetimer();
            yes.setEnabled(false);
            yes.setBackgroundResource(R.drawable.rectuanglebtn);
        } else {

            // Passing false re-enables the Yes button without touching the stored time.
            After_codeInter_and_timeup(false);

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                break;

            default:
                break;
        }

        // Returns true for every item, so the menu event always counts as handled.
        return true;
    }

    // it will be called,when back button is pressed
    @Override
    public void onBackPressed() {
        // Going back reopens StartActivity with the package name and ISPASSWORDSET set to "NO",
        // then finishes this screen.
        Intent i = new Intent(this, StartActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        i.putExtra("PAKAGENAME", getApplicationContext().getPackageName());
        i.putExtra("ISPASSWORDSET", "NO");
        startActivity(i);
        finish();
        super.onBackPressed();
    }

    public void open(final String gmail) {
        // Created here on the main thread, so handleMessage runs there and can touch views and the
        // dialog.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // what 0: the mail went out; any other value: sending failed, so no wait starts
                if (msg.what == 0) {
                    Toast toast = Toast.makeText(getApplicationContext(),
                            Launcheractivity.getallstring(forgotPassword, R.string.Password_Send_Successfully), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

                if (progress != null) {
                    progress.dismiss();
                }
                // Only a successful send (what 0) starts the 30-minute wait.
                After_codeInter_and_timeup(msg.what == 0);

            }
        };

        Thread sender = new Thread() {
            public void run() {
                boolean sent = false;
                try {
                    // The sender account password comes from the system property named by
                    // GMailSender.PASSWORD_PROPERTY.
                    GMailSender sender1 = new GMailSender("vault.sender@mail.example", System.getProperty(GMailSender.PASSWORD_PROPERTY));
                    // The progress dialog is built on the main thread, and only when none exists
                    // yet.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progress == null) {
                                progress = new ProgressDialog(ForgotPassword.this);
                                progress.setMessage(Launcheractivity.getallstring(forgotPassword, R.string.Please_Wait_V));
                                progress.show();
                                progress.setCancelable(false);
                                progress.setCanceledOnTouchOutside(false);
                            }
                        }
                    });
                    try {

                        sender1.sendMail("Calculator Vault Password",
                                "Your Current calculator Vault password is " + SavePasswordand_emailid.getPassword(getApplicationContext()),
                                "vault.sender@mail.example",
                                "" + gmail);
                        // Reached only when sendMail returns without throwing.
                        sent = true;
                    } catch (
                            Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {

                } finally {
                    // Sent from finally, so the Handler hears back even when building the sender
                    // throws, and the dialog is dismissed in either case.
                    handler.sendEmptyMessage(sent ? 0 : 1);
                }
            }
        };
        sender.start();
    }

    ProgressDialog progress;

    @SuppressLint("NewApi")
    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        final View actionBarLayout = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView tv = (TextView) actionBarLayout.findViewById(R.id.screen_title);

        ImageView iv = (ImageView) actionBarLayout.findViewById(R.id.imageView2);
        iv.setImageResource(R.drawable.fnew);

        String nanme = Launcheractivity.getallstring(forgotPassword, R.string.Forgot_Password);

        // Long titles are cut: a 15-character title becomes its first 9 characters plus "...", 12
        // characters in all.
        if (nanme.length() > 12) {
            tv.setText(Launcheractivity.getallstring(forgotPassword, R.string.Forgot_Password).substring(0, 9) + "...");
        } else {
            tv.setText(Launcheractivity.getallstring(forgotPassword, R.string.Forgot_Password));
        }
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(actionBarLayout);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        ActionbarStatusbarcolor.StatusbarColor(forgotPassword, getSupportActionBar());


    }


    CountDownTimer Count;
    Time TimeNow;
    long lastTime;

    /**
     * With true it disables Yes, clears the stored time to 0 so resetcodetimer records the current
     * time as the new send time, then starts the countdown; with false it only enables Yes with
     * the normal background.
     */
    private void After_codeInter_and_timeup(boolean isstarttimer) {
        if (!isstarttimer) {
            yes.setEnabled(true);
            yes.setBackgroundResource(R.drawable.savebuttonbg);
        } else {
            yes.setEnabled(false);
            saveLastTime(getApplicationContext(), 0);
            yes.setBackgroundResource(R.drawable.rectuanglebtn);
            resetcodetimer();
        }
    }

    // Keeps the send button disabled for 30 minutes after the last request
    private void resetcodetimer() {
        Time Timerset = new Time();


        // Zero means no send is recorded, so the current time becomes the start of the wait.
        if (getLastTime(getApplicationContext()) == 0) {
            saveLastTime(getApplicationContext(), System.currentTimeMillis());
        }

        // The end time is the stored time plus 1800000 ms (30 minutes); for example, stored T and
        // now T+600000 give millisset 1200000, about 20 minutes left.
        if (getLastTime(getApplicationContext()) != 0)
            Timerset.set(getLastTime(getApplicationContext()) + 1800000);
        else
            Timerset.set(0);
        Timerset.normalize(true);
        long millis = Timerset.toMillis(true);
        TimeNow = new Time();
        TimeNow.setToNow();
        TimeNow.normalize(true);
        long millisNow = TimeNow.toMillis(true);
        long millisset = millis - millisNow;
        // If the end has already passed, millisset is zero or negative and CountDownTimer calls
        // onFinish right away, which re-enables the button.
        Count = new CountDownTimer(millisset, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                if (Count != null) {
                    Count.cancel();
                }
                // Clearing the stored time makes a later onCreate take the enabled path.
                saveLastTime(getApplicationContext(), 0);
                After_codeInter_and_timeup(false);
            }
        }.start();
    }

    /**
     * Reads key FORGOT_P_T from the PROJECT_NAME preferences, giving 0 when it is absent, and also
     * keeps the value in lastTime.
     */
    public long getLastTime(Context context) {
        SharedPreferences preferences = getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        lastTime = preferences.getLong("FORGOT_P_T", 0);
        return lastTime;
    }

    public void saveLastTime(Context context, long lastTime) {
        SharedPreferences preferences = getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("FORGOT_P_T", lastTime);
        // commit writes at once and returns only after the write finishes.
        editor.commit();
    }

    @Override
    public void onAdClicked(Ad ad) {
        SplashScreen.nativeAd2 = null;
        fb_nativeddload();
        if (nativeaddlay != null) {
            nativeaddlay.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Handles only the ad currently held in SplashScreen.nativeAd2, ignoring callbacks from
        // one that was replaced.
        if (SplashScreen.nativeAd2 != null && SplashScreen.nativeAd2 == ad) {
            SplashScreen.nativeAd2.unregisterView();
            // Inflate Native Ad into Container
            inflateAd(SplashScreen.nativeAd2, this);
        }
    }

    @Override
    public void onError(Ad ad, AdError error) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    private LinearLayout adView;
    private NativeAdLayout nativeAdLayout;

    private void pandulam_add() {

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false and then added by hand, so adView is the row inside
        // nativeAdLayout.
        adView = (LinearLayout) inflater.inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Reuses the ad loaded elsewhere when it is ready; unregisterView detaches it from any
        // earlier view, and setAdListener routes its later events here.
        if (SplashScreen.nativeAd2 != null && SplashScreen.nativeAd2.isAdLoaded()) {
            SplashScreen.nativeAd2.unregisterView();
            SplashScreen.nativeAd2.setAdListener(this);
            // Inflate Native Ad into Container
            inflateAd(SplashScreen.nativeAd2, this);

        } else {
            fb_nativeddload();
        }
    }

    /**
     * Binds the ad into adView and nativeAdLayout through FcaebookNativeAds, then shows the ad
     * area.
     */
    public void inflateAd(NativeAd nativeAd, Context context) {

        FcaebookNativeAds m =new FcaebookNativeAds();
        m.SetNativeAds(this,adView,nativeAdLayout,nativeAd,false);
        nativeaddlay.setVisibility(View.VISIBLE);
    }

    private void fb_nativeddload() {
        // Replaces the shared ad; onAdLoaded shows it once the request completes.
        SplashScreen.nativeAd2 = new NativeAd(this, getString(R.string.Native_add_ander));
        SplashScreen.nativeAd2.setAdListener(this);
        AdSettings.addTestDevice(Hide_ImageAlbumActivity.testid);
        // Request an ad
        SplashScreen.nativeAd2.loadAd(NativeAdBase.MediaCacheFlag.ALL);
    }

}
