/*
 * Asks for confirmation before a permanent delete. On confirm it hands the work to the static
 * Show_RecyleView_Image instance through MoveTask, with an empty string and the "DELETE" action.
 * Only the message text is set here, through Launcheractivity.getallstring; the other labels come
 * from the layout. Both buttons dismiss the dialog.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telterio.settings.Launcheractivity;
import com.renbeza.recyleview.Show_RecyleView_Image;
import com.zalronia.gallerylock.games2play.R;

public class Permanently_filesdeletedilog extends Dialog implements android.view.View.OnClickListener {

    public Activity activity;
    public TextView orgnalpathtextview, canceltext, unhidetext, titleText;
    public Dialog d;

    public Permanently_filesdeletedilog(Activity a) {
        super(a);

        this.activity = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folderdeletelayout);

        orgnalpathtextview = (TextView) findViewById(R.id.deletetext1);
        titleText = (TextView) findViewById(R.id.pathnamenull);
        canceltext = (TextView) findViewById(R.id.ctext);
        unhidetext = (TextView) findViewById(R.id.utext);
        canceltext.setOnClickListener(this);
        unhidetext.setOnClickListener(this);
        orgnalpathtextview.setText(Launcheractivity.getallstring(activity, R.string.filedelete_permanatilly));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctext:
                dismiss();
                break;
            case R.id.utext:
                // When no Show_RecyleView_Image instance is set, the confirm button only closes
                // the dialog and nothing is deleted.
                if (Show_RecyleView_Image.show_RecyleView_Image != null) {
                    Show_RecyleView_Image.show_RecyleView_Image.MoveTask(activity, "", "DELETE");
                }
                dismiss();

                break;

            default:
                break;
        }
    }


}
