/*
 * Toggles a circular-reveal menu that grows out of a floating button. The first call reveals
 * layout from the button's centre and fades its background. When the reveal ends, the icons shake,
 * the labels drop in and layout2 appears. The next call is honoured only after that reveal has
 * finished. It hides layout2 and plays the reverse reveal while the background fades back, and at
 * the end all flags reset. Calls made while either animation is running are ignored, because both
 * flags are false then.
 */
package io.codetail.animation;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.support.design.widget.FloatingActionButton;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalronia.gallerylock.games2play.R;

public class AnimationHandler {
    Activity activity;
    FloatingActionButton mFloatingButton;
    ImageView animation2, animation1;
    TextView Cameratext, gallerytext;
    RelativeLayout layout, layout2;
    /**
     * isclick true means the menu is closed and may open. isclick3 true means the reveal has
     * finished and the menu may close. Both are static, so every instance shares them.
     */
    public static boolean isclick = true, isclick3 = false;
    Animation scaleanimation, down_animation;
    /**
     * Holds the current reveal or its reverse, and is null once a close completes.
     */
    private SupportAnimator mAnimator;
    /**
     * The colour animators. backgroundcolorchaneg only builds a new one while its field is null.
     */
    ValueAnimator anim,anim2;

    public AnimationHandler(Activity ac,
                            FloatingActionButton mFloatingButton,
                            ImageView animation2,
                            ImageView animation1,
                            TextView Cameratext,
                            TextView gallerytext,
                            RelativeLayout layout,
                            RelativeLayout layout2) {
        this.activity = ac;
        this.mFloatingButton = mFloatingButton;
        this.animation2 = animation2;
        this.animation1 = animation1;
        this.Cameratext = Cameratext;
        this.gallerytext = gallerytext;
        this.layout = layout;
        this.layout2 = layout2;
        // Resets the shared flags, so a new handler always starts in the closed state.
        isclick = true;
        isclick3 = false;

        // Loaded once and reused on every open. Their listeners are attached again on each reveal
        // end.
        scaleanimation = AnimationUtils.loadAnimation(activity,
                R.anim.image_shakeanimation);
        down_animation = AnimationUtils.loadAnimation(activity,
                R.anim.text_down_animation);


    }

