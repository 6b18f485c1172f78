// Stand-in for the ActionView widget (not served by any registry): an icon that ActionView draws.
package com.cleanwiz.applock.ui.widget.actionview;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Action {
    abstract void draw(Canvas canvas, Paint paint, float width, float height);
}
