// Stand-in for MaterialShowcaseView (not served by any registry): an overlay over the activity that
// dims everything but a circle around the target view, with the content text and a dismiss button;
// the button removes it.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dims everything but a circle centred on the target, with a radius of half the target's larger
 * side plus shapePadding. For example, a 100×40 target with padding 8 gets a radius of 58. The
 * target must be set before show(), because layout and drawing both read it.
 */
public class MaterialShowcaseView extends FrameLayout {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final LinearLayout content;
    private final TextView contentText;
    private final Button dismissButton;
    private View target;
    private int shapePadding;

    MaterialShowcaseView(Context context) {
        super(context);
        setWillNotDraw(false);
        setClickable(true);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        contentText = new TextView(context);
        dismissButton = new Button(context);
        // This assumes the parent is the decor view that show() added the overlay to.
        dismissButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(MaterialShowcaseView.this);
            }
        });
        content.addView(contentText);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.END;
        content.addView(dismissButton, buttonParams);
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private float[] targetCircle() {
        int[] targetLocation = new int[2];
        int[] ownLocation = new int[2];
        target.getLocationInWindow(targetLocation);
        getLocationInWindow(ownLocation);
        return new float[]{
                targetLocation[0] - ownLocation[0] + target.getWidth() / 2f,
                targetLocation[1] - ownLocation[1] + target.getHeight() / 2f,
                Math.max(target.getWidth(), target.getHeight()) / 2f + shapePadding};
    }

    /** Puts the text below the target when the target is in the upper half, above it otherwise. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        float[] circle = targetCircle();
        // Example: with the circle centre at y 300, radius 58 and an overlay height of 1000, 300
        // is below 500, so the text block's top is placed at 358.
        content.setY(circle[1] < getHeight() / 2f ? circle[1] + circle[2] : circle[1] - circle[2] - content.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float[] circle = targetCircle();
        maskPath.reset();
        maskPath.addCircle(circle[0], circle[1], circle[2], Path.Direction.CW);
        maskPath.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(maskPath, maskPaint);
    }

    public static class Builder {
        private final Activity activity;
        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            this.activity = activity;
            view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setShapePadding(int padding) {
            view.shapePadding = padding;
            return this;
        }

        public Builder setButtoncolot(int color) {
            view.dismissButton.setBackgroundColor(color);
            return this;
        }

        public Builder setDismissText(CharSequence text) {
            view.dismissButton.setText(text);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            view.contentText.setText(text);
            return this;
        }

        public Builder setContentTextColor(int color) {
            view.contentText.setTextColor(color);
            return this;
        }

        public Builder setMaskColour(int color) {
            view.maskPaint.setColor(color);
            return this;
        }

        public MaterialShowcaseView show() {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }
    }
}
