/*
 * Drives a numeric PIN pad for the lock screen. allbuttonclick wires ten digit views and a clear
 * button to the pin field, and each digit tap appends to a static entry buffer, shared by all
 * instances, through passwordcode. A match sends a local broadcast naming the unlocked package and
 * clears the entry after a delay. An entry that reaches or passes the saved length without
 * matching shakes the field and may take an intruder picture, and isclick blocks digits until the
 * shake ends. allbuttonclick must run first, because it sets the field, activity and hint view
 * that the other methods use.
 */
package com.telterio.applock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.easyandroidanimations.library.Animation;
import com.easyandroidanimations.library.AnimationListener;
import com.easyandroidanimations.library.ShakeAnimation;
import com.telterio.settings.Launcheractivity;
import com.telterio.settings.SavePasswordand_emailid;
import com.telterio.settings.SplashScreen;
import com.mivino.IntruderSelfe.TakePicture;
import com.renbeza.serviceslock.AppCheckServices;
import com.zalronia.gallerylock.games2play.R;

public class Buttonclick {
	EditText passwordField;
	public static String passset = "";
	/**
	 * Holds the digits typed so far. allbuttonclick resets it, and so does the end of each match
	 * or failed attempt.
	 */
	public static String passset_offscreen = "";
	
	Activity context;
	TextView hinttextview;
	// application package name
	public static final String EXTRA_PACKAGE_NAME = "com.inglax.AppzLock.extra.package.name";
	/**
	 * Action of the local broadcast sent on a correct PIN; the unlocked package travels in the
	 * EXTRA_PACKAGE_NAME extra.
	 */
	public static final String ACTION_APPLICATION_PASSED = "com.echessa.designdemo.applicationpassedtest";
	public static final String BlockedActivityName = "locked activity name";
	public static final String BlockedPackageName = "locked package name";
	String activityuNmae = "";

	// key presses are ignored while the wrong-password shake runs
	boolean isclick = true;

	/**
	 * Set to true after each correct PIN and never reset in this class.
	 */
	public static boolean isadshow = false;

	// intruder selfe wrong attempt
	int incorrectAttwmpt = 0;

