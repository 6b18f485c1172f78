/*
 * Asks the user to update the app, in a forced or an optional mode chosen by the constructor flag.
 * Title and message come from Launcheractivity.getallstring. In forced mode the skip button is
 * relabelled from a string resource and, like the back key, sends the user to the home screen
 * while the dialog stays up; the update button calls Rate_Share_Moreapps.reteapp and also leaves
 * the dialog open. In optional mode skip and back dismiss it, and update calls reteapp and then
 * dismisses.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telterio.settings.Launcheractivity;
import com.telterio.settings.Rate_Share_Moreapps;
import com.zalronia.gallerylock.games2play.R;

public class UdateDialog extends Dialog implements View.OnClickListener {

    public Activity activity;
    public Dialog d;
    public TextView canceltext, unhidetext,
            orgnalpathtextview;
    int folderpo;
    boolean ISforceupdate;
    String foldertype;
    RelativeLayout skipbutton, updatebutton;

    /**
     * forse sets ISforceupdate, which every button and the back key check to pick their behaviour.
     */
    public UdateDialog(Activity a,boolean forse) {
        super(a);
        this.activity = a;
        ISforceupdate =forse;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.updatedialog);
        updatebutton = (RelativeLayout) findViewById(R.id.textView3);
        skipbutton = (RelativeLayout) findViewById(R.id.skipbtn);
        TextView SkipTextview = (TextView) findViewById(R.id.skiptext);
        TextView discpration = (TextView) findViewById(R.id.textView2);
        TextView title = (TextView) findViewById(R.id.textView1);

        // Only forced mode replaces the skip label; in optional mode it keeps the text set in the
        // layout.
        if (ISforceupdate){
            title.setText(Launcheractivity.getallstring(activity, R.string.Nev_privacy_needs_update));
            discpration.setText(Launcheractivity.getallstring(activity, R.string.In_order_to_use_NEV_Privacy));
            SkipTextview.setText(Launcheractivity.getallstring(activity,R.string.EXIT));
        } else {
            discpration.setText(Launcheractivity.getallstring(activity, R.string.Please_update_the_app));
            title.setText(Launcheractivity.getallstring(activity, R.string.Nev_privacy_needs_update));
        }
        skipbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ISforceupdate){
                    callhomeScreen();
                } else {
                    dismiss();
                }

            }
        });


        updatebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both modes call reteapp, but only the optional mode dismisses afterwards, so in
                // forced mode the dialog is still shown when the user comes back.
                if (ISforceupdate){
                    Rate_Share_Moreapps.reteapp(activity);
                } else {
                    Rate_Share_Moreapps.reteapp(activity);
                    dismiss();
                }

            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ctext:
                closedilog();
                break;
            case R.id.utext:
                dismiss();
                break;
            default:
                break;

        }
    }

    private void closedilog() {
        dismiss();

    }

    @Override
    public void onBackPressed() {
        // In forced mode back keeps the dialog up and goes home; otherwise the default Dialog back
        // handling cancels it.
        if (ISforceupdate){
            callhomeScreen();
        } else {
            super.onBackPressed();
            dismiss();
        }
    }

    /**
     * An ACTION_MAIN intent with CATEGORY_HOME brings up the launcher; nothing here finishes the
     * activity or dismisses the dialog, so both remain when the user returns.
     */
    private void  callhomeScreen(){

        Intent intent= new Intent();
        intent.setAction(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_HOME)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
