/*
 * Alert that explains the uninstall protection. On activate it calls toggleDeviceAdmin on the
 * app's static Settings.setting instance, passing the SwitchCompat given to the first constructor.
 * It reuses the folder-delete layout, hiding its image and setting the title, message and button
 * labels from resources. Cancel only dismisses.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telterio.settings.Settings;
import com.zalronia.gallerylock.games2play.R;

public class PreventUninstallerDialog extends Dialog implements
        android.view.View.OnClickListener {

    public Activity activity;
    public TextView discprationtext, canceltext, unhidetext, titletext;
    public Dialog d;
    boolean isscanactivity = false;
    SwitchCompat holder;
    ImageView alertimage;

    public PreventUninstallerDialog(Activity a, SwitchCompat holder) {
        super(a);
        this.activity = a;
        this.holder = holder;
        isscanactivity = false;
    }

    /**
     * Leaves holder null, so activate on a dialog built this way passes null to toggleDeviceAdmin.
     */
    public PreventUninstallerDialog(Activity a, boolean isscanactivity) {
        super(a);
        this.activity = a;
        this.isscanactivity = isscanactivity;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folderdeletelayout);

        discprationtext = (TextView) findViewById(R.id.deletetext1);
        titletext = (TextView) findViewById(R.id.pathnamenull);
        alertimage = (ImageView) findViewById(R.id.imageView1);
        canceltext = (TextView) findViewById(R.id.ctext);
        unhidetext = (TextView) findViewById(R.id.utext);
        canceltext.setOnClickListener(this);
        unhidetext.setOnClickListener(this);
        alertimage.setVisibility(View.GONE);
        canceltext.setText(activity.getResources().getString(R.string.cancel));
        unhidetext.setText(activity.getResources().getString(R.string.activate));
        titletext.setText(activity.getResources().getString(R.string.Alert));
        discprationtext.setText(activity.getResources().getString(R.string.privantinstallerguide));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctext:
              dismiss();
                break;
            case R.id.utext:
                // Settings here is com.telterio.settings.Settings, not android.provider.Settings.
                // Its static setting instance is used directly.
                Settings.setting.toggleDeviceAdmin(holder);
                // Dismisses as soon as toggleDeviceAdmin returns, whatever that call did.
                dismiss();


                break;

            default:
                break;
        }

    }


}
