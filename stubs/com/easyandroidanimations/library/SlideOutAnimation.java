// Stand-in for Easy Android Animations (not served by any registry): slides the view out of the
// screen in the given direction, then hides it.
package com.easyandroidanimations.library;

import android.view.View;
import android.view.ViewPropertyAnimator;

public class SlideOutAnimation extends Animation {
    private int direction = DIRECTION_LEFT;

    public SlideOutAnimation(View view) {
        this.view = view;
    }

    public SlideOutAnimation setDirection(int direction) {
        this.direction = direction;
        return this;
    }

    @Override
    public void animate() {
        View root = view.getRootView();
        ViewPropertyAnimator animator = view.animate().setDuration(500);
        if (direction == DIRECTION_LEFT) {
            animator.translationX(-root.getWidth());
        } else if (direction == DIRECTION_RIGHT) {
            animator.translationX(root.getWidth());
        } else if (direction == DIRECTION_UP) {
            animator.translationY(-root.getHeight());
        } else {
            animator.translationY(root.getHeight());
        }
        animator.withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.INVISIBLE);
                view.setTranslationX(0);
                view.setTranslationY(0);
            }
        });
    }
}
