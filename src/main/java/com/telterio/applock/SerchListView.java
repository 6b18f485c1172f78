/*
 * Toggles a search bar with a circular reveal animation and passes its text to
 * Installapplication.installapplication.serchlist_loakapp to filter the app list. The single
 * mAnimator field is the state: it is null while the bar is hidden and idle, and holds the reveal
 * animator otherwise. Each serchanimation call reveals, hides by reversing, or cancels a running
 * animation. The back button calls the method again to toggle.
 */
package com.telterio.applock;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;

public class SerchListView {
	/**
	 * Set to null in onAnimationEnd after a hide, so the next call starts a fresh reveal.
	 */
	private SupportAnimator mAnimator;
	Activity activity;
	String activitytyp="";
	TextWatcher textWatcher;

	public SerchListView(Activity activity)
	{
		this.activity=activity;

	}


	public void serchanimation(final LinearLayout layout, final ImageView backserch,
							   final EditText textforserch, final ImageView clrartext, final String activityname)
	{

		// With "HIDE" the call only hides; nothing happens if the bar was never revealed or is
		// still animating, and no click or text listeners are bound.
		if(activityname.equalsIgnoreCase("HIDE")) {
			if (mAnimator != null && !mAnimator.isRunning()) {
				mAnimator = mAnimator.reverse();
				mAnimator.addListener(new SupportAnimator.AnimatorListener() {
					@Override
					public void onAnimationStart() {



					}

					@Override
					public void onAnimationEnd() {
						Installapplication.installapplication.serchlist_loakapp("");
						mAnimator = null;
						layout.setVisibility(View.INVISIBLE);

					}

					@Override
					public void onAnimationCancel() {

					}

					@Override
					public void onAnimationRepeat() {

					}
				});
				mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

				mAnimator.setDuration(300);
				mAnimator.start();

			}


		}
		else
		{

			if (mAnimator != null && !mAnimator.isRunning()) {

				mAnimator = mAnimator.reverse();
				mAnimator.addListener(new SupportAnimator.AnimatorListener() {
					@Override
					public void onAnimationStart() {



					}

					@Override
					public void onAnimationEnd() {
						Installapplication.installapplication.serchlist_loakapp("");
						mAnimator = null;
						layout.setVisibility(View.INVISIBLE);

					}

					@Override
					public void onAnimationCancel() {

					}

					@Override
					public void onAnimationRepeat() {

					}
				});

			} else {

				// A tap during an animation cancels it and returns without starting another.
				if (mAnimator != null) {
					mAnimator.cancel();
					return;
				} else {
					layout.setVisibility(View.VISIBLE);
					int cx = (layout.getRight());
					int cy = layout.getTop();
					// The radius is the layout's diagonal, so the circle covers it fully from a
					// corner; a 300 by 400 layout gives 500.
					float finalRadius = hypo(layout.getWidth(), layout.getHeight());
					mAnimator = ViewAnimationUtils.createCircularReveal(layout, cx, cy, 0, finalRadius);
				}


			}

			mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

			mAnimator.setDuration(300);
			mAnimator.start();

			backserch.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Handler handler = new Handler();
					// The keyboard is dismissed after 400 ms, once the 300 ms hide animation
					// started below has had time to run.
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.
									hideSoftInputFromWindow(textforserch.getWindowToken(), 0);
						}
					}, 400);
					// The text is cleared and the filter reset unless it equals the fixed string
					// compared here, ignoring case.
					if (!textforserch.getText().toString().equalsIgnoreCase("khali")) {
						textforserch.getText().clear();
						Installapplication.installapplication.serchlist_loakapp("");

					}

					serchanimation(layout, backserch, textforserch, clrartext, activityname);

				}
			});

			// Each toggle comes here, so the watcher set by the last one is taken off first.
			textforserch.removeTextChangedListener(textWatcher);
			textforserch.addTextChangedListener(textWatcher = new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

					String serct = textforserch.getText().toString();
                    Installapplication.installapplication.serchlist_loakapp(serct);

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

					System.out.println("after" + after);

				}

				@Override
				public void afterTextChanged(Editable s) {
					System.out.println("after" + s);

				}
			});

			// Clearing fires the watcher's onTextChanged, which filters again with an empty
			// string.
			clrartext.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					textforserch.getText().clear();
				}
			});
		}


	}

	/**
	 * Length of the hypotenuse of a right triangle with sides a and b.
	 */
	static float hypo(int a, int b) {
		return (float) Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2));
	}



}
