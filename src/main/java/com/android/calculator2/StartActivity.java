/*
 * Runs a four-function calculator whose = key also checks or sets the PIN. onClick builds the
 * expression string from key labels, and equal decides whether a bare digit string is a PIN or a
 * sum. readmode reads the mode from the launching intent in both onCreate and onNewIntent, so the
 * same instance can switch modes, and it clears the typed entry each time. Two-entry PIN setup
 * keeps its first entry in the static Launcheractivity.first_password, which setpassword clears on
 * a mismatch or a match. calculate is a static evaluator for the strings onClick builds.
 */
package com.android.calculator2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.evvalin.Get_Email_Id;
import com.telterio.applock.ForgotPassword;
import com.telterio.dilog.SetPasswordInfoDilog;
import com.telterio.settings.Launcheractivity;
import com.telterio.settings.SavePasswordand_emailid;
import com.telterio.settings.SplashScreen;
import com.zalronia.gallerylock.games2play.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Calculator that fronts the vault. "ISPASSWORDSET" "NO": = on the saved PIN opens SplashScreen.
 * "YES": the PIN is typed twice (first entry kept in Launcheractivity.first_password), then sent
 * to Get_Email_Id on first run or saved when an existing PIN is changed. Any other entry is
 * calculated. In "NO" mode with SplashScreen.isforgotpass set, the menu offers ForgotPassword.
 */
public class StartActivity extends Activity implements View.OnClickListener {

