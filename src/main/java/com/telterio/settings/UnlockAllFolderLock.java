/*
 * An activity that clears every folder password once the user proves access to the saved email
 * address. Tapping send makes a code, places it in an HTML asset and mails it on a worker thread.
 * A main-thread Handler then switches the screen to code entry and starts a five-minute countdown.
 * Entering the matching code empties FolderPasswordDatabase. The pending code and the countdown
 * start time live in the "PROJECT_NAME" preferences, where a code of "0" means none is pending.
 * This lets a code survive leaving and reopening the screen until it expires.
 */
package com.telterio.settings;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.format.Time;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telterio.allarrylist.FolderPasswordDatabase;
import com.telterio.applock.GMailSender;
import com.telterio.applock.KillAllActivity;
import com.zalronia.gallerylock.games2play.R;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.Random;

public class UnlockAllFolderLock extends AppCompatActivity {


    Time TimeNow;
    long lastTime;
    CountDownTimer Count;
    TextView TimerText, verifactiontimetext;
    /**
     * Static reference to the running instance, used as the context for
     * Launcheractivity.getallstring lookups, including those made from the timer and from the mail
     * thread.
     */
    public static UnlockAllFolderLock unlockAllFolderLock;
    TextView GmailText;
    String str2;
    Button sendcodeButton, entercodeButton;
    EditText codeedittext;
    ProgressDialog progress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unlockfolder);
        // The static field is set before actiobar and the click handlers, which pass it to
        // getallstring.
        unlockAllFolderLock = this;
        KillAllActivity.kill_activity(unlockAllFolderLock);

        actiobar();




        all_text_idget();
        set_all_data_and_click();


        // A pending code means a mail went out earlier, so the countdown resumes from the stored
        // start time rather than restarting.
        if (!getCode(getApplicationContext()).equalsIgnoreCase("0")) {
            resetcodetimer();
        }


    }

    @SuppressLint("NewApi")
    private void actiobar() {

        Toolbar toolbar = (Toolbar) findViewById(com.facebook.ads.R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        View v = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView title = (TextView) v.findViewById(R.id.screen_title);
        ImageView view = (ImageView) v.findViewById(R.id.imageView2);
        view.setImageResource(R.drawable.l);
        String str = Launcheractivity.getallstring(unlockAllFolderLock,R.string.UnlockAllFolder_Utext);
        // A title over 12 characters is cut to its first 9 plus "...", which gives 12 characters;
        // a 15-character title shows 9 of them.
        if(str.length() > 12) {
            title.setText(Launcheractivity.getallstring(unlockAllFolderLock,R.string.UnlockAllFolder_Utext).substring(0,9) + "...");
        }else{
            title.setText(Launcheractivity.getallstring(unlockAllFolderLock,R.string.UnlockAllFolder_Utext));
        }
        getSupportActionBar().setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        actionBar.setDisplayHomeAsUpEnabled(true);

        // setStatusBarColor exists only from Lollipop on, hence the check above KitKat.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }

    private void all_text_idget() {
        GmailText = (TextView) findViewById(R.id.gmailidtext);

        sendcodeButton = (Button) findViewById(R.id.sendcodebutton);

        TimerText = (TextView) findViewById(R.id.timertext);
        verifactiontimetext = (TextView) findViewById(R.id.vtime);
        codeedittext = (EditText) findViewById(R.id.inputresetcode);
        entercodeButton = (Button) findViewById(R.id.enterbutton);

        // With no pending code the screen opens in the send state; otherwise entry is enabled and
        // send is locked.
        if (getCode(getApplicationContext()).equalsIgnoreCase("0")) {
            After_codeInter_and_timeup(false);
            codeedittext.setFocusableInTouchMode(false);
        } else {
            codeedittext.setFocusableInTouchMode(true);
            entercodeButton.setBackgroundResource(R.drawable.savebuttonbg);
            sendcodeButton.setBackgroundResource(R.drawable.rectuanglebtn);
            codeedittext.setEnabled(true);
            entercodeButton.setEnabled(true);
            sendcodeButton.setEnabled(false);
        }

    }

    private void set_all_data_and_click() {


        String gmail = SavePasswordand_emailid.get_EmailID(this);
        GmailText.setText(gmail);

        sendcodeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                // The mail is attempted only when a network is reported; otherwise the tap does
                // nothing here.
                boolean active = Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), true);

                if (active) {

                    Send_Sode_on_Gmail(gmail);
                }


            }
        });


        entercodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String code = codeedittext.getText().toString();

                // The empty-input check comes first, so a blank entry gets its own message instead
                // of a mismatch.
                if (!code.equalsIgnoreCase("")) {
                    if (code.equalsIgnoreCase(getCode(getApplicationContext()))) {

                        FolderPasswordDatabase mdatase = new FolderPasswordDatabase(getApplicationContext());
                        // All stored folder passwords are removed in one call. The code is then
                        // reset to "0" so it cannot be reused.
                        mdatase.clear_all();
                        Toast.makeText(getApplicationContext(), Launcheractivity.getallstring(unlockAllFolderLock,R.string.All_folder_unlock_successfully), Toast.LENGTH_SHORT).show();
                        After_codeInter_and_timeup(false);
                        // The code is now "0", so resetcodetimer aims at time 0; the duration is
                        // negative, and CountDownTimer calls onFinish at once, which hides the
                        // timer.
                        resetcodetimer();
                        finish();

                    } else {
                        Toast.makeText(getApplicationContext(), Launcheractivity.getallstring(unlockAllFolderLock,R.string.Enter_code_do_not_match), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), Launcheractivity.getallstring(unlockAllFolderLock,R.string.Please_enter_Reset_Code), Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * nextInt(999999) returns 0 to 999998, so the result lies from 100000 to 1099998; a draw of
     * 123456 gives 223456. The value is saved as the pending code before it is returned.
     */
    private int genrate_randondode() {
        Random rn = new SecureRandom();
        int answer = rn.nextInt(999999);
        answer = 100000 + answer;


        saveCode(getApplicationContext(), "" + answer);

        return answer;

    }

    /**
     * The window starts at the stored UNLOCK_FOLDER_TIME, and a stored 0 is first replaced by now.
     * Remaining time is start + 300000 - now; for example, a start 2 minutes ago leaves 180000 ms.
     */
    private void resetcodetimer() {
        Time TimerSet = new Time();
        if (getLastTime(getApplicationContext()) == 0) {
            saveLastTime(getApplicationContext(), System.currentTimeMillis());
        }


        // a sent code stays valid for five minutes
        if (!getCode(getApplicationContext()).equalsIgnoreCase("0")) {
            TimerSet.set(getLastTime(getApplicationContext()) + 300000);
        } else {
            TimerText.setVisibility(View.GONE);
            verifactiontimetext.setVisibility(View.GONE);
            TimerSet.set(0);
        }
        TimerSet.normalize(true);
        long millis = TimerSet.toMillis(true);
        TimeNow = new Time();
        TimeNow.setToNow();
        TimeNow.normalize(true);
        long millisNow = TimeNow.toMillis(true);

        long millisset = millis - millisNow;

        Count = new CountDownTimer(millisset, 1000) {
            int weeks;
            int days;
            int hours;
            int minutes;
            int seconds;
            int mins;

            public void onTick(long millisUntilFinished) {
                // millisUntilFinished never exceeds 300000, so days and hours stay 0 and minutes
                // run from 4 down to 0. For 185000 ms this gives 185 s, so 3 minutes and 5
                // seconds.
                weeks = (int) ((millisUntilFinished / 1000) / 604800);
                days = (int) ((millisUntilFinished / 1000) / 86400);
                hours = (int) ((millisUntilFinished / 1000 - (86400 * days)) / 3600);
                minutes = (int) ((millisUntilFinished / 1000 - ((86400 * days) + (hours * 3600))) / 60);
                seconds = (int) ((millisUntilFinished / 1000) % 60);
                mins = (int) (millisUntilFinished / 1000);


                TimerText.setText("" + minutes + Launcheractivity.getallstring(unlockAllFolderLock, R.string.Minute) + ":" + seconds + Launcheractivity.getallstring(unlockAllFolderLock, R.string.Second));
                TimerText.setVisibility(View.VISIBLE);
                verifactiontimetext.setVisibility(View.VISIBLE);

            }

            // Expiry goes back to the send state, which also saves "0", so the expired code no
            // longer matches any input.
            public void onFinish() {

                if (Count != null) {
                    Count.cancel();
                }
                After_codeInter_and_timeup(false);

            }
        }.start();

    }

    /**
     * Shared with resetcodetimer and After_codeInter_and_timeup: 0 means no start is recorded, and
     * resetcodetimer then records the current time.
     */
    public long getLastTime(Context context) {
        final SharedPreferences prefs = this
                .getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        lastTime = prefs.getLong("UNLOCK_FOLDER_TIME", 0);
        return lastTime;
    }

    public void saveLastTime(Context context, long lastTime) {
        SharedPreferences prefs = this.getSharedPreferences("PROJECT_NAME",
                MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("UNLOCK_FOLDER_TIME", lastTime);
        // commit writes synchronously, so the value is stored before resetcodetimer reads it back.
        editor.commit();
    }

    public String getCode(Context context) {
        final SharedPreferences prefs = this
                .getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        // "0" is the default and the sentinel every check tests for, meaning no code is pending.
        return prefs.getString("CODE", "0");

    }



        public void saveCode(Context context, String activestart) {
        SharedPreferences prefs = this.getSharedPreferences("PROJECT_NAME",
                MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("CODE", activestart);
        editor.commit();

    }

    public void Send_Sode_on_Gmail(final String gmail) {
        // Created on the thread that handles the click, so handleMessage runs there and may touch
        // views once the worker finishes.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // Re-enables touch focus that all_text_idget turned off when no code was pending.
                if (codeedittext != null) {
                    codeedittext.setFocusableInTouchMode(true);
                }
                if (progress != null) {
                    progress.dismiss();
                }

                // what 0: the mail went out; otherwise the screen goes back to the send state
                After_codeInter_and_timeup(msg.what == 0);


            }
        };


        final Thread sender = new Thread() {
            public void run() {
                super.run();
                boolean sent = false;
                try {
                    // The account password comes from a system property. If building the sender
                    // throws, the outer catch logs it and sent stays false.
                    GMailSender sender = new GMailSender("codesender@mail.example", System.getProperty(GMailSender.PASSWORD_PROPERTY));
                    // The worker thread cannot touch views, so the progress dialog is created on
                    // the UI thread; a dialog left from an earlier send is reused.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progress == null) {
                                progress = new ProgressDialog(UnlockAllFolderLock.this);
                                progress.setMessage(Launcheractivity.getallstring(unlockAllFolderLock, R.string.Please_Wait_V));
                                progress.show();
                                progress.setCancelable(false);
                                progress.setCanceledOnTouchOutside(false);
                            }
                        }
                    });
                    try {

                        // htmlpage also generates and saves the code; if sending then fails, the
                        // handler's reset to the send state clears it again.
                        sender.sendMail("Folder Unlock Code ",
                                htmlpage(),
                                "codesender@mail.example",
                                "" + gmail);
                        sent = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } catch (Exception e) {
                    Log.e("SendMail", e.getMessage(), e);
                } finally {

                    // This runs in finally, so the progress dialog always closes; the screen
                    // switches to the code-sent state only when the mail went out.
                    handler.sendEmptyMessage(sent ? 0 : 1);
                }
            }
        };
        sender.start();


    }

    /**
     * false puts the screen in the send state and stores code "0". true shows the success toast
     * and enables entry, then zeroes the start time before resetcodetimer, so the five minutes are
     * counted from this moment.
     */
    private void After_codeInter_and_timeup(boolean isstarttimer) {


        if (!isstarttimer) {
            TimerText.setText("0000000");
            codeedittext.setEnabled(false);
            entercodeButton.setEnabled(false);
            sendcodeButton.setEnabled(true);
            sendcodeButton.setBackgroundResource(R.drawable.savebuttonbg);
            entercodeButton.setBackgroundResource(R.drawable.rectuanglebtn);

            TimerText.setVisibility(View.GONE);
            verifactiontimetext.setVisibility(View.INVISIBLE);
            saveCode(getApplicationContext(), "0");

        } else {
            Toast toast = Toast.makeText(getApplicationContext(), Launcheractivity.getallstring(unlockAllFolderLock, R.string.Code_Send_Successfully), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            TimerText.setVisibility(View.VISIBLE);
            verifactiontimetext.setVisibility(View.VISIBLE);
            codeedittext.setEnabled(true);
            entercodeButton.setEnabled(true);
            sendcodeButton.setEnabled(false);
            // Without this reset, resetcodetimer would reuse an older start time, and a second
            // code could appear already expired.
            saveLastTime(getApplicationContext(), 0);
            sendcodeButton.setBackgroundResource(R.drawable.rectuanglebtn);
            entercodeButton.setBackgroundResource(R.drawable.savebuttonbg);
            resetcodetimer();

        }


    }

    /**
     * Reads the whole asset into one buffer sized by available() and decodes it with the platform
     * charset.
     */
    private String htmlpage() throws IOException {
        InputStream is = getAssets().open("unlockfolderpassword.html");


        int size = is.available();

        byte[] buffer = new byte[size];
        is.read(buffer);
        is.close();


        // the page template marks the place for the code with "####"
        String str = new String(buffer);

        // Each call makes and saves a new code, and every "####" in the page gets that same value.
        return str.replace("####", genrate_randondode() + "");
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {

            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
