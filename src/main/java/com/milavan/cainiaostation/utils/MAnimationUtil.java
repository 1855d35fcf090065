/*
 * Slides a view down out of sight and back with 300 ms translationY animations. animateHide and
 * animateBack toggle the shared isHidden flag, so repeated calls in the same direction do nothing.
 * Each one cancels a running animation in the other direction before starting its own. On SDK
 * versions below 11 a listener also moves the view's layout by the same distance when an animation
 * ends.
 */
package com.milavan.cainiaostation.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

@Deprecated
public class MAnimationUtil {

    private boolean isHidden = false;
    /**
     * Height in pixels of the default display, read once in the constructor and used when the view
     * has no height yet.
     */
    private int screenHeight;

    public MAnimationUtil(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        screenHeight = outMetrics.heightPixels;
    }

    AnimatorSet backAnimatorSet;

    public void animateBack(View child) {

        // Returns unless the view is currently hidden, so back only follows a hide.
        if (!isHidden) {
            return;
        }

        isHidden = false;

        if (hideAnimatorSet != null && hideAnimatorSet.isRunning()) {
            hideAnimatorSet.cancel();
        }

        // A back animation already running keeps going and no second one is started.
        if (backAnimatorSet != null && backAnimatorSet.isRunning()) {
            return;
        }

        backAnimatorSet = new AnimatorSet();

        // Negative so the pre-11 listener moves the layout up again; for a 120 px view, hide
        // shifts it by 120 and back by -120.
        int backDistance = -child.getHeight();

        // Ends at translationY 0 whatever the current offset is.
        ObjectAnimator yAnim = ObjectAnimator.ofFloat(child,
                "translationY", 0).setDuration(300);

        if (Build.VERSION.SDK_INT < 11) {
            yAnim.addListener(new PreHoneyComeAnimationListener(child, backDistance));
        }

        backAnimatorSet.playTogether(yAnim);
        backAnimatorSet.start();
    }

    AnimatorSet hideAnimatorSet;

    public void animateHide(View child) {
        if (isHidden) {
            return;
        }

        isHidden = true;

        if (backAnimatorSet != null && backAnimatorSet.isRunning()) {
            backAnimatorSet.cancel();
        }

        if (hideAnimatorSet != null && hideAnimatorSet.isRunning()) {
            return;
        }

        hideAnimatorSet = new AnimatorSet();

        // A view not yet laid out has height 0, so it is moved by the full screen height instead.
        int moveDistance = child.getHeight() > 0 ? child.getHeight() : screenHeight;

        ObjectAnimator yAnim = ObjectAnimator.ofFloat(child,
                "translationY", moveDistance).setDuration(300);

        if (Build.VERSION.SDK_INT < 11) {
            yAnim.addListener(new PreHoneyComeAnimationListener(child, moveDistance));
        }

        hideAnimatorSet.playTogether(yAnim);
        hideAnimatorSet.start();
    }

    /**
     * Moves the view's layout by moveDistance when the animation ends; the start, cancel and
     * repeat callbacks do nothing.
     */
    class PreHoneyComeAnimationListener implements Animator.AnimatorListener {

        private View target;
        private int moveDistance;

        public PreHoneyComeAnimationListener(View target, int moveDistance) {
            this.target = target;
            this.moveDistance = moveDistance;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Top and bottom move by the same amount, keeping the height; a positive distance
            // moves the view down.
            target.layout(target.getLeft(), target.getTop() + moveDistance,
                    target.getRight(), target.getBottom() + moveDistance);
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }

    }
}
