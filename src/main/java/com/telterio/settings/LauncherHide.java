/*
 * Offers ways to hide the app's launcher icon. The switch turns the Launcheractivity component off
 * or on through PackageManager and records the state with Saveboolean. Each change flips the
 * stored flag, whatever the switch reports. The try button opens the dialer prefilled with "#*"
 * followed by the stored password and sets the static trylauncherhide flag; on devices without
 * telephony it shows a dialog instead. The manage-space button opens system Settings and closes
 * this screen.
 */
package com.telterio.settings;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telterio.allarrylist.ActionbarStatusbarcolor;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.telterio.navation.MainActivity;
import com.zalronia.gallerylock.games2play.R;

public class LauncherHide extends AppCompatActivity {


    ImageView mngspace;
    TextView textintro;
    SwitchCompat onff;
    int width, height;
    public Button trybutton, managespacebutton;
    public static boolean trylauncherhide = false;
    public static LauncherHide launcherHide;
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before actiobar() runs, because that method uses launcherHide as its Context.
        launcherHide = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcherhide);
        actiobar();
        Display display = getWindowManager().getDefaultDisplay();
        mngspace = (ImageView) findViewById(R.id.mngspimage);
        textintro = (TextView) findViewById(R.id.mngsbutton);
        RelativeLayout card_view1 = (RelativeLayout) findViewById(R.id.phonecard);
        // The phone-dialer card is hidden when the device has no telephony radio.
        if (!chake_phone_functionlaty()) {
            card_view1.setVisibility(View.GONE);
        }
        // Lollipop and later get a different illustration and summary text from older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mngspace.setImageResource(R.drawable.managespace);
            textintro.setText(getResources().getString(R.string.Launch_by_Manage_Space_summry_Afive));
        } else {
            mngspace.setImageResource(R.drawable.managespace2);
            textintro.setText(getResources().getString(R.string.Launch_by_Manage_Space_summry_Afour));
        }
        KillAllActivity.kill_activity(launcherHide);
        // These are the raw display size in pixels from the deprecated Display getters.
        width = display.getWidth();
        height = display.getHeight();
        onff = (SwitchCompat) findViewById(R.id.onoffbutto);
        // On screens of height 900 or less, the switch is shrunk to a 45-pixel minimum and set
        // width and a 25-pixel height.
        if (MainActivity.height <= 900) {
            onff.setSwitchMinWidth(45);
            onff.setWidth(45);
            onff.setHeight(25);
        }


        // The switch is set to the stored flag before the listener is attached on the next
        // statement, so this initial setChecked does not hide or show the icon.
        if (!Saveboolean.get_iconhideboolan(getApplicationContext())) {
            onff.setChecked(false);
        } else {
            onff.setChecked(true);
        }
        onff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The branch is chosen by the stored flag, not isChecked, so each change flips the
                // state. For example, a stored false disables the component and saves true.
                // DONT_KILL_APP keeps the app's process running through the change.
                if (!Saveboolean.get_iconhideboolan(getApplicationContext())) {

                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Icon_Hide), Toast.LENGTH_LONG).show();

                    PackageManager p = getApplicationContext().getPackageManager();
                    ComponentName componentName = new ComponentName(getApplicationContext(), Launcheractivity.class);
                    p.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    Saveboolean.saveiconhidebollan(getApplicationContext(), true);

                } else if (Saveboolean.get_iconhideboolan(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.unhide_icon), Toast.LENGTH_LONG).show();
                    PackageManager p = getApplicationContext().getPackageManager();
                    ComponentName componentName = new ComponentName(getApplicationContext(), Launcheractivity.class);
                    p.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    Saveboolean.saveiconhidebollan(getApplicationContext(), false);
                }
            }
        });




        trybutton = (Button) findViewById(R.id.btn_yes);
        trybutton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Telephony is checked again on each click rather than relying on the hidden card.
                if (chake_phone_functionlaty()) {
                    trylauncherhide = true;
                    // A stored password 1234 gives "#*1234". Uri.fromParts encodes the '#' so it
                    // stays part of the number instead of starting a URI fragment.
                    String try_number = "#*" + SavePasswordand_emailid.getPassword(getApplicationContext());
                    // ACTION_DIAL only fills in the dialer; the user still places the call, and no
                    // call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.fromParts("tel", try_number, null));
                    startActivity(intent);
                } else {
                    alertdilog_nocaling();
                }

            }
        });
        managespacebutton = (Button) findViewById(R.id.managespacebutton);
        managespacebutton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent dialogIntent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                // NEW_TASK opens system Settings in its own task, and this screen is then
                // finished.
                dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dialogIntent);
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                break;

        }

        return true;
    }

    private boolean chake_phone_functionlaty() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // PHONE_TYPE_NONE, reported by devices without a telephony radio, is the only case that
        // returns false.
        if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
            return false;
        } else {
            return true;
        }

    }

    private void alertdilog_nocaling() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage
                ("Calling functionality is not supported on this device, We recommend you to use Manage Space button to hide icon on your device, you can find it just below the Dailer.");
        // The OK listener does nothing; pressing the button simply dismisses the dialog.
        alertDialogBuilder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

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
        String name = Launcheractivity.getallstring(launcherHide, R.string.Icon_Hide);
        // A title over 12 characters is cut to its first 9 plus "...", so the title shown is at
        // most 12 characters.
        if (name.length() > 12) {
            textView.setText(Launcheractivity.getallstring(launcherHide, R.string.Icon_Hide).substring(0, 9) + "...");
        } else {
            textView.setText(Launcheractivity.getallstring(launcherHide, R.string.Icon_Hide));
        }
        // setDisplayOptions(int) overwrites every option, so home and up are turned back on after
        // it.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(customNav);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        ActionbarStatusbarcolor.StatusbarColor(launcherHide, getSupportActionBar());
    }

}
