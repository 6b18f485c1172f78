// Stand-in for Easy Android Animations (not served by any registry): shakes the view sideways.
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public class ShakeAnimation extends Animation {
    private int numOfShakes = 2;
    private long duration = 300;
    private AnimationListener listener;

    public ShakeAnimation(View view) {
        this.view = view;
    }

    public ShakeAnimation setNumOfShakes(int numOfShakes) {
        this.numOfShakes = numOfShakes;
        return this;
    }

    /** Length of one shake (right, left, back). */
    public ShakeAnimation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ShakeAnimation setListener(AnimationListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void animate() {
        float distance = 20 * view.getResources().getDisplayMetrics().density;
        float[] values = new float[numOfShakes * 2 + 2];
        for (int i = 1; i <= numOfShakes * 2; i++) {
            values[i] = i % 2 == 1 ? distance : -distance;
        }
        ObjectAnimator shake = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, values);
        shake.setDuration(duration * numOfShakes);
        shake.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd(ShakeAnimation.this);
                }
            }
        });
        shake.start();
    }
}
