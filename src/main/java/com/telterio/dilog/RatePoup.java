/*
 * Star-rating prompt that animates a hint finger over five star images until the user taps one.
 * While rationgbarclick is true, each animation start schedules a two-second callback that clears
 * the stars and restarts the animation, and each end fills all five, giving a repeating
 * fill-and-clear loop. A star tap records the count, sets the flag false to stop the loop, and
 * fills stars up to the tapped one. The button does nothing until a star is tapped; then four or
 * five stars open the rate action and one to three open feedback, each dismissing.
 */
package com.telterio.dilog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telterio.settings.Launcheractivity;
import com.telterio.settings.Rate_Share_Moreapps;
import com.zalronia.gallerylock.games2play.R;

public class RatePoup extends Dialog implements
		android.view.View.OnClickListener {

	public Activity activity;
	public TextView ratebutton;
	ImageView star1;
	ImageView star2;
	ImageView star3;
	ImageView star4;
	ImageView star5;
	ImageView fedbackfinger;
	RelativeLayout relativeLayout;
	Animation animFadein;
	public Dialog d;
	boolean st1 = true;
	boolean st2 = true;
	boolean st3 = true;
	boolean st4 = true;
	boolean st5 = true;
	/**
	 * True until a star is tapped. While true it keeps the animation loop running and the bottom
	 * button inactive.
	 */
	boolean rationgbarclick = true;
	/**
	 * Number of the last tapped star, 0 before any tap; compared with 4 when the button is
	 * pressed.
	 */
	int startcount = 0;

	public RatePoup(Activity a) {
		super(a);
		this.activity = a;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ratepoup);
		ratebutton = (TextView) findViewById(R.id.textView3);
		fedbackfinger = (ImageView) findViewById(R.id.fedbackfinger1);
		star1 = (ImageView) findViewById(R.id.sp1);
		star2 = (ImageView) findViewById(R.id.sp2);
		star3 = (ImageView) findViewById(R.id.sp3);
		star4 = (ImageView) findViewById(R.id.sp4);
		star5 = (ImageView) findViewById(R.id.sp5);
		relativeLayout = (RelativeLayout) findViewById(R.id.botom);

		// Half-transparent white marks the button as inactive; Starhandel switches it to opaque
		// white once a star is chosen.
		ratebutton.setTextColor(Color.parseColor("#80ffffff"));
		ratebutton.setOnClickListener(this);
		star1.setOnClickListener(this);
		star2.setOnClickListener(this);
		star3.setOnClickListener(this);
		star4.setOnClickListener(this);
		star5.setOnClickListener(this);

		animFadein = AnimationUtils.loadAnimation(activity,
				R.anim.fingeranimation);
		fedbackfinger.startAnimation(animFadein);

		// Each animation start schedules a star reset, and each animation end sets all five stars
		// to sp while no star is tapped; a tap's clearAnimation ends it too, and the tapped stars stay.
		animFadein.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				System.out.println();
				stopanimatoop();

			}

			@Override
			@SuppressLint("NewApi")
			public void onAnimationEnd(Animation animation) {
				if (rationgbarclick == true) {
					fivestar(false);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				System.out.println();

			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sp1:
			startcount = 1;
			Starhandel(1);
			break;
		case R.id.sp2:
			startcount = 2;
			Starhandel(2);
			break;
		case R.id.sp3:
			startcount = 3;
			Starhandel(3);
			break;
		case R.id.sp4:
			startcount = 4;
			Starhandel(4);
			break;
		case R.id.sp5:
			startcount = 5;
			Starhandel(5);
			break;
		case R.id.textView3:
			// Example: tapping the third star sets startcount to 3, so the button opens feedback.
			// Tapping the fifth and then the second leaves 2, which also opens feedback.
			if (!(rationgbarclick == true)) {
				if (startcount >= 4) {
					Rate_Share_Moreapps.reteapp(activity);
					dismiss();
				} else {
					Rate_Share_Moreapps.feedback(activity);
					dismiss();
				}
			}
			break;
		default:
			break;
		}
	}

	private void stopanimatoop() {
		if (rationgbarclick == true) {
			// The runnable checks the flag again because a star may be tapped during the
			// two-second wait. Without that check, a late callback would clear the chosen stars
			// and restart the finger.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if (rationgbarclick == true) {
						fivestar(true);
						// Restarting fires onAnimationStart again, which schedules the next
						// callback, so the loop keeps itself going.
						fedbackfinger.startAnimation(animFadein);
					}
				}
			}, 2000);
		}

	}

	/**
	 * All stars are cleared first, so a lower pick after a higher one, such as 2 after 5, leaves
	 * only the first two filled. A value outside 1 to 5 leaves every star cleared and the button
	 * text unchanged.
	 */
	private void Starhandel(final int clakcstar) {

		star1.setImageResource(R.drawable.sg);
		star2.setImageResource(R.drawable.sg);
		star3.setImageResource(R.drawable.sg);
		star4.setImageResource(R.drawable.sg);
		star5.setImageResource(R.drawable.sg);

		// Must be set before clearAnimation below: clearing ends the animation and runs
		// onAnimationEnd, which would refill all five stars if the flag were still true.
		rationgbarclick = false;
		fedbackfinger.clearAnimation();
		fedbackfinger.setVisibility(View.INVISIBLE);
		final String fbck = Launcheractivity.getallstring(activity, R.string.Feedback);
		final String Rateus = Launcheractivity.getallstring(activity, R.string.Rate_us_button);

		if (clakcstar == 1) {
			ratebutton.setText(fbck);
			ratebutton.setTextColor(Color.parseColor("#FFFFFF"));
			star1.setImageResource(R.drawable.sp);
		} else if (clakcstar == 2) {
			ratebutton.setText(fbck);
			ratebutton.setTextColor(Color.parseColor("#FFFFFF"));
			star1.setImageResource(R.drawable.sp);
			star2.setImageResource(R.drawable.sp);
		} else if (clakcstar == 3) {
			ratebutton.setText(fbck);
			ratebutton.setTextColor(Color.parseColor("#FFFFFF"));
			star1.setImageResource(R.drawable.sp);
			star2.setImageResource(R.drawable.sp);
			star3.setImageResource(R.drawable.sp);
		} else if (clakcstar == 4) {
			ratebutton.setText(Rateus);
			ratebutton.setTextColor(Color.parseColor("#FFFFFF"));
			star1.setImageResource(R.drawable.sp);
			star2.setImageResource(R.drawable.sp);
			star3.setImageResource(R.drawable.sp);
			star4.setImageResource(R.drawable.sp);
		} else if (clakcstar == 5) {
			ratebutton.setText(Rateus);
			ratebutton.setTextColor(Color.parseColor("#FFFFFF"));
			star1.setImageResource(R.drawable.sp);
			star2.setImageResource(R.drawable.sp);
			star3.setImageResource(R.drawable.sp);
			star4.setImageResource(R.drawable.sp);
			star5.setImageResource(R.drawable.sp);
		}
	}

	/**
	 * true clears all five stars to sg; false fills all five with sp.
	 */
	private void fivestar(boolean is) {
		if (is) {
			star1.setImageResource(R.drawable.sg);
			star2.setImageResource(R.drawable.sg);
			star3.setImageResource(R.drawable.sg);
			star4.setImageResource(R.drawable.sg);
			star5.setImageResource(R.drawable.sg);
		} else {
			star1.setImageResource(R.drawable.sp);
			star2.setImageResource(R.drawable.sp);
			star3.setImageResource(R.drawable.sp);
			star4.setImageResource(R.drawable.sp);
			star5.setImageResource(R.drawable.sp);
		}
	}

}
