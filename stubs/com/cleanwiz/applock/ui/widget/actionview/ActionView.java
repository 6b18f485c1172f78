// Stand-in for the ActionView widget (not served by any registry): draws its current action (More
// or Close) in white and turns half a round when setAction switches it.
package com.cleanwiz.applock.ui.widget.actionview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ActionView extends View {
    public static final int ROTATE_CLOCKWISE = 0;
    public static final int ROTATE_COUNTER_CLOCKWISE = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Action action = new MoreAction();

    public ActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setAction(Action action, int rotation) {
        this.action = action;
        invalidate();
        setRotation(rotation == ROTATE_CLOCKWISE ? -180 : 180);
        animate().rotation(0).setDuration(300);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        action.draw(canvas, paint, getWidth(), getHeight());
    }
}