	/**
	 * Stores the pin field, activity, activity name and hint view, clears both static buffers, and
	 * loads the pin field's font from the asset fonts/naz.otf, so it must be called before any key
	 * is pressed.
	 */
	public void allbuttonclick(final TextView button0, TextView button1,
			TextView button2, TextView button3, TextView button4,
			TextView button5, TextView button6, TextView button7,
			TextView button8, TextView button9, ImageView clearbtn,
			final EditText pinField, final Activity ac,final String activityname,final TextView attemptinfo,final TextView hinttext) {
		this.passwordField = pinField;
		this.context = ac;
		this.passset_offscreen = "";
		this.passset = "";
		this.activityuNmae = activityname;
		this.hinttextview = hinttext;

		Typeface custom_font = Typeface.createFromAsset(
				context.getAssets(),  "fonts/naz.otf");
		pinField.setTypeface(custom_font);

		/**
		 * update text for button 0
		 * */
		button0.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (isclick) {
					attemptinfo.setVisibility(View.INVISIBLE);
					vibration();
					// The 0 key is the only one that also clears the field's compound drawables.
					passwordField.setCompoundDrawables(null, null, null, null);
					passwordField.setVisibility(View.VISIBLE);
					// The field briefly holds only the tapped digit so that it can be read back as
					// s; passwordcode then rewrites the field with the whole buffer.
					pinField.setText(button0.getText().toString());
					String s = pinField.getText().toString();
					passwordcode(s, ac);
					hinttext_visible(hinttextview,false);
				}
			}
		});

		// update text for button 1
		button1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (isclick) {
					attemptinfo.setVisibility(View.INVISIBLE);
					vibration();
					passwordField.setVisibility(View.VISIBLE);
					pinField.setText(button1.getText().toString());
					String s = pinField.getText().toString();
					passwordcode(s, ac);
					hinttext_visible(hinttextview,false);

				}
			}
		});
		// update text for button 2
		button2.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (isclick) {
					attemptinfo.setVisibility(View.INVISIBLE);
					vibration();
					passwordField.setVisibility(View.VISIBLE);
					pinField.setText(button2.getText().toString());
					String s = pinField.getText().toString();
					passwordcode(s, ac);
					hinttext_visible(hinttextview,false);

				}
			}
		});
		// update text for button 3
		button3.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (isclick) {
					vibration();
					attemptinfo.setVisibility(View.INVISIBLE);
					passwordField.setVisibility(View.VISIBLE);
					pinField.setText(button3.getText().toString());
					String s = pinField.getText().toString();
					passwordcode(s, ac);
					hinttext_visible(hinttextview,false);

				}
			}
		});
		// update text for button 4
		button4.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (isclick) {
					vibration();
					attemptinfo.setVisibility(View.INVISIBLE);
					passwordField.setVisibility(View.VISIBLE);
					pinField.setText(button4.getText().toString());
					String s = pinField.getText().toString();
					passwordcode(s, ac);
					hinttext_visible(hinttextview,false);

				}
			}
		});
		// update text for button 5
		button5.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (isclick) {
					vibration();
					attemptinfo.setVisibility(View.INVISIBLE);
					passwordField.setVisibility(View.VISIBLE);
					pinField.setText(button5.getText().toString());
					String s = pinField.getText().toString();
					passwordcode(s, ac);
					hinttext_visible(hinttextview,false);

				}
			}
		});
		// update text for button 6
		button6.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (isclick) {
					vibration();
					attemptinfo.setVisibility(View.INVISIBLE);
					passwordField.setVisibility(View.VISIBLE);
					pinField.setText(button6.getText().toString());
					String s = pinField.getText().toString();
					passwordcode(s, ac);
					hinttext_visible(hinttextview,false);

				}
			}
		});
		// update text for button 7
		button7.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (isclick) {
					vibration();
					attemptinfo.setVisibility(View.INVISIBLE);
					passwordField.setVisibility(View.VISIBLE);
					pinField.setText(button7.getText().toString());
					String s = pinField.getText().toString();
					passwordcode(s, ac);
					hinttext_visible(hinttextview,false);

				}
			}
		});
		// update text for button 8
		button8.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (isclick) {
					vibration();
					attemptinfo.setVisibility(View.INVISIBLE);
					passwordField.setVisibility(View.VISIBLE);
					pinField.setText(button8.getText().toString());
					String s = pinField.getText().toString();
					passwordcode(s, ac);
					hinttext_visible(hinttextview,false);

				}
			}
		});
		// update text for button 9
		button9.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (isclick) {
					vibration();
					attemptinfo.setVisibility(View.INVISIBLE);
					passwordField.setVisibility(View.VISIBLE);
					pinField.setText(button9.getText().toString());
					String s = pinField.getText().toString();
					passwordcode(s, ac);
					hinttext_visible(hinttextview,false);
				}
			}
		});
		// update text for button clear
		clearbtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				passwordField.setVisibility(View.VISIBLE);
				vibration();
				attemptinfo.setVisibility(View.INVISIBLE);
				// The clear key does not check isclick, so it also works while the shake runs. The
				// length guard stops delete from running on an empty field, and the buffer is
				// resynced so the next digit appends to the shortened entry.
				if (passwordField.length() > 0) {
					passwordField.getText().delete(passwordField.length() - 1,
							passwordField.length());
					passset_offscreen = passwordField.getText().toString();
				}
				hinttext_visible(hinttextview,false);
			}
		});

	}

	// password chake code
	public void passwordcode(String s, final Activity context) {
		// The saved password is read again on every tap.
		String usersavepass = SavePasswordand_emailid.getPassword(context);
		passset_offscreen = passset_offscreen + s;
		passwordField.setText(passset_offscreen);

		// With a saved password of 1234, the entries 1, 12 and 123 match no branch and just wait.
		// The entry 1234 takes the match branch, 1235 has equal length and takes the failure
		// branch, and an entry longer than the saved one goes to the outer else.
		if (passset_offscreen.length() <= usersavepass.length()) {
			if (passset_offscreen.equalsIgnoreCase(usersavepass)) {
				// lock runs before the broadcast; it opens the splash screen when the locked
				// package is this app itself.
				lock();
				Changepincode.remove();
				// The broadcast stays inside this app (a local broadcast). It names the package most
				// recently checked by DataBaseUnlockapp.is_applocked.
				LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent()
						.setAction(ACTION_APPLICATION_PASSED)
						.setPackage(context.getPackageName()).putExtra(
								EXTRA_PACKAGE_NAME,
								DataBaseUnlockapp.pakagename));
				AppCheckServices.openscreen = true;
				isadshow = true;
				// The 800 ms delay leaves the full PIN shown before the field, buffer and hint are
				// reset.
				new Handler().postDelayed(new Runnable() {
					public void run() {
						passwordField.setText("");
						passset_offscreen = "";
						hinttext_visible(hinttextview,false);
					}
				}, 800);
			} else {
				if (passset_offscreen.length() == usersavepass.length()) {
					// On a failed attempt, isclick blocks digits until the single 150 ms shake
					// ends. Its listener then clears the buffer and field and calls
					// hinttext_visible, which sees an empty buffer and shows the wrong-password
					// text.
					takeselfefromcamera();
					isclick = false;
					passwordField.setText(passset_offscreen);
					new ShakeAnimation(passwordField).setNumOfShakes(1)
							.setDuration(150)
							.setListener(new AnimationListener() {

								@Override
								public void onAnimationEnd(
										Animation animation) {
									isclick = true;
									passwordField.clearAnimation();
									passset_offscreen = "";
									passwordField.setText("");
									hinttext_visible(hinttextview,true);

								}
							}).animate();
				}
			}
		} else {
			// The same failure handling applies to an entry longer than the saved password. The
			// field is set after the shake starts, so the over-long entry stays visible while it
			// shakes.
			takeselfefromcamera();
			isclick = false;
			new ShakeAnimation(passwordField).setNumOfShakes(1)
					.setDuration(150)
					.setListener(new AnimationListener() {

						@Override
						public void onAnimationEnd(Animation animation) {
							isclick = true;
							passwordField.clearAnimation();
							passset_offscreen = "";
							passwordField.setText("");
							hinttext_visible(hinttextview,true);

						}
					}).animate();
			passwordField.setText(passset_offscreen);
		}
	}

	// when this app itself was locked, open its splash screen
	private void lock() {
		// Requires the launching intent to carry a PAKAGENAME string extra, which is compared with
		// this app's own package name, case ignored.
		String pkgname = context.getIntent().getExtras()
				.getString("PAKAGENAME");
			if (pkgname.equalsIgnoreCase(context.getPackageName())) {

				Intent intent1 = new Intent(context,
						SplashScreen.class);
				// NEW_TASK is needed to start from this context, and CLEAR_TOP closes any
				// activities above an existing splash screen in its task.
				intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent1);
			

		}

	}

	private void vibration() {

		// Each key press vibrates for 40 ms, but only while the VIBRATION_ON_OFF setting is on.
		if (Saveboolean.getbooleandata(context, "VIBRATION_ON_OFF")) {
			Vibrator v = (Vibrator) context
					.getSystemService(Context.VIBRATOR_SERVICE);
			v.vibrate(40);
		}

	}
	
	/**
	 * The hint is hidden while the buffer holds any digit and shown when the buffer is empty. Only
	 * iswrong replaces its text, with the wrong-password message; otherwise the current text
	 * stays.
	 */
	private void hinttext_visible(TextView textView, Boolean iswrong) {
		if (passset_offscreen.length() > 0) {
			textView.setVisibility(View.INVISIBLE);
		} else {
			textView.setVisibility(View.VISIBLE);
			if (iswrong) {
				textView.setText(Launcheractivity.getallstring(context,
						R.string.Wrongpassword_lockscreen));
			}
		}
	}

	private void takeselfefromcamera() {
		if (Saveboolean.getbooleandata(context, "INTRUDERSELFE")) {

			incorrectAttwmpt = incorrectAttwmpt + 1;
			// A picture is taken once the count passes the stored limit; with a limit of 2, the
			// third failure takes it.
			if (incorrectAttwmpt > Saveboolean.get_incorrectpass(context)) {

				// only one picture until the counter is reset
				incorrectAttwmpt = -99999;
				// The picture callback comes from the static Changepincode.changepincode instance,
				// which must already exist.
				new TakePicture(Changepincode.changepincode.jpegCallback, context);
			}

		}
	}

}
