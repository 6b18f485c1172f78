// Stand-in for Easy Android Animations (not served by any registry): base of the view animations.
package com.easyandroidanimations.library;

import android.view.View;

public abstract class Animation {
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = 2;
    public static final int DIRECTION_UP = 3;
    public static final int DIRECTION_DOWN = 4;

    View view;

    public abstract void animate();
}
