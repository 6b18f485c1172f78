/*
 * A dialog that lets the user pick a relock delay from seven rows. Each row stores a delay in
 * milliseconds through Saveboolean, writes its own label into row 14 of the Settings list and
 * refreshes that row, then closes the dialog and calls MainActivity.startappfullads. The six timed
 * rows also empty ActivityStartingHandler's tempAllowedPackages and store false through
 * saveuntilscreenoff. The "until the screen is locked" row only stores the delay and updates the
 * label. The labels are filled in when the dialog is created, and onClick later reads them back to
 * show the chosen value.
 */
package com.telterio.settings;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telterio.applock.ActivityStartingHandler;
import com.telterio.applock.Saveboolean;
import com.telterio.navation.MainActivity;
import com.zalronia.gallerylock.games2play.R;

public class Timerpoup extends Dialog implements
        View.OnClickListener {

    /**
     * Host activity: it supplies resources and the context for the preference writes, and it is
     * passed to the ad call.
     */
    public Activity activity ;
    public Dialog d;
    /**
     * Clickable rows, one per choice; each is routed to onClick by its view id.
     */
    LinearLayout zero,fifteen,tharte,one,three,five,utscreenoff;
    /**
     * Label views filled by settimetext; their text is what row 14 of the Settings list shows
     * after a choice.
     */
    TextView sec_0,sec_15,sec_30,min_1,min_3,min_5;
    public Button  rate, cncl;
    LinearLayout lin;
    TextView until_s_off;

    /**
     * Keeps the activity separately, because the resource lookups and Saveboolean calls all go
     * through it rather than through the dialog's own context.
     */
    public Timerpoup(Activity activity) {
        super(activity);
        this.activity = activity;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set first, because settimetext and the lookups below call
        // findViewById on it.
        setContentView(R.layout.backpressadd);

        // Fills the labels before any click can happen, since onClick reads their text.
        settimetext();


        lin = (LinearLayout) findViewById(R.id.multiop);

        zero = (LinearLayout) findViewById(R.id.zerosec);
        fifteen = (LinearLayout) findViewById(R.id.fifteensec);
        tharte = (LinearLayout) findViewById(R.id.thrteensec);

        one = (LinearLayout) findViewById(R.id.oneminte);
        three = (LinearLayout) findViewById(R.id.threeemints);

        five = (LinearLayout) findViewById(R.id.fivemints);
        utscreenoff = (LinearLayout) findViewById(R.id.untilthescrren);


        // Every row shares this dialog as its listener, and the switch in onClick tells them apart
        // by id.
        zero.setOnClickListener(this);
        fifteen.setOnClickListener(this);
        tharte.setOnClickListener(this);
        one.setOnClickListener(this);
        three.setOnClickListener(this);
        five.setOnClickListener(this);
        utscreenoff.setOnClickListener(this);


    }


    /**
     * The delay is in milliseconds: 15 s is 15000, 3 min is 3 × 60 × 1000 = 180000. Ids that match
     * no case do nothing and leave the dialog open.
     */
    @Override
    public void onClick(View v) {


        int timew = 0;

        switch (v.getId()) {
            case R.id.zerosec:
                timew = 0;
                // The shared tempAllowedPackages collection is emptied before the new delay is
                // saved, so entries gathered under the old setting do not carry over.
                ActivityStartingHandler.tempAllowedPackages.clear();
                Saveboolean.saveuntilscreenoff(activity ,false);
                Saveboolean.save_relocktimer(activity, timew);
                // Passes the label text, for example "15 " plus the localized Second string, so
                // the settings row shows the same wording as the dialog.
                updateadpter(sec_0.getText().toString());
                // The dialog is dismissed before the ad call, so it does not stay open behind
                // whatever that call shows.
                dismiss();
                MainActivity.startappfullads(activity);

                break;


            case R.id.fifteensec:
                timew = 15000;
                ActivityStartingHandler.tempAllowedPackages.clear();
                Saveboolean.saveuntilscreenoff(activity ,false);
                Saveboolean.save_relocktimer(activity, timew);
                updateadpter(sec_15.getText().toString());
                dismiss();
                MainActivity.startappfullads(activity);
                break;


            case R.id.thrteensec:
                timew = 30000;
                ActivityStartingHandler.tempAllowedPackages.clear();
                Saveboolean.saveuntilscreenoff(activity ,false);
                Saveboolean.save_relocktimer(activity, timew);
                updateadpter(sec_30.getText().toString());
                dismiss();
                MainActivity.startappfullads(activity);
                break;


            case R.id.oneminte:
                timew = 60000;
                ActivityStartingHandler.tempAllowedPackages.clear();
                Saveboolean.saveuntilscreenoff(activity ,false);
                Saveboolean.save_relocktimer(activity, timew);
                updateadpter(min_1.getText().toString());
                dismiss();
                MainActivity.startappfullads(activity);
                break;


            case R.id.threeemints:
                timew = 180000;
                ActivityStartingHandler.tempAllowedPackages.clear();
                Saveboolean.saveuntilscreenoff(activity ,false);
                Saveboolean.save_relocktimer(activity, timew);
                updateadpter(min_3.getText().toString());
                dismiss();
                MainActivity.startappfullads(activity);
                break;


            case R.id.fivemints:
                timew = 300000;
                ActivityStartingHandler.tempAllowedPackages.clear();
                Saveboolean.saveuntilscreenoff(activity ,false);
                Saveboolean.save_relocktimer(activity, timew);
                updateadpter(min_5.getText().toString());
                dismiss();
                MainActivity.startappfullads(activity);
                break;


            case R.id.untilthescrren:
                // six days, long enough to last until the screen locks
                timew = 86400000 * 6;
                // 86400000 × 6 = 518,400,000, which is below the int limit of 2,147,483,647, so
                // the product does not overflow. This row leaves tempAllowedPackages and the
                // until-screen-off flag as they are.
                Saveboolean.save_relocktimer(activity, timew);
                updateadpter(until_s_off.getText().toString());
                dismiss();
                MainActivity.startappfullads(activity);
                break;


            default:
                break;
        }


    }

    /**
     * Back closes the dialog without a choice, so neither the stored delay nor row 14 changes.
     */
    @Override
    public void onBackPressed() {
        dismiss();
    }


    /**
     * Index 14 must be the time-delay row in both settinglist and the adapter. Settings.setting
     * and Settings.adapter must already be set when a choice is made.
     */
    private void updateadpter(String time) {
        // A new Weather item replaces row 14 as a whole: its title is the localized Time Delay
        // text and its description is the chosen label.
        Weather w = new Weather();
        w.setTitle(activity.getResources().getString(R.string.Time_Delay_Utext));
        w.setDiscpration(time);
        Settings.setting.settinglist.set(14, w);
        // Only row 14 is redrawn, not the whole list.
        Settings.adapter.notifyItemChanged(14);
    }


    /**
     * Builds each label from a number, a space and a localized unit, so the count stays fixed
     * while the unit follows the device language.
     */
    private void settimetext(){

        sec_0 = (TextView) findViewById(R.id.sec_0);
        sec_15 = (TextView) findViewById(R.id.sec_15);
        sec_30 = (TextView) findViewById(R.id.sec_30);
        min_1 = (TextView) findViewById(R.id.min_1);
        min_3 = (TextView) findViewById(R.id.min_3);
        min_5 = (TextView) findViewById(R.id.min_5);

        until_s_off = (TextView) findViewById(R.id.untilthescreenoff);

        sec_0.setText("0 "+activity.getResources().getString(R.string.Second));
        sec_15.setText("15 "+activity.getResources().getString(R.string.Second));
        sec_30.setText("30 "+activity.getResources().getString(R.string.Second));
        min_1.setText("1 "+activity.getResources().getString(R.string.Minute));
        min_3.setText("3 "+activity.getResources().getString(R.string.Minute));
        min_5.setText("5 "+activity.getResources().getString(R.string.Minute));
        until_s_off.setText(activity.getResources().getString(R.string.Until_the_screen_is_locked));

    }




}
