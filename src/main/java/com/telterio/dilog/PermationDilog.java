/*
 * Alert asking the user to allow drawing over other apps. It reuses the folder-delete layout,
 * hiding its image and relabelling the title, message and both buttons through
 * Launcheractivity.getallstring. OK opens the system overlay-permission screen for this package;
 * cancel only closes the dialog.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telterio.settings.Launcheractivity;
import com.zalronia.gallerylock.games2play.R;

public class PermationDilog extends Dialog implements android.view.View.OnClickListener {

    public Activity activity;
    public TextView orgnalpathtextview;

    public TextView canceltext, unhidetext;
    public Dialog d;
    int folderpo;
    String foldertype;

    public PermationDilog(Activity a) {
            super(a);
            this.activity = a;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folderdeletelayout);

        orgnalpathtextview = (TextView) findViewById(R.id.deletetext1);
        ImageView imageView = (ImageView) findViewById(R.id.imageView1);
        TextView title = (TextView) findViewById(R.id.pathnamenull);
        title.setText(Launcheractivity.getallstring(activity,R.string.Alert));
        // Hides the layout's icon so that only the title, message and two buttons show.
        imageView.setVisibility(View.GONE);
        canceltext = (TextView) findViewById(R.id.ctext);
        unhidetext = (TextView) findViewById(R.id.utext);
        unhidetext.setText(Launcheractivity.getallstring(activity,R.string.ok));

        canceltext.setText(Launcheractivity.getallstring(activity,R.string.cancel));

        canceltext.setOnClickListener(this);
        unhidetext.setOnClickListener(this);

            orgnalpathtextview.setText(Launcheractivity.getallstring(activity, R.string.Plase_permit_Draw_over_other));



    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctext:
                closedilog();
                break;
            case R.id.utext:
                // The "package:" URI makes the system open the overlay permission page for this
                // app. The result returns to the activity's onActivityResult with request code
                // 1234, so a check there must use the same number. The dialog is dismissed at once
                // and does not wait for that result.
                Intent intent = new Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(intent, 1234);
                dismiss();

                break;

            default:
                break;
        }
    }


    private void closedilog() {
        dismiss();
    }

}
