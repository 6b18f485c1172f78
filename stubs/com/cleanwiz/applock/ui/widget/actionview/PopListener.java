// Stand-in for the ActionView widget (not served by any registry): shows the popup view when an
// opening animation (0) starts and hides it when a closing one (1) ends.
package com.cleanwiz.applock.ui.widget.actionview;

import android.view.View;
import android.view.animation.Animation;

public class PopListener implements Animation.AnimationListener {
    private final View view;
    private final int type;

    public PopListener(View view, int type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (type == 0) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (type == 1) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
