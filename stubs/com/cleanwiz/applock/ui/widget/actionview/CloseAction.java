// Stand-in for the ActionView widget (not served by any registry): a cross ("close").
package com.cleanwiz.applock.ui.widget.actionview;

import android.graphics.Canvas;
import android.graphics.Paint;

public class CloseAction extends Action {
    @Override
    void draw(Canvas canvas, Paint paint, float width, float height) {
        float half = Math.min(width, height) / 4;
        float cx = width / 2;
        float cy = height / 2;
        canvas.drawLine(cx - half, cy - half, cx + half, cy + half, paint);
        canvas.drawLine(cx - half, cy + half, cx + half, cy - half, paint);
    }
}
