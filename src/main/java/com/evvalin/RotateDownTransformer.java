/*
 * Page transformer that swings each ViewPager page around its bottom center as it moves off
 * screen.
 */
package com.evvalin;

import android.view.View;

import com.ToxicBakery.viewpager.transforms.ABaseTransformer;

public class RotateDownTransformer extends ABaseTransformer {
    private static final float ROT_MOD = -15f;

    @Override
    protected void onTransform(View view, float position) {
        final float width = view.getWidth();
        final float height = view.getHeight();
        // Rotation is 18.75 degrees per page of offset, so position 1 gives 18.75 and position
        // -0.5 gives -9.375.
        final float rotation = ROT_MOD * position * -1.25f;

        view.setPivotX(width * 0.5f);
        view.setPivotY(height);
        view.setRotation(rotation);


    }

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }
}
