/*
 * Collects the email address that is saved together with the app's password. If the account
 * permission is granted, the field is prefilled from the device accounts. If no account matched,
 * onResume opens the Google account picker, whose answer returns through onActivityResult under
 * request code 121. Focusing the field asks for the account permission unless it is already
 * granted or the don't-ask-again flag is stored. Saving checks the text with chakeid, stores the
 * email and password, then opens MainActivity.
 */
package com.evvalin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.common.AccountPicker;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.telterio.dilog.Account_Permation_Dialog;
import com.telterio.navation.MainActivity;
import com.telterio.navation.PermationChake;
import com.telterio.settings.SavePasswordand_emailid;
import com.zalronia.gallerylock.games2play.R;

import java.util.regex.Pattern;

public class Get_Email_Id extends AppCompatActivity {

    PermationChake permationChake;
    private static EditText emailid;
    /**
     * Static handle to the live instance, set in onCreate and used as the Context for toasts, the
     * dialog, the settings store and account lookups.
     */
    public static Get_Email_Id setLoginGmail;
    AppCompatButton savebutton;
    String locktype;
    /**
     * Password handed over in the PASSWORD extra; it stays empty when the intent carries no
     * extras, and is saved next to the email.
     */
    String password="";
    SavePasswordand_emailid savePasswordand_emailid;
    Account_Permation_Dialog account_Permation_Dialog;
    /**
     * Set when the user cancels the account picker, so onResume does not open it again while this
     * activity lives.
     */
    boolean isassountcancel=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.email_id_get);
        // Must be set before the settings store and getids run, since both use this field as their
        // Context.
        setLoginGmail=this;
        KillAllActivity.kill_activity(setLoginGmail);
        permationChake = new PermationChake();
        savePasswordand_emailid=new SavePasswordand_emailid(setLoginGmail);
        Bundle b=getIntent().getExtras();
        if(b!=null) {
            password = b.getString("PASSWORD");
        }
        actiobar();
        getids();
    }

    @SuppressLint("NewApi")
    private void actiobar() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#ECF0F1"));
        }
    }

    private void getids() {
        savebutton = (AppCompatButton) findViewById(R.id.svebuttonadd);
        emailid = (EditText) findViewById(R.id.currentgmailid);
        // The prefill is empty unless the account permission is granted and some account name
        // looks like an email.
        emailid.setText(get_Current_email_id());
        emailid.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // HelpMainActivity writes the flag read here once the user has declined the
                // permission with no further prompts, so the dialog is not repeated.
                if (hasFocus && !permationChake.isAccount(Get_Email_Id.this) && !Saveboolean.getbooleandata(Get_Email_Id.this,"DONT_ASK_AGAIN_ACCOUNT_PERMATION")) {
                    Permation__dialog();
                }
            }
        });

       savebutton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               String emailid_get=emailid.getText().toString();
               // Empty text gets the Enter_Email_ID toast; non-empty text must also pass chakeid
               // before anything is saved.
               if(!emailid_get.equalsIgnoreCase("")){
                  if( chakeid(emailid_get)){
                    savePasswordand_emailid.saveEmail_id(emailid_get);
                    savePasswordand_emailid.savePassword(password);
                    Intent intent=new Intent(Get_Email_Id.this,MainActivity.class);
                    startActivity(intent);
                    // Finishing drops this screen from the back stack once the email is saved.
                    finish();
                   }else{
                      Toast.makeText(setLoginGmail,setLoginGmail.getResources().getString(R.string.Please_input_valid_id),Toast.LENGTH_SHORT).show();
                  }
               }else{
                   Toast.makeText(setLoginGmail,setLoginGmail.getResources().getString(R.string.Enter_Email_ID),Toast.LENGTH_SHORT).show();
               }
           }
       });
    }

    public static boolean chakeid(String gmail) {
        Pattern pattern = Pattern
                .compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");

        if (pattern.matcher(gmail).matches()) {
            return true;
        } else {

            return false;
        }
    }

    private void Permation__dialog() {
        account_Permation_Dialog =new Account_Permation_Dialog(setLoginGmail);
        account_Permation_Dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        account_Permation_Dialog.show();
        account_Permation_Dialog.setCanceledOnTouchOutside(false);
        account_Permation_Dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private String get_Current_email_id() {
        String gmail="";
        // Without the account permission no lookup is made and the empty string is returned.
        if(permationChake.isAccount(setLoginGmail)){
            Pattern emailPattern = Patterns.EMAIL_ADDRESS;
            AccountManager accountManager = AccountManager.get(setLoginGmail);
            Account[] accounts = accountManager.getAccounts();
            // Each matching account overwrites gmail, so the last account whose name matches
            // EMAIL_ADDRESS wins.
            for (Account account : accounts)
                if(emailPattern.matcher(account.name).matches()){
                    gmail=account.name;
                    System.out.println("");
                }


        }
        return gmail;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handle result of the account picker
        if (requestCode == 121) {
            if (resultCode == RESULT_OK) {
                emailid.setText(data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
            }else if (resultCode == RESULT_CANCELED) {
               // Remembering the cancel stops onResume from reopening the picker right away.
               isassountcancel = true;
            }
        }
    }
    public void pickUserAccount() {
        String[] accountTypes = new String[]{"com.google","com.google.android.legacyimap"};
        // Only Google and legacy IMAP account types are offered; false lets the picker skip the
        // prompt when a single account qualifies.
        Intent intent = AccountPicker.newChooseAccountIntent(null, null,accountTypes, false, null, null, null, null);
        startActivityForResult(intent, 121);
    }

    @Override
    public void onResume () {
        // Refills the field from device accounts on every resume, so it also reflects a permission
        // granted while the activity was paused.
        emailid.setText(get_Current_email_id());
        // The picker opens only when the user has not cancelled it, no account name matched, the
        // permission is granted and the field is still empty.
        if(!isassountcancel&&get_Current_email_id().equalsIgnoreCase("")&&permationChake.isAccount(getApplicationContext())&&emailid.getText().toString().equalsIgnoreCase("")){
            pickUserAccount();
        }
        super.onResume();
    }
}
