// Stand-in for Easy Android Animations (not served by any registry): scales the view in from nothing.
package com.easyandroidanimations.library;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class ScaleInAnimation extends Animation {
    public ScaleInAnimation(View view) {
        this.view = view;
    }

    @Override
    public void animate() {
        view.setScaleX(0f);
        view.setScaleY(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().scaleX(1f).scaleY(1f).setDuration(500)
                .setInterpolator(new AccelerateDecelerateInterpolator());
    }
}
