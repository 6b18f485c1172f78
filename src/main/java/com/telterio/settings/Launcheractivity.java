/*
 * Decides where the app goes at launch. onCreate applies the saved language, may fetch an ads
 * config from Firebase Realtime Database, and clears the selfie folder when no app is locked. It
 * then routes on two things: whether all permissions are held, and the stored ISTC flag. If
 * permissions are missing, the user sees either the terms screen or the permission screen. If they
 * are granted, a user with no saved password goes to HelpMainActivity, and any other user goes to
 * the lock screen through blockActivity. The permission-result and settings-return paths repeat
 * the same password check to reach the same two destinations.
 */
package com.telterio.settings;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.android.calculator2.StartActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.evvalin.HelpMainActivity;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.Buttonclick;
import com.telterio.applock.Changepincode;
import com.telterio.applock.HomeWatcher;
import com.telterio.applock.OnHomePressedListener;
import com.telterio.applock.Saveboolean;
import com.telterio.dilog.AssibilityServicsDilog;
import com.telterio.navation.PermationChake;
import com.mivino.IntruderSelfe.HackAppPakageDB;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.zalronia.gallerylock.games2play.R;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import me.zhanghai.android.patternlock.PatternScreen;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Launcheractivity extends Activity {

    public static int drawover = 1;
    public static String first_password = "";
    /**
     * Set to the current instance in onCreate. The click and permission callbacks use it as their
     * Activity, and it is replaced each time this screen is created again.
     */
    public static Launcheractivity launcheractivity;
    Button assessbutton;
    PermationChake permationChake;
    int STORAGE_PERMISSION_CODE = 23;
    int CAMERA_PERMISSION_CODE = 24;
    int PHONE_PERMISSION_CODE = 25;
    int CONTECT_PERMISSION_CODE = 26;
    /**
     * Request code passed to requestAllPermationPermission and matched in
     * onRequestPermissionsResult, which ignores any other code.
     */
    int All_PERMISSION_CODE = 123;
    Saveboolean saveboolean;
    HomeWatcher mHomeWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both statics are reset on every creation, so values left by an earlier session do not
        // carry into this launch.
        drawover = 1;
        first_password = "";
        StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", false);
        /**Remove loading screen*/
        StartAppAd.disableSplash();


        // setStatusBarColor needs API 21, hence the check for anything above KitKat. The flags
        // make the window draw its own bar background instead of a translucent one.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#F5F6FF"));
        }
        // Assigned before AssibilityServicsDilog.startservices, which receives this field, and
        // before any listener that reads it is installed.
        launcheractivity = this;
        // Runs before every setContentView below, so the layouts inflated in this method already
        // use the updated locale.
        Change_language_app();

        permationChake = new PermationChake();
        // Starts an asynchronous read at most; the routing below does not wait for it.
        reddatafrom_firebase();

        /**
         * Check the assibility services enable and disable
         * */
        AssibilityServicsDilog.startservices(launcheractivity);

        deletesavefile();

        /**
         * Folder list
         * */
        Utility.openfolerlist_handel = new ArrayList<>();

        // Routing: without permissions, ISTC true shows the permission screen and false shows the
        // terms. With permissions, an empty password leads to help, or to the terms if ISTC is
        // false, and a saved password opens the lock screen.
        if (!permationChake.isAllPermationAllowed(getApplicationContext())) {

            if (Saveboolean.getbooleandata(getApplicationContext(), "ISTC")) {

                setContentView(R.layout.permationlayout);
                permation_Button_Handler();
            } else {

                // The terms screen uses a different status bar colour from the one set at the top
                // of onCreate.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    Window window = getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.parseColor("#ECF0F1"));
                }
                setContentView(R.layout.terme_and_condation);

                privacy_policy_layout();
            }
        } else {
            if (SavePasswordand_emailid
                    .getPassword(getApplicationContext()).equalsIgnoreCase("")) {

                if (Saveboolean.getbooleandata(getApplicationContext(), "ISTC")) {

                    Intent intent = new Intent(this, HelpMainActivity.class);
                    startActivity(intent);
                    this.overridePendingTransition(R.anim.push_down_in,
                            R.anim.push_down_out);
                    // Finishing keeps this router off the back stack, so Back from the help screen
                    // does not return here.
                    finish();
                } else {

                    setContentView(R.layout.terme_and_condation);
                    privacy_policy_layout();
                }
            } else {

                blockActivity(this.getPackageName());
            }
        }

        /**Home c lick listner*/

        mHomeWatcher = new HomeWatcher(this);
        // A press or long press on Home closes this screen rather than leaving it in the
        // background.
        mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {

            @Override
            public void onHomePressed() {
                finish();
            }

            @Override
            public void onHomeLongPressed() {
                finish();
            }
        });
        mHomeWatcher.startWatch();
    }

    @Override
    protected void onDestroy() {
        // The watcher holds this screen, so it stops with it.
        mHomeWatcher.stopWatch();
        super.onDestroy();
    }

    /**
     * Opens the lock screen for a package name. When the name equals this app's own package, it
     * starts StartActivity with ISPASSWORDSET set to NO. For any other name, the stored LOCKTYPE
     * flag picks PatternScreen when true and Changepincode when false. Each branch first sets
     * shared static flags for the launched screen to read.
     */
    private void blockActivity(String pakageNamr) {

        if (pakageNamr.equalsIgnoreCase(getApplicationContext().getPackageName())) {
            Settings.ischnagepattner = false;
            SplashScreen.isforgotpass = true;
            Buttonclick.isadshow = false;
            Intent intent_lock = new Intent(getApplicationContext(),
                    StartActivity.class);
            // REORDER_TO_FRONT brings a running instance of the target forward instead of stacking
            // a new one, and NO_ANIMATION removes the transition.
            intent_lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent_lock.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent_lock.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent_lock.putExtra("PAKAGENAME", getPackageName());
            intent_lock.putExtra("ISPASSWORDSET", "NO");
            startActivity(intent_lock);
        } else {

            if (Saveboolean.getbooleandata(getApplicationContext(), "LOCKTYPE")) {

                Settings.ischnagepattner = false;
                SplashScreen.isforgotpass = true;
                Buttonclick.isadshow = false;
                Intent intent_lock = new Intent(getApplicationContext(),
                        PatternScreen.class);
                intent_lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent_lock.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent_lock.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent_lock.putExtra("PAKAGENAME", getPackageName());
                startActivity(intent_lock);

            } else {

                Buttonclick.isadshow = false;
                SplashScreen.isforgotpass = true;
                Intent intent_lock = new Intent(getApplicationContext(),
                        Changepincode.class);
                intent_lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent_lock.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent_lock.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent_lock.putExtra("PAKAGENAME", getPackageName());
                startActivity(intent_lock);
            }
        }
    }

    /**
     * Wires the permission screen. The button label doubles as its state. A stored DONT_ASK_AGAIN
     * selects the settings label, and the click handler compares the current label with
     * GRANT_ACCESS to choose between asking again and opening the system app-details page.
     */
    private void permation_Button_Handler() {

        assessbutton = (Button) findViewById(R.id.eccessbutton);

        if (Saveboolean.getbooleandata(launcheractivity, "DONT_ASK_AGAIN")) {

            assessbutton.setText(getResources().getString(R.string.GOTOSETTINGS));
        } else {
            assessbutton.setText(getResources().getString(R.string.GRANT_ACCESS));
        }
        assessbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The comparison holds because the label was set from the same resource in the
                // same locale.
                if (assessbutton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.GRANT_ACCESS))) {
                    if (!permationChake.isAllPermationAllowed(getApplicationContext()))
                        permationChake.requestAllPermationPermission(launcheractivity,
                                All_PERMISSION_CODE);
                } else {
                    Intent appDetailsIntent = new Intent();
                    appDetailsIntent
                            .setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", launcheractivity.getPackageName(),
                            null);
                    appDetailsIntent.setData(uri);
                    // onActivityResult matches request code 7 to recheck permissions when the user
                    // returns from settings.
                    startActivityForResult(appDetailsIntent, 7);
                }
            }
        });


        TextView exittext = (TextView) findViewById(R.id.exittext);
        exittext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }


    /**
     * Only the first two entries of grantResults are checked. If both are granted, the user is
     * routed by the saved password, as in onCreate. Otherwise, when no rationale would be shown
     * for either storage or camera, the button switches to the settings label and DONT_ASK_AGAIN
     * is stored, so the next launch starts in that state.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == All_PERMISSION_CODE) {

            // If request is cancelled, the result arrays are empty.
            if (requestCode == All_PERMISSION_CODE) {

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                    // An empty password means none is set yet, so the help flow starts; otherwise
                    // the lock screen opens.
                    if (SavePasswordand_emailid
                            .getPassword(getApplicationContext()).equalsIgnoreCase("")) {

                        Intent intent = new Intent(this, HelpMainActivity.class);
                        startActivity(intent);
                        this.overridePendingTransition(R.anim.push_down_in,
                                R.anim.push_down_out);
                        finish();
                    } else {

                        blockActivity(this.getPackageName());
                    }
                } else {

                    // this will work if user select "never show again"
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            launcheractivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                            && !ActivityCompat.shouldShowRequestPermissionRationale(
                            launcheractivity, Manifest.permission.CAMERA)) {
                        if (requestCode == All_PERMISSION_CODE) {
                            assessbutton
                                    .setText(getResources().getString(R.string.GOTOSETTINGS));
                            Saveboolean.savebooleandata(launcheractivity,
                                    "DONT_ASK_AGAIN", true);
                        }
                    }
                }

            }

        }
    }

    /**
     * Only code 7 is handled. If permissions are still missing on return, nothing changes and the
     * permission screen stays up with its settings label.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {

        if (requestCode == 7) {

            if (permationChake.isAllPermationAllowed(getApplicationContext())) {

                // Access is now held, so clearing the flag brings back the grant label on a later
                // visit.
                Saveboolean.savebooleandata(launcheractivity, "DONT_ASK_AGAIN",
                        false);

                if (SavePasswordand_emailid.getPassword(getApplicationContext()).equalsIgnoreCase("")) {

                    Intent intent = new Intent(this, HelpMainActivity.class);
                    startActivity(intent);
                    this.overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                    finish();

                } else {

                    blockActivity(this.getPackageName());
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns a pseudo-random int from st inclusive to end exclusive, drawing from a new Random on
     * each call. For example, randam(5, 10) with a drawn value of 17 gives 5 + 17 % 5 = 7. end
     * must be greater than st.
     */
    public static int randam(int st, int end) {

        Random random = new Random();
        int no = Math.abs(random.nextInt());
        return st + (no % (end - st));
    }

    /**
     * Builds the locale from the saved choice. Position 0 follows the device. ptBR and zh map to
     * pt_BR and zh_CN, with regions. Any other saved code is lowercased and used as a language
     * only. The locale becomes the JVM default and goes into this Activity's resources, so strings
     * loaded afterwards come from the matching values folders.
     */
    private void Change_language_app() {

        String languageToLoad = "";
        Locale locale = null;

        if (Saveboolean.get_lan_possition(getApplicationContext()) == 0) {
            locale = new Locale(getDevicelanguage(), getDevicecountery());
        } else if (Saveboolean.get_language(getApplicationContext()).equalsIgnoreCase("ptBR")) {
            locale = new Locale("pt", "BR");

        } else if (Saveboolean.get_language(getApplicationContext()).equalsIgnoreCase("zh")) {
            locale = new Locale("zh", "CN");
        } else {
            languageToLoad = Saveboolean.get_language(getApplicationContext()).toLowerCase();
            locale = new Locale(languageToLoad);
        }
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getApplicationContext().getResources().getDisplayMetrics());

    }

    /**
     * Reads the locale of the system "android" package, because this app's own resources may
     * already carry an override. Falls back to en if that package cannot be found.
     */
    private String getDevicelanguage() {
        String lan = "en";

        PackageManager pm = getPackageManager();
        Resources standartResources;
        try {
            standartResources = pm.getResourcesForApplication("android");
            Configuration config = standartResources.getConfiguration();

            lan = config.locale.getLanguage();
            System.out.println();

        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }
        return lan;
    }

    /**
     * Same lookup as getDevicelanguage, but returns the region and falls back to US.
     */
    private String getDevicecountery() {

        String lan = "US";

        PackageManager pm = getPackageManager();
        Resources standartResources;
        try {
            standartResources = pm.getResourcesForApplication("android");
            Configuration config = standartResources.getConfiguration();

            lan = config.locale.getCountry();
            System.out.println();

        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }
        return lan;
    }

    /**
     * Runs only when the locked-app table is empty. It then clears that database and deletes the
     * entries directly inside the Utility.pathdata_selfe folder. Subfolders are not walked, and
     * File.delete leaves any non-empty one in place. A RuntimeException from these calls is
     * swallowed so the launch continues.
     */
    private void deletesavefile() {

        try {
            HackAppPakageDB hackAppPakageDB = new HackAppPakageDB(getApplicationContext());
            if(hackAppPakageDB.getAllLockedapp().size()==0){

                hackAppPakageDB.clearDatabase();

                   /**
                    * Start file chack*/

               File dir = new File(Utility.pathdata_selfe);
               if (dir.isDirectory())
               {
                   String[] children = dir.list();
                   for (int i = 0; i < children.length; i++)
                   {
                       new File(dir, children[i]).delete();
                   }
               }

                /**
                 * End file chack*/
            }
        }
        catch (RuntimeException rm){
            System.out.println();
        }
    }


    /**
     * Resolves a string through the given Activity's resources, so it follows that Activity's
     * current locale.
     */
    public static String getallstring(Activity ac, int id) {
        return ac.getResources().getString(id);
    }


    /**
     * Hashes each signing certificate, so with several signatures only the last one's hash is
     * returned. Any failure is logged and the result is null.
     */
    public static String printKeyHash(Activity context) {
        String key = null;
        try {
            String packageName = context.getApplicationContext().getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNATURES);
            Log.e("Package Name=", context.getApplicationContext().getPackageName());

            for (final Signature signature : packageInfo.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // "SHA" is SHA-1. Base64.DEFAULT ends the string with a line break.
                key = new String(Base64.encode(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("No such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
        return key;
    }

    /**
     * Sets up the terms screen, whose agree button records acceptance and whose exit text just
     * closes it.
     */
    private void privacy_policy_layout() {

        Button agreebutton = (Button) findViewById(R.id.eccessbutton);
        TextView exittext = (TextView) findViewById(R.id.exittext);

        TextView txtByRegistering = (TextView) findViewById(R.id.tc);
        txtByRegistering.setText("Terms of Service and Privacy Policy");
        SpannableString SpanString = new SpannableString("Terms of Service and Privacy Policy");

        // This span, on Terms of Service, opens a web page in the browser; the one on Privacy
        // Policy shows the SimpleEula dialog.
        ClickableSpan teremsAndCondition = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent myIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.appmaker.example/privacypolicy.php"));
                startActivity(myIntent);
            }
        };
        ClickableSpan privacy = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                SimpleEula mEula = new SimpleEula(launcheractivity);
                mEula.show();


            }
        };
        // The offsets match the fixed text: "Terms of Service" is characters 0 to 16, " and " is
        // 16 to 21, and "Privacy Policy" is 21 to 35. Changing the wording means changing these
        // numbers.
        SpanString.setSpan(teremsAndCondition, 0, 16, 0);
        SpanString.setSpan(privacy, 21, 35, 0);
        SpanString.setSpan(new ForegroundColorSpan(Color.parseColor("#5D6D7E")), 0, 16, 0);
        SpanString.setSpan(new ForegroundColorSpan(Color.parseColor("#5D6D7E")), 21, 35, 0);
        SpanString.setSpan(new UnderlineSpan(), 0, 16, 0);
        SpanString.setSpan(new UnderlineSpan(), 21, 35, 0);
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        txtByRegistering.setMovementMethod(LinkMovementMethod.getInstance());
        txtByRegistering.setText(SpanString, TextView.BufferType.SPANNABLE);
        txtByRegistering.setSelected(true);

        exittext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                finish();
            }
        });


        agreebutton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Saveboolean.savebooleandata(getApplicationContext(), "ISTC", true);
                // Starting a fresh instance and finishing this one reruns onCreate, which now sees
                // ISTC as true and routes on.
                Intent intent = new Intent(Launcheractivity.this, Launcheractivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Reads the Ads node once. A stored last-call time of 0 means it was never fetched, so the
     * read runs without a network check. Otherwise it runs only after more than 24 hours. The
     * timestamp is saved only in onDataChange, so a cancelled read leaves it unchanged and the
     * next launch tries again.
     */
    private void reddatafrom_firebase() {

        long server_lasetcall = Saveboolean.getLastServerCall(getApplicationContext());

        if (server_lasetcall == 0) {
            // initializeApp comes before getInstance so that the default Firebase app exists.
            FirebaseApp.initializeApp(Launcheractivity.this);
            DatabaseReference mDataref = FirebaseDatabase.getInstance().getReference().child("Ads");
            mDataref.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    onChildAdded(dataSnapshot);
                    Saveboolean.saveLastServerCall(Launcheractivity.this, System.currentTimeMillis());
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });

        } else {

            // 24 h × 60 min × 60 s × 1000 ms = 86,400,000.
            long _24HourMillis = 86400000;
            long currentTime = System.currentTimeMillis();

            // Refresh the ads config at most once per interval and only when online
            if (currentTime - server_lasetcall > _24HourMillis) {
                if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false)) {

                    FirebaseApp.initializeApp(Launcheractivity.this);
                    DatabaseReference mDataref
                            = FirebaseDatabase.getInstance().getReference().child("Ads");
                    mDataref.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            onChildAdded(dataSnapshot);
                            Saveboolean.saveLastServerCall(Launcheractivity.this, System.currentTimeMillis());
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
                }
            }
        }


    }

    /**
     * Serialises the snapshot value to JSON with Gson, parses it as an array and stores element 0
     * through Save_AdsJson. A list-shaped node such as [{...}, {...}] saves its first object. If
     * the value is not an array, parsing fails and jsonArray stays null. The NullPointerException
     * that follows is caught, and nothing is stored.
     */
    public void onChildAdded(DataSnapshot dataSnapshot) {

        Gson gson = new Gson();
        JSONArray jsonArray = null;
        String json = gson.toJson(dataSnapshot.getValue());

        try {
            jsonArray = new JSONArray(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {

            JSONObject object = jsonArray.getJSONObject(0);
            Saveboolean.Save_AdsJson(getApplicationContext(), object);
        } catch (JSONException e) {

        } catch (NullPointerException ne) {

        }
    }
}