    TextView display;
    /**
     * Holds the entry that the display shows and calculate parses: digits, the operator
     * characters, and earlier results, which can carry '.' or a leading '-'.
     */
    String expression = "";
    /**
     * Marks expression as a computed result, so the next digit starts a new entry and = does not
     * treat a result such as "1234" as a PIN.
     */
    boolean resultshow = false;
    boolean ispasswordset = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calculator);
        display = (TextView) findViewById(R.id.calc_display);
        setbuttonclick((ViewGroup) findViewById(R.id.calc_keys));
        findViewById(R.id.calc_menu).setOnClickListener(this);
        readmode();
    }

    // REORDER_TO_FRONT may bring back an open instance with the other mode.
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readmode();
    }

    private void readmode() {
        // Any value other than "YES" in any letter case, including a missing extra, means unlock
        // mode.
        ispasswordset = "YES".equalsIgnoreCase(getIntent().getStringExtra("ISPASSWORDSET"));
        expression = "";
        resultshow = false;
        display.setText("");
        // INVISIBLE rather than GONE keeps the menu's space in the layout, so the keys don't shift
        // between modes.
        findViewById(R.id.calc_menu).setVisibility(!ispasswordset && SplashScreen.isforgotpass ? View.VISIBLE : View.INVISIBLE);
        if (ispasswordset) {
            SetPassword_info_dilog();
        }
    }

    /**
     * Recurses into nested layouts so every Button under calc_keys reports to onClick, however
     * deep it sits; views that are neither are skipped.
     */
    private void setbuttonclick(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof Button) {
                v.setOnClickListener(this);
            } else if (v instanceof ViewGroup) {
                setbuttonclick((ViewGroup) v);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.calc_menu) {
            forgotpasswordmenu(v);
            return;
        }
        // The key's label is its meaning: a digit, "C", "=", or the operator character that gets
        // appended.
        String key = ((Button) v).getText().toString();
        char c = key.charAt(0);
        if (Character.isDigit(c)) {
            // A digit after a result starts afresh, e.g. result "12" then "3" gives "3", not
            // "123".
            if (resultshow) {
                expression = "";
                resultshow = false;
            }
            expression += key;
        } else if (key.equals("C")) {
            expression = "";
            resultshow = false;
        } else if (key.equals("=")) {
            equal();
            return;
        } else if (expression.length() > 0) {
            resultshow = false;
            // A trailing operator is replaced rather than doubled, e.g. "5+" then "x" gives "5x".
            if (isoperator(expression.charAt(expression.length() - 1))) {
                expression = expression.substring(0, expression.length() - 1);
            }
            expression += c;
        }
        display.setText(expression);
    }

    private void equal() {
        // Only a digit string typed by the user is a PIN. A wrong PIN in unlock mode falls through
        // to calculate, so "1234" just shows "1234" as a result.
        if (expression.matches("\\d+") && !resultshow) {
            String pin = expression;
            if (ispasswordset) {
                setpassword(pin);
                return;
            }
            if (pin.equals(SavePasswordand_emailid.getPassword(getApplicationContext()))) {
                Intent intent = new Intent(this, SplashScreen.class);
                startActivity(intent);
                finish();
                return;
            }
        }
        String result = calculate(expression);
        // A null from calculate, on an empty entry or a division by zero, shows "Error" and
        // empties the entry.
        if (result == null) {
            expression = "";
            resultshow = false;
            display.setText("Error");
        } else {
            expression = result;
            resultshow = true;
            display.setText(result);
        }
    }

    /**
     * The first call stores the PIN and shows the info dialog again; the second call compares it.
     * "1111" then "2222" starts over, while "1111" twice is accepted. An empty saved password
     * sends the PIN to Get_Email_Id as "PASSWORD"; otherwise it is saved directly.
     */
    private void setpassword(String pin) {
        expression = "";
        display.setText("");
        if (Launcheractivity.first_password.equalsIgnoreCase("")) {
            Launcheractivity.first_password = pin;
            SetPassword_info_dilog();
        } else if (!Launcheractivity.first_password.equals(pin)) {
            Launcheractivity.first_password = "";
            SetPassword_info_dilog();
        } else {
            Launcheractivity.first_password = "";
            if (SavePasswordand_emailid.getPassword(getApplicationContext()).equalsIgnoreCase("")) {
                Intent intent = new Intent(this, Get_Email_Id.class);
                intent.putExtra("PASSWORD", pin);
                startActivity(intent);
            } else {
                new SavePasswordand_emailid(getApplicationContext()).savePassword(pin);
            }
            finish();
        }
    }

    /**
     * The menu has one item, so any click opens ForgotPassword in a new task and closes the
     * calculator.
     */
    private void forgotpasswordmenu(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.getMenu().add(R.string.Forgot_Password);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent lockIntent = new Intent(getApplicationContext(), ForgotPassword.class);
                lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                lockIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                lockIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                lockIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(lockIntent);
                finish();
                return true;
            }
        });
        popup.show();
    }

    private void SetPassword_info_dilog() {
        SetPasswordInfoDilog setPasswordInfoDilog = new SetPasswordInfoDilog(this);
        // Window features must be requested before the dialog's content is set up, so this comes
        // before show; the transparent background lets the dialog layout's own shape show.
        setPasswordInfoDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setPasswordInfoDilog.show();
        setPasswordInfoDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 'x' rather than '*' is multiplication, the same character onClick appends from the key
     * label.
     */
    private static boolean isoperator(char c) {
        return c == '+' || c == '-' || c == 'x' || c == '/';
    }

    /**
     * Evaluates digits joined by + - x / (x and / first). A leading '-' belongs to the first
     * number (a negative result). Returns null on division by zero or an empty entry.
     */
    static String calculate(String exp) {
        // A trailing operator is dropped, so "5+" evaluates as "5".
        if (exp.length() > 0 && isoperator(exp.charAt(exp.length() - 1))) {
            exp = exp.substring(0, exp.length() - 1);
        }
        if (exp.length() == 0) {
            return null;
        }
        List<Double> nums = new ArrayList<>();
        List<Character> ops = new ArrayList<>();
        int start = 0;
        // The scan starts at index 1 so a leading '-' stays part of the first number: "-3+2" gives
        // nums [-3, 2] and ops ['+'].
        for (int i = 1; i < exp.length(); i++) {
            if (isoperator(exp.charAt(i))) {
                nums.add(Double.parseDouble(exp.substring(start, i)));
                ops.add(exp.charAt(i));
                start = i + 1;
            }
        }
        nums.add(Double.parseDouble(exp.substring(start)));

        // The first pass folds x and / in place from left to right, without advancing i after a
        // fold so that chains work: "2+3x4/2" goes from [2,3,4,2] with [+,x,/] to [2,12,2] with
        // [+,/], then to [2,6] with [+].
        for (int i = 0; i < ops.size(); ) {
            char op = ops.get(i);
            if (op == 'x' || op == '/') {
                double a = nums.get(i), b = nums.get(i + 1);
                nums.set(i, op == 'x' ? a * b : a / b);
                nums.remove(i + 1);
                ops.remove(i);
            } else {
                i++;
            }
        }
        // The second pass applies + and - from left to right on what remains, e.g. 2 + 6 = 8.
        double result = nums.get(0);
        for (int i = 0; i < ops.size(); i++) {
            result = ops.get(i) == '+' ? result + nums.get(i + 1) : result - nums.get(i + 1);
        }
        // Double division by zero gives Infinity, or NaN for 0/0, so both are reported as null.
        if (Double.isNaN(result) || Double.isInfinite(result)) {
            return null;
        }
        // Trims the result for display: 8.0 becomes "8", and 100.0 becomes "100" rather than
        // "1E+2"; 2.5 stays "2.5".
        return BigDecimal.valueOf(result).stripTrailingZeros().toPlainString();
    }
}
