// Stand-in for Easy Android Animations (not served by any registry): told when an animation ends.
package com.easyandroidanimations.library;

public interface AnimationListener {
    void onAnimationEnd(Animation animation);
}
