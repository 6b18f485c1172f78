/*
 * Shows the app-lock settings as a list of title and description rows in a RecyclerView and reacts
 * to taps on fixed row positions. onCreate stores the instance in the static setting field and
 * sets up the toolbar and device-admin handles. setalladpter_firsttime then turns the saved lock
 * type and relock delay into text, fills the row arrays through String_arry_fill and installs a
 * fresh adapter. Taps open other screens or dialogs. The lock-type dialog and a successful
 * device-admin request both call setalladpter_firsttime again, so the rows show the new values.
 */
package com.telterio.settings;

import android.annotation.SuppressLint;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.calculator2.StartActivity;
import com.benhirashima.deviceadminbugdemo.AdminReceiver;
import com.telterio.allarrylist.ActionbarStatusbarcolor;
import com.telterio.applock.Saveboolean;
import com.telterio.navation.MainActivity;
import com.telterio.theam.Theamemain;
import com.mivino.IntruderSelfe.PhotoListActivity;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;
import com.zalronia.gallerylock.games2play.R;

import java.util.ArrayList;
import java.util.List;

public class Settings extends AppCompatActivity {
    /**
     * Replaced by a new adapter every time setalladpter_firsttime runs.
     */
    public static WeatherAdapter adapter;
    public static boolean ischangepass = false;
    public static boolean isofflockscreen = false;
    public static boolean ispasscodecurrenttext = false;
    /**
     * The current instance; preference reads and writes in this class use it as their context, so
     * it must be set before any of them run.
     */
    public static Settings setting;
    /**
     * Filled by setalladpter_firsttime; it stays null if the package lookup fails.
     */
    public static PackageInfo versionInfo;
    public static boolean splshAdd = true;
    public static boolean adshow = true;
    /**
     * Set to true just before this screen opens the pattern setup screen;
     * SplashScreen.blockActivity sets it back to false.
     */
    public static boolean ischnagepattner = false;
    public static boolean showprom = true;
    String locktype = "";
    String relock_time = "";

    static {
        // Runs once when the class loads, before any layout is inflated, so AppCompat can load
        // vector drawables from resources on older platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    ImageView addbutton;
    TextView addtext;
    ComponentName adminReceiver;
    ImageView applockbutton;
    TextView applocktext;
    DevicePolicyManager devicePolicyManager;
    String[] discpration;
    ImageView imagebutton;
    TextView imagetext;
    Saveboolean saveboolean;
    ImageView settingbutton;
    TextView textView1;
    String[] title;
    TextView videitext;
    ImageView videobutton;
    RecyclerView recyclerView;
    RelativeLayout nativeaddlayout;
    View includedLayout;
    public ArrayList<Weather> settinglist;
    CharSequence[] locktypes;
    /**
     * Request code that onActivityResult matches to recognise the reply from the system
     * device-admin screen.
     */
    private static final int ACTIVITY_RESULT_DEVICE_ADMIN = 808;
    private RelativeLayout ll;

    @SuppressLint({"NewApi"})
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before anything else, because actiobar, getPackageInfo, the dialog and the list
        // rebuild all use this static field as their context.
        setting = this;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.setting);
        actiobar();
        this.adminReceiver = new ComponentName(setting, AdminReceiver.class);
        this.devicePolicyManager = (DevicePolicyManager) setting.getSystemService(Context.DEVICE_POLICY_SERVICE);
        this.saveboolean = new Saveboolean();

        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Order matters: index 0 stands for a true LOCKTYPE flag and index 1 for false, both in
        // the dialog and in the row description.
        this.locktypes = new CharSequence[]{getResources().getString(R.string.Pattern), getResources().getString(R.string.Password)};

        // The list is built before the touch listener is attached. onCreate adds that listener
        // only once, while later rebuilds only swap the adapter.
        setalladpter_firsttime();
        Recyleviewclick();

    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home is the up arrow turned on in actiobar; every item, handled or not, returns
            // true.
            case android.R.id.home:
                onBackPressed();

                break;

