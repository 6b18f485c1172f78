/*
 * Shows a help dialog about a forgotten password, with an OK button and, when the constructor's
 * flag is true, a "do not ask again" check box. Ticking the box stores false under
 * "FORGETPASSWORD_HELP" through Saveboolean, and unticking stores true, so the saved flag tells
 * whether the help should appear again. OK and the back key both dismiss the dialog.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gc.materialdesign.views.CheckBox;
import com.telterio.applock.Saveboolean;
import com.zalronia.gallerylock.games2play.R;

public class Forget_password_Help extends Dialog implements View.OnClickListener {

    public Activity activity;
    public Dialog d;
    TextView okbutton,dontaskagin;
    CheckBox checkBox;
    /**
     * Set by the caller; true shows the check box and its label, false hides them.
     */
    boolean ishowbottom;
    public Forget_password_Help(Activity a,boolean show) {
        super(a);

        this.activity = a;
        ishowbottom=show;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_forgetpassword_dilog);
        okbutton= (TextView) findViewById(R.id.textView3);
        dontaskagin= (TextView) findViewById(R.id.dontaskagintext);
        checkBox= (CheckBox) findViewById(R.id.checkBox_donotaskagain);
        okbutton.setOnClickListener(this);
        if(ishowbottom)
        {
            checkBox.setVisibility(View.VISIBLE);
            dontaskagin.setVisibility(View.VISIBLE);
        }
        else
        {
            // INVISIBLE rather than GONE keeps the space these views take up in the layout.
            checkBox.setVisibility(View.INVISIBLE);
            dontaskagin.setVisibility(View.INVISIBLE);
        }
        checkBox.setOncheckListener(new CheckBox.OnCheckListener() {
            @Override
            public void onCheck(CheckBox checkBox, boolean b) {
                // b is the new checked state, and the stored flag is its inverse, so a checked box
                // turns the help off.
                if(b)
                {
                    // donot show help dilog
                    Saveboolean.savebooleandata(activity,"FORGETPASSWORD_HELP",false);
                }
                else
                {
                    Saveboolean.savebooleandata(activity,"FORGETPASSWORD_HELP",true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // OK only closes the dialog; the preference is written as the box changes, not here.
            case R.id.textView3:

                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }
}
