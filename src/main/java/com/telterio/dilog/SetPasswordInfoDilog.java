/*
 * Info dialog shown during password setup. Its message depends on the static
 * Launcheractivity.first_password: an empty value asks for the password, anything else asks for it
 * again. Only the OK layout gets a click listener, and it just dismisses the dialog.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telterio.settings.Launcheractivity;
import com.renbeza.recyleview.Show_RecyleView_Image;
import com.zalronia.gallerylock.games2play.R;

public class SetPasswordInfoDilog extends Dialog implements View.OnClickListener {

    public Activity activity;

    public Dialog d;
    RelativeLayout okbutton;
    public TextView setinfo_Textview;

    public SetPasswordInfoDilog(Activity a) {
        super(a);
        this.activity = a;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_password_info_dialog);
        okbutton = (RelativeLayout) findViewById(R.id.okbutton);
        setinfo_Textview = (TextView) findViewById(R.id.textView2);
        // first_password must be non-null here, or this call throws.
        if (Launcheractivity.first_password.equalsIgnoreCase("")) {
            setinfo_Textview.setText(activity.getResources().getString(R.string.Type_your_password));
        } else {
            setinfo_Textview.setText(activity.getResources().getString(R.string.Enter_your_password_again));
        }
        okbutton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.okbutton:
                dismiss();
                break;
            case R.id.utext:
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
