/*
 * A ListView that leaves a gesture to its children once the finger has travelled further sideways
 * than up or down in total, while keeping ListView's usual interception otherwise.
 */
package com.milavan.cainiaostation.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class StationCollectListView extends ListView {
    /**
     * Summed absolute finger travel since the last ACTION_DOWN on each axis, plus the previous
     * move position.
     */
    private float xDistance, yDistance, xLast, yLast;
    /**
     * 横向滑动距离大于纵向时不拦截事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture starts from zero, so travel never carries over between touches.
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();

                // Absolute deltas add up, so moves of (+10,+3) then (-10,+3) give x 20 and y 6,
                // and the list does not intercept.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;

                // A tie falls through to the default check.
                if(xDistance > yDistance){
                    return false;
                }
        }

        return super.onInterceptTouchEvent(ev);
    }

    public StationCollectListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public StationCollectListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StationCollectListView(Context context) {
        super(context);
    }

    /**
     * This constructor's superclass form exists only from Lollipop on.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StationCollectListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
