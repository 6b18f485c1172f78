/*
 * Lets the user replace the stored e-mail id. The save button compares the typed old id with the
 * saved one by the part before '@' only, ignoring case. It then checks the new id against a regex
 * and, if both pass, saves it through SavePasswordand_emailid and returns to Settings.
 */
package com.telterio.settings;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.telterio.applock.KillAllActivity;
import com.telterio.navation.MainActivity;
import com.zalronia.gallerylock.games2play.R;

public class Change_Emial_id extends AppCompatActivity {

    public static  Change_Emial_id change_Emial_id;
    private EditText old_Emialid, new_Email_id;

    SavePasswordand_emailid savePasswordand_emailid;
    AppCompatButton savebutton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, because the click handler and KillAllActivity use this static
        // reference as the Context.
        change_Emial_id = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emailidchange);
        KillAllActivity.kill_activity(change_Emial_id);
        savePasswordand_emailid = new SavePasswordand_emailid(this);
        old_Emialid = (EditText) findViewById(R.id.oldgmail);
        new_Email_id = (EditText) findViewById(R.id.newgmail);
        // The window flags and status-bar colour are applied only on versions above KitKat.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
// finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
        savebutton = (AppCompatButton) findViewById(R.id.savebutton);
        savebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String old_email = old_Emialid.getText().toString().replace(" ", "");
                String new_email = new_Email_id.getText().toString().replace(" ", "");
                String oldsavegmail = SavePasswordand_emailid.get_EmailID(change_Emial_id);

                String[] old_email_sp = old_email.split("@");
                String[] alrdydaveldy_email_sp = oldsavegmail.split("@");
                // This error shows only when both fields are empty. An empty old id alone falls
                // through to the mismatch message, and an empty new id alone fails chakeid.
                if (old_email.equalsIgnoreCase("") && new_email.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), R.string.Email_address_format_error_Tost, Toast.LENGTH_SHORT).show();
                } else {
                    if (old_email_sp[0].equalsIgnoreCase(alrdydaveldy_email_sp[0])) {
                        if (chakeid(new_email)) {
                            Toast.makeText(getApplicationContext(), "Gmail ID Changed successfully", Toast.LENGTH_SHORT).show();
                            MainActivity.startappfullads(getApplicationContext());
                            savePasswordand_emailid.saveEmail_id(new_email);
                            Toast.makeText(getApplicationContext(), "Gmail id successfully  changed", Toast.LENGTH_SHORT).show();
                            // Settings is started and this screen is finished, so back does not
                            // return to the form.
                            Intent intent = new Intent(Change_Emial_id.this, Settings.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), R.string.Email_address_format_error_Tost, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), R.string.Old_ID_DO_notmatch_Tost, Toast.LENGTH_SHORT).show();
                    }


                }
            }
        });
    }

    protected boolean chakeid(String gmail) {
        String emailValidator = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        if (gmail.matches(emailValidator)) {
            return true;
        } else {
            return false;
        }


    }


}
