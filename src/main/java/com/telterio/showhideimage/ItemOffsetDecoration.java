package com.telterio.showhideimage;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The same offset on every item: leftRight on both sides, topBottom above and below.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private int leftRight;
    private int topBottom;

    public ItemOffsetDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(leftRight, topBottom, leftRight, topBottom);
    }
}
