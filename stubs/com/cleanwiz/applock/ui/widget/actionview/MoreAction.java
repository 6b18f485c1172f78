// Stand-in for the ActionView widget (not served by any registry): three vertical dots ("more").
package com.cleanwiz.applock.ui.widget.actionview;

import android.graphics.Canvas;
import android.graphics.Paint;

public class MoreAction extends Action {
    @Override
    void draw(Canvas canvas, Paint paint, float width, float height) {
        float size = Math.min(width, height);
        float radius = size / 14;
        for (int i = -1; i <= 1; i++) {
            canvas.drawCircle(width / 2, height / 2 + i * size / 4, radius, paint);
        }
    }
}
