/*
 * Tracks a vertical drag in two stages: onInterceptTouchEvent watches moves and takes over the
 * gesture once a downward drag passes the touch slop while the view is at its top and not
 * refreshing; onTouchEvent then opens the header through onPulled and setPull. The fields
 * mInitialY, mIsBeingDragged and mReadyToRefresh carry the gesture between the two methods. A
 * refresh holds the header open until onRefreshComplete is called.
 */
package com.milavan.commonsharelibrary.view.pulltorefreshview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.milavan.commonsharelibrary.R;
import com.milavan.commonsharelibrary.view.pulltorefreshview.internal.LoadingLayout;

/**
 * A vertical pull-to-refresh container: a header (a LoadingLayout) above the refreshable view
 * that subclasses create. When the refreshable view is at its top, pulling down opens the header
 * by half the finger's distance; a release past the header's full height starts a refresh
 * (onRefreshing), any other release closes it. onRefreshComplete closes it after a refresh.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        PULL_FROM_START, PULL_FROM_END, BOTH, DISABLED
    }

    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    /**
     * The header opens by the finger distance divided by this: a 120 px drag opens 60 px.
     */
    static final float FRICTION = 2.0f;

    protected T mRefreshableView;
    protected LoadingLayout mHeaderLayout;
    private final int mTouchSlop;
    private boolean mIsBeingDragged;
    private boolean mRefreshing;
    private boolean mReadyToRefresh;
    private float mInitialY;
    private float mInitialX;
    /**
     * Current header height in pixels, 0 when closed; onPulled uses 0 to tell the first move of a
     * drag.
     */
    private int mPull;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
        // Called from the constructor, so subclass overrides run before the subclass's own fields
        // are set and must not rely on them.
        mHeaderLayout = createLoadingLayout(context, a);
        a.recycle();
        mRefreshableView = createRefreshableView(context, attrs);
        // The header starts at height 0, so it is invisible until pulled; the refreshable view
        // takes the remaining space through weight 1.
        addView(mHeaderLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addView(mRefreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract LoadingLayout createLoadingLayout(Context context, TypedArray attrs);

    /** Whether the refreshable view is scrolled to its top, so a pull may start. */
    protected abstract boolean isReadyForPullStart();

    /** Called when a release starts a refresh. */
    protected abstract void onRefreshing();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Clears the refreshing flag, so a new pull can start again.
     */
    public void onRefreshComplete() {
        mRefreshing = false;
        setPull(0);
        mHeaderLayout.reset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                mInitialX = event.getX();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Pulls are only recognised when not refreshing and the content is at its top.
                if (!mRefreshing && isReadyForPullStart()) {
                    float dy = event.getY() - mInitialY;
                    // The drag must exceed the touch slop and be more vertical than horizontal, so
                    // sideways swipes stay with the child.
                    if (dy > mTouchSlop && dy > Math.abs(event.getX() - mInitialX)) {
                        // The start point moves to where the drag is recognised, so the header
                        // opens from 0 rather than jumping by the slop.
                        mInitialY = event.getY();
                        mIsBeingDragged = true;
                    }
                }
                break;
            default:
                break;
        }
        // Returning true takes the remaining events away from the child and sends them to
        // onTouchEvent.
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                // Claiming the gesture only when a pull could start lets other touches pass on.
                return isReadyForPullStart() && !mRefreshing;
            case MotionEvent.ACTION_MOVE:
                if (mIsBeingDragged || (!mRefreshing && isReadyForPullStart()
                        && event.getY() - mInitialY > mTouchSlop)) {
                    mIsBeingDragged = true;
                    // Moving the finger back above the start clamps the pull to 0 instead of a
                    // negative height.
                    onPulled(Math.max(0, Math.round((event.getY() - mInitialY) / FRICTION)));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    // A cancelled gesture never starts a refresh, even past the threshold.
                    if (mReadyToRefresh && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        mRefreshing = true;
                        // While refreshing, the header is held open at exactly its full content
                        // height.
                        setPull(mHeaderLayout.getContentSize());
                        mHeaderLayout.refreshing();
                        onRefreshing();
                    } else {
                        setPull(0);
                        mHeaderLayout.reset();
                    }
                    // Cleared for the next gesture whichever branch ran.
                    mReadyToRefresh = false;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void onPulled(int pull) {
        // At least 1, so the division below never divides by 0 when the header has no height.
        int size = Math.max(1, mHeaderLayout.getContentSize());
        boolean ready = pull >= size;
        // State callbacks fire only when the threshold is crossed, or on the first move from
        // closed. Example with size 100: pull 40 calls pullToRefresh, pull 110 calls
        // releaseToRefresh once, pull 120 calls neither.
        if (ready != mReadyToRefresh || mPull == 0) {
            if (ready) {
                mHeaderLayout.releaseToRefresh();
            } else {
                mHeaderLayout.pullToRefresh();
            }
        }
        mReadyToRefresh = ready;
        // The header gets the pull as a fraction of its size: 110 / 100 gives 1.1.
        mHeaderLayout.onPull(pull / (float) size);
        setPull(pull);
    }

    /** Opens the header to the given height. */
    protected void setPull(int pull) {
        mPull = pull;
        ViewGroup.LayoutParams params = mHeaderLayout.getLayoutParams();
        // The header's height is exactly the pull, in pixels.
        params.height = pull;
        mHeaderLayout.setLayoutParams(params);
    }
}
