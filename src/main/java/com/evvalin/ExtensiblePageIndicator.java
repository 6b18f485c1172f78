/*
 * Draws one grey circle per ViewPager page and a blue pill over the current page. initViewPager
 * must be called before anything shows, since getCount is 0 without a pager or an adapter. The
 * pager's callbacks store position and offset and invalidate, and onDraw lays out every dot from
 * those two values on each frame.
 */
package com.evvalin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots under a ViewPager; the current page's dot is stretched and follows the scroll.
 */
public class ExtensiblePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    private float radius;
    private float spacing;
    private int position;
    private float offset;

    public ExtensiblePageIndicator(Context context) {
        this(context, null);
    }

    public ExtensiblePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        spacing = 8 * density;
        dotPaint.setColor(Color.parseColor("#B0BEC5"));
        selectedPaint.setColor(Color.parseColor("#0083CB"));
    }

    public void initViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        position = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(this);
        requestLayout();
        invalidate();
    }

    private int getCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Width is count dots, count gaps (at least one) and one extra dot width for the pill.
        // With 3 pages at density 1 that is 24 + 24 + 8 = 56 px plus padding.
        int width = (int) (count * 2 * radius + Math.max(count, 1) * spacing + 2 * radius) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        float step = 2 * radius + spacing;
        // The drawn row is the dots and the gaps between them plus one extra dot width. It is
        // centred, so the spare gap from onMeasure splits evenly on both sides.
        float total = count * step - spacing + 2 * radius;
        float left = (getWidth() - total) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // Dots after the current page move right by one dot width to make room for the pill.
            // With position 1 at radius 4, dot 2 starts at left+40, which leaves an 8 px gap after
            // the pill that ends at left+32.
            float x = left + i * step + (i > position ? 2 * radius : 0);
            canvas.drawCircle(x + radius, cy, radius, dotPaint);
        }
        // The selected dot spans two dot widths and slides towards the next page as it scrolls.
        float start = left + position * step + offset * step;
        // The pill moves by offset times one step, e.g. offset 0.5 on page 0 places it 8 px right
        // of dot 0 at density 1.
        rect.set(start, cy - radius, start + 4 * radius, cy + radius);
        canvas.drawRoundRect(rect, radius, radius, selectedPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // During a drag, position is the left page and offset the fraction scrolled;
        // onPageSelected resets offset to 0 so the pill settles on the chosen page.
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
