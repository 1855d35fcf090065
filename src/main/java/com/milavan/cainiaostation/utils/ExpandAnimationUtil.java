/*
 * Animates a view's height by rewriting its layout height on each frame through one private
 * Animation subclass; expand measures the content height first and ends at wrap content, while
 * collapse runs from the current height and reports to a listener.
 */
package com.milavan.cainiaostation.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's height between a collapsed height and its full (wrap content) height.
 */
public class ExpandAnimationUtil {

    /**
     * Length of each animation in milliseconds, the unit Animation.setDuration uses.
     */
    private static final int DURATION = 150;

    /**
     * Grows the view from collapsedHeight to the height its content needs, then leaves it at
     * wrap content.
     */
    public static void expand(final View view, int collapsedHeight) {
        // Holds the current width exact and leaves height unbounded, so the measured height is
        // what the content wants at that width; the view should already be laid out to have a real
        // width.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        // Never below collapsedHeight, so the animation only grows: content of 80 px with
        // collapsedHeight 120 animates from 120 to 120.
        final int targetHeight = Math.max(view.getMeasuredHeight(), collapsedHeight);
        Animation animation = new HeightAnimation(view, collapsedHeight, targetHeight) {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                super.applyTransformation(interpolatedTime, t);
                // At the last frame the fixed pixel height is swapped for wrap content, so later
                // content changes still resize the view.
                if (interpolatedTime == 1) {
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    view.requestLayout();
                }
            }
        };
        view.startAnimation(animation);
    }

    /**
     * Shrinks the view from its current height to collapsedHeight; the listener hears the
     * animation.
     */
    public static void collapse(View view, int collapsedHeight, Animation.AnimationListener listener) {
        Animation animation = new HeightAnimation(view, view.getHeight(), collapsedHeight);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    private static class HeightAnimation extends Animation {
        private final View view;
        private final int from;
        private final int to;

        HeightAnimation(View view, int from, int to) {
            this.view = view;
            this.from = from;
            this.to = to;
            setDuration(DURATION);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // A linear blend cut to int: from 100 to 300 at time 0.5 gives 100 + (int) 100.0 =
            // 200.
            view.getLayoutParams().height = from + (int) ((to - from) * interpolatedTime);
            view.requestLayout();
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }
}