    public void showanimation() {
        Point point = getCenterPointOfView(mFloatingButton);

            int x = point.x;
        int y = point.y;
        System.out.println("buttonx="+(mFloatingButton.getWidth() / 2));

        if (isclick) {
            isclick = false;
            mFloatingButton.setImageResource(R.drawable.cuticon);
            System.out.println("isclick=="+isclick);
            // Cleared so that backgroundcolorchaneg builds and starts a fresh fade on every open.
            anim=null;

            backgroundcolorchaneg();

            animation1.clearAnimation();
            animation2.clearAnimation();

            Cameratext.clearAnimation();
            gallerytext.clearAnimation();

            layout.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.INVISIBLE);


            int cx = x;
            // getStatusBarHeight returns the status bar plus the action bar. Example: a window y
            // of 1500 with bars of 72 and 168 gives cy = 1260.
            int cy = y - getStatusBarHeight();


            // The layout's diagonal, so the circle covers the whole layout from any centre inside
            // it. Example: 1080 by 1920 gives about 2203.
            float finalRadius = hypo(layout.getWidth(),layout.getHeight());

              mAnimator = ViewAnimationUtils.createCircularReveal(layout, cx,
                      cy, 0, finalRadius);


            mAnimator.addListener(new SupportAnimator.AnimatorListener() {
                @Override
                public void onAnimationStart() {
                }

                @Override
                public void onAnimationEnd() {
                    // Set only here, so closing becomes possible only once the reveal has ended.
                    isclick3 = true;
                    animation1.startAnimation(scaleanimation);
                    animation2.startAnimation(scaleanimation);
                    Cameratext.startAnimation(down_animation);
                    gallerytext.startAnimation(down_animation);
                    layout2.setVisibility(View.VISIBLE);


                    // The listener is attached after start, but the end callback comes later, so
                    // it still fires for this run.
                    scaleanimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                            animation1.setVisibility(View.VISIBLE);
                            animation2.setVisibility(View.VISIBLE);

                        }
                    });

                    down_animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            anim =null;

                            Cameratext.setVisibility(View.VISIBLE);
                            gallerytext.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onAnimationCancel() {

                }

                @Override
                public void onAnimationRepeat() {

                }
            });

            mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            mAnimator.setDuration(500);
            mAnimator.start();


        } else {
            if (isclick3) {
                isclick3 = false;
                System.out.println("isclick=="+isclick);

                mFloatingButton.setImageResource(R.drawable.plusicon);

                // Detached so that end callbacks from the opening animations cannot make the icons
                // or labels visible again while closing.
                scaleanimation.setAnimationListener(null);
                down_animation.setAnimationListener(null);
                animation1.clearAnimation();
                animation2.clearAnimation();

                Cameratext.clearAnimation();
                gallerytext.clearAnimation();

                layout2.setVisibility(View.INVISIBLE);

                // Only an idle reveal is reversed. reverse returns a new animator, which
                // replaces mAnimator.
                if (mAnimator != null && !mAnimator.isRunning()) {
                    mAnimator = mAnimator.reverse();
                    mAnimator.addListener(new SupportAnimator.AnimatorListener() {
                        @Override
                        public void onAnimationStart() {
                            // The background fades back while the circle shrinks.
                            backgroundcolorchaneg2();
                        }

                        @Override
                        public void onAnimationEnd() {

                            // Resets both flags and drops the animators, so the next call opens
                            // the menu again.
                            isclick = true;
                            isclick3 = false;
                            anim2=null;
                            anim=null;
                            mAnimator = null;
                            layout.setVisibility(View.INVISIBLE);
                            layout2.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationCancel() {

                        }

                        @Override
                        public void onAnimationRepeat() {

                        }
                    });
                    mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    mAnimator.setDuration(500);
                    mAnimator.start();
                }


            }
        }


    }

    /**
     * Fades the layout background from the first colour to the second over 400 ms, after a 200 ms
     * delay. ArgbEvaluator interpolates each channel separately.
     */
    private void backgroundcolorchaneg() {
        if(anim==null)
        {
            anim = new ValueAnimator();
            anim.setIntValues(Color.parseColor("#0094FF"), Color.parseColor("#000000"));
            anim.setEvaluator(new ArgbEvaluator());
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    layout.setBackgroundColor((Integer) valueAnimator.getAnimatedValue());
                }
            });
            anim.setDuration(400);
            anim.setStartDelay(200);
            anim.start();
        }

    }

    /**
     * Mirror of backgroundcolorchaneg with the colours swapped, guarded by anim2.
     */
    private void backgroundcolorchaneg2() {
        if(anim2==null)
        {
            anim2 = new ValueAnimator();
            anim2.setIntValues(Color.parseColor("#000000"), Color.parseColor("#0094FF"));
            anim2.setEvaluator(new ArgbEvaluator());
            anim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    layout.setBackgroundColor((Integer) valueAnimator.getAnimatedValue());
                }
            });
            anim2.setDuration(400);
            anim2.setStartDelay(200);
            anim2.start();
        }

    }

    /**
     * Centre of the view in window coordinates. Example: location (900, 1400) and size 168 by 168
     * give (984, 1484).
     */
    private Point getCenterPointOfView(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int x = location[0] + view.getWidth() / 2;
        int y = location[1] + view.getHeight() / 2;

        return new Point(x, y);
    }

    static float hypo(int a, int b) {
        return (float) Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2));
    }


    /**
     * Returns 0 when the status_bar_height dimension is not found. In that case the action bar
     * height is not added either.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId) + getactionBarHeight();
        }
        return result;
    }

    /**
     * Uses the theme's actionBarSize converted to pixels, and returns 0 when the theme does not
     * define it.
     */
    public int getactionBarHeight() {
        int result = 0;
        TypedValue tv = new TypedValue();
        // Check action bar height
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            result = TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics());
        return result;
    }
}