            default:
                break;
        }
        return true;
    }


    /**
     * Looks up this app's own package with its activities listed; it returns null and prints the
     * stack trace if the lookup fails.
     */
    private PackageInfo getPackageInfo() {
        PackageInfo pi = null;

        try {
            pi = setting.getPackageManager().getPackageInfo(setting.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return pi;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void locktypedilog() {
        android.support.v7.app.AlertDialog.Builder alert = new android.support.v7.app.AlertDialog.Builder(this);
        // Pre-selects choice 0 (pattern) when LOCKTYPE is true, and choice 1 otherwise.
        int tick = Saveboolean.getbooleandata(setting, "LOCKTYPE") ? 0 : 1;
        alert.setSingleChoiceItems(locktypes, tick, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    // Pattern is accepted only when a pattern is already stored under PATTERNLOCK.
                    // Otherwise LOCKTYPE is left unchanged and the user is sent to set up a
                    // pattern first.
                    if (!getPassword(Settings.setting).equalsIgnoreCase("")) {
                        Saveboolean.savebooleandata(Settings.setting, "LOCKTYPE", true);
                        setalladpter_firsttime();
                        dialog.cancel();
                        MainActivity.startappfullads(getApplicationContext());
                    } else {
                        ischnagepattner = true;
                        dialog.cancel();
                        Intent lockIntent = new Intent(Settings.this, SampleSetPatternActivity.class);
                        lockIntent.putExtra("PAKAGENAME", getPackageName());
                        startActivity(lockIntent);
                    }
                } else {
                    Saveboolean.savebooleandata(Settings.setting, "LOCKTYPE", false);
                    setalladpter_firsttime();
                    dialog.cancel();
                    MainActivity.startappfullads(getApplicationContext());
                }
            }
        });
        // Back-key and outside taps do not close the dialog; only picking a choice or pressing
        // Cancel does.
        alert.setCancelable(false);
        alert.setNegativeButton("" + getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alert.show();
    }

    /**
     * Reads the PATTERNLOCK key of the same preferences file that SavePasswordand_emailid uses for
     * PASSWORD and EMAIL_ID; an empty string means no pattern has been saved.
     */
    public String getPassword(Context mContext) {
        return mContext.getSharedPreferences("SplashScreen_sportGuru", MODE_PRIVATE).getString("PATTERNLOCK", "");
    }

    /**
     * Must run only after onCreate has set setting, saveboolean, recyclerView and locktypes,
     * because it reads all four.
     */
    public void setalladpter_firsttime() {


        if (Saveboolean.getbooleandata(setting, "LOCKTYPE")) {
            this.locktype = this.locktypes[0].toString();
        } else {
            this.locktype = this.locktypes[1].toString();
        }

        // Maps the relock delay in milliseconds to a label; for example, 180000 gives "3 " plus
        // the Minute string. A value that matches none of the seven cases keeps the previous
        // label, which starts as an empty string.
        if (this.saveboolean.get_relocktimer(setting) == 0) {
            this.relock_time = "0 " + getResources().getString(R.string.Second);
        } else if (this.saveboolean.get_relocktimer(setting) == 15000) {
            this.relock_time = "15 " + getResources().getString(R.string.Second);
        } else if (this.saveboolean.get_relocktimer(setting) == 30000) {
            this.relock_time = "30 " + getResources().getString(R.string.Second);
        } else if (this.saveboolean.get_relocktimer(setting) == 60000) {
            this.relock_time = "1 " + getResources().getString(R.string.Minute);
        } else if (this.saveboolean.get_relocktimer(setting) == 180000) {
            this.relock_time = "3 " + getResources().getString(R.string.Minute);
        } else if (this.saveboolean.get_relocktimer(setting) == 300000) {
            this.relock_time = "5 " + getResources().getString(R.string.Minute);
        } else if (this.saveboolean.get_relocktimer(setting) == 518400000) {
            // This stored value is shown with the until-the-screen-is-locked text rather than as a
            // duration.
            this.relock_time = "" + getResources().getString(R.string.Until_the_screen_is_locked);
        }

        this.versionInfo = getPackageInfo();
        // Runs only after locktype and relock_time are set, since String_arry_fill copies them
        // into the descriptions of rows 6 and 14.
        String_arry_fill();
        settinglist = new ArrayList<>();
        // title and discpration have the same length, so each index yields one row that pairs a
        // title with its description.
        for (int i = 0; i < this.title.length; i++) {
            Weather item = new Weather();
            item.setTitle(this.title[i]);
            item.setDiscpration(this.discpration[i]);
            settinglist.add(item);
        }

        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WeatherAdapter(settinglist, setting);
        this.recyclerView.setAdapter(adapter);

    }


    /**
     * If this app is already an active admin, it is removed by matching it in the active-admin
     * list, and the switch is left as the caller set it. Otherwise the switch is unchecked at once
     * and the system add-admin screen is opened; the list is rebuilt only when onActivityResult
     * sees RESULT_OK.
     */
    public void toggleDeviceAdmin(SwitchCompat switchbutton) {
        if (this.devicePolicyManager.isAdminActive(this.adminReceiver)) {
            List<ComponentName> compNames = this.devicePolicyManager.getActiveAdmins();
            // getActiveAdmins can return null when no admin is active, hence the check.
            if (compNames != null) {
                for (ComponentName compName : compNames) {
                    if (compName.equals(this.adminReceiver)) {
                        this.devicePolicyManager.removeActiveAdmin(compName);
                    }
                }
            }
            return;
        }
        switchbutton.setChecked(false);
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, this.adminReceiver);
        intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.app_message));
        startActivityForResult(intent, ACTIVITY_RESULT_DEVICE_ADMIN);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case ACTIVITY_RESULT_DEVICE_ADMIN:
                // A cancelled or refused request leaves the list as it was.
                if (resultCode == RESULT_OK) {
                    setalladpter_firsttime();
                }
                break;

            default:
                break;
        }
    }

    protected void onResume() {
        super.onResume();
    }

    protected void onPause() {
        super.onPause();
    }

    @SuppressLint({"NewApi"})
    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        View customNav;
        android.support.v7.app.ActionBar customactionbar = getSupportActionBar();
        LayoutInflater mInflater = LayoutInflater.from(this);
        customNav = mInflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView t = (TextView) customNav.findViewById(R.id.screen_title);
        ImageView imaeview = (ImageView) customNav.findViewById(R.id.imageView2);
        // Titles over 12 characters are cut to their first 9 characters plus "...", so a
        // 15-character title ends up 12 characters long.
        String name = Launcheractivity.getallstring(setting, R.string.action_settings);
        if (name.length() > 12) {
            t.setText(Launcheractivity.getallstring(setting, R.string.action_settings).substring(0, 9) + "...");
        } else {
            t.setText(Launcheractivity.getallstring(setting, R.string.action_settings));
        }
        // Only the custom view replaces the default title; the next two calls add back the up
        // arrow that onOptionsItemSelected handles.
        getSupportActionBar().setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(customNav);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        customactionbar.setDisplayHomeAsUpEnabled(true);
        ActionbarStatusbarcolor.StatusbarColor(setting, getSupportActionBar());


    }


    private void String_arry_fill() {
        // Index i of title and of discpration together make up row i, and the click positions in
        // Recyleviewclick refer to these same indices. Rows 0 and 5 hold the literal Marzine in
        // both arrays.
        this.title = new String[]{"Marzine", this.getResources().getString(R.string.Lock_new_app_Utext), this.getResources().getString(R.string.induderselfr), this.getResources().getString(R.string.privantuninstaller), this.getResources().getString(R.string.Prevent_Uninstaller_Utext), "Marzine", this.getResources().getString(R.string.Lock_Type), this.getResources().getString(R.string.Fingerprint_Lock_Utext), this.getResources().getString(R.string.Change_Password_Utext), this.getResources().getString(R.string.Change_Pattern_UText), this.getResources().getString(R.string.Update_Security_E_mail_Utext), this.getResources().getString(R.string.Random_Keyboard_Utext), this.getResources().getString(R.string.Show_Pattern_Line_Utext), this.getResources().getString(R.string.Touch_Vibrate_Utext), this.getResources().getString(R.string.Time_Delay_Utext)};
        // Descriptions 6 and 14 are the current lock-type and relock-delay labels, not fixed
        // resources.
        this.discpration = new String[]{"Marzine", this.getResources().getString(R.string.Ask_after_installer_Ltext), this.getResources().getString(R.string.unlocking_wrong), this.getResources().getString(R.string.Choose_color_themes), this.getResources().getString(R.string.For_more_protection_Ltext), "Marzine", "" + this.locktype, this.getResources().getString(R.string.Fingerprint_Lock_Ltext), this.getResources().getString(R.string.Change_Password_Ltext), this.getResources().getString(R.string.Change_Pattern_LText), this.getResources().getString(R.string.Update_Security_E_mail_Ltext), this.getResources().getString(R.string.Random_Keyboard_Ltext), this.getResources().getString(R.string.Show_Pattern_Line_Ltext), this.getResources().getString(R.string.Touch_Vibrate_Ltext), "" + this.relock_time};
    }

    private void Recyleviewclick() {
        // RecyclerItemClickListener turns touches into row positions. Only positions 2, 3, 6, 8,
        // 9, 10 and 14 act; every other row is ignored here.
        this.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), this.recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            public void onItemClick(View view, int position) {

                if (position == 2) {
                    Intent inaIntent = new Intent(Settings.this, PhotoListActivity.class);
                    startActivity(inaIntent);
                } else if (position == 3) {
                    Intent inaIntent = new Intent(Settings.this, Theamemain.class);
                    inaIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(inaIntent);
                } else if (position == 6) {
                    locktypedilog();

                } else if (position == 8) {
                    Intent intent = new Intent(Settings.this, StartActivity.class);
                    intent.putExtra("ISPASSWORDSET", "YES");
                    // The shared Launcheractivity.first_password is emptied before StartActivity
                    // is opened with ISPASSWORDSET set to YES.
                    Launcheractivity.first_password = "";
                    startActivity(intent);
                } else if (position == 9) {
                    // The flag is set before the pattern setup screen opens, in the same way as in
                    // locktypedilog when no pattern exists.
                    ischnagepattner = true;
                    Intent intent = new Intent(Settings.this, SampleSetPatternActivity.class);
                    intent.putExtra("PAKAGENAME", getPackageName());
                    startActivity(intent);

                } else if (position == 10) {
                    Intent intent = new Intent(Settings.this, Change_Emial_id.class);
                    startActivity(intent);
                } else if (position == 14) {
                    showtimeDilog();
                }


            }

            public void onItemLongClick(View view, int position) {
            }
        }));
    }

    private void showtimeDilog() {
        Timerpoup timerpoup = new Timerpoup(this);
        // requestFeature must come before show, because a window feature cannot be requested once
        // the dialog content has been added.
        timerpoup.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        timerpoup.show();
        // With both flags off, the dialog ignores outside taps and the back key; the transparent
        // background leaves only its own layout visible.
        timerpoup.setCanceledOnTouchOutside(false);
        timerpoup.setCancelable(false);
        timerpoup.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));

    }


}
