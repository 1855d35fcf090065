/*
 * Moves the header and the content together by one pixel offset, mOffset, and does not lay them
 * out again. dispatchTouchEvent turns finger moves into offset changes through movePos and
 * setOffset. onRelease and refreshComplete animate the offset through scrollTo. setOffset is the
 * one place that changes mStatus as the offset leaves or reaches zero, and it reports each change
 * to the registered UI handlers. onLayout applies the offset again after each layout pass.
 */
package com.milavan.wireless.uikit.view.feature.bird.pullrefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh frame: its content (the child that is not the header) can be pulled down when
 * the {@link PtrHandler}'s checkCanDoRefresh allows it; the header shows above the content. A
 * release below the refresh line (the header's height, or a default distance without a header)
 * keeps the header open and calls the handler's onRefreshBegin; {@link #refreshComplete()} closes it.
 */
public class PtrFrameLayout extends FrameLayout {

    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;

    /**
     * A finger move is divided by this, so a 17 px drag moves the content 10 px.
     */
    private static final float RESISTANCE = 1.7f;
    private static final int DEFAULT_REFRESH_DISTANCE_DP = 60;
    /**
     * Used for every offset animation, both closing to 0 and settling at the refresh line.
     */
    private static final int DURATION_CLOSE = 200;

    private View mHeaderView;
    private PtrHandler mPtrHandler;
    private final List<PtrUIHandler> mUIHandlers = new ArrayList<PtrUIHandler>();

    /**
     * Cycles INIT, PREPARE (pulled off zero), LOADING (released past the line), COMPLETE
     * (refreshComplete called) and back to INIT when the offset returns to 0.
     */
    private byte mStatus = PTR_STATUS_INIT;
    /**
     * Pixels the content is pulled down. movePos clamps it at 0, and the animations only run
     * between values it already had, so it never goes negative.
     */
    private int mOffset;
    private final int mTouchSlop;
    private boolean mDisableWhenHorizontalMove;
    private boolean mUnderTouch;
    private boolean mPulling;
    private boolean mHorizontalMove;
    private boolean mHasSentCancel;
    private float mDownX;
    private float mDownY;
    /**
     * Last finger y used for the move delta. movePos also shifts it so the rounding remainder
     * carries into the next move.
     */
    private float mLastY;
    private ValueAnimator mAnimator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        // A null handler or one already added is ignored, so each handler is called once per
        // event, in the order it was added.
        if (handler != null && !mUIHandlers.contains(handler)) {
            mUIHandlers.add(handler);
        }
    }

    public void disableWhenHorizontalMove(boolean disable) {
        mDisableWhenHorizontalMove = disable;
    }

    public void setHeaderView(View header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        if (header != null) {
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Added after the content, so FrameLayout draws the header on top of it.
            addView(header);
        }
    }

    /**
     * Any child other than the header counts; the first one wins. With none, dispatchTouchEvent
     * passes every event straight to the children.
     */
    public View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView) {
                return child;
            }
        }
        return null;
    }

    public int getOffsetToRefresh() {
        int headerHeight = mHeaderView == null ? 0 : mHeaderView.getMeasuredHeight();
        if (headerHeight > 0) {
            return headerHeight;
        }
        // Used only while the header has no measured height. At density 3 this gives 60 * 3 = 180
        // px.
        return (int) (DEFAULT_REFRESH_DISTANCE_DP * getResources().getDisplayMetrics().density);
    }

    /** Ends a refresh: the header closes and the frame becomes idle again. */
    public void refreshComplete() {
        // Only a running refresh becomes COMPLETE. A call in any other state notifies no handler
        // and only closes the header.
        if (mStatus == PTR_STATUS_LOADING) {
            mStatus = PTR_STATUS_COMPLETE;
            for (PtrUIHandler handler : mUIHandlers) {
                handler.onUIRefreshComplete(this);
            }
        }
        // While a finger is down the header stays where it is. The later release reaches
        // onRelease, and there COMPLETE falls to the branch that closes to 0.
        if (!mUnderTouch) {
            scrollTo(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mHeaderView != null) {
            // At offset 0 the header's bottom sits on the top padding, so the header lies just
            // above the visible area.
            int headerBottom = getPaddingTop() + mOffset;
            mHeaderView.layout(mHeaderView.getLeft(), headerBottom - mHeaderView.getMeasuredHeight(),
                    mHeaderView.getRight(), headerBottom);
        }
        View content = getContentView();
        // super.onLayout puts the content back at its resting place, so the current pull is added
        // again here or it would jump back during a refresh.
        if (content != null && mOffset != 0) {
            content.offsetTopAndBottom(mOffset);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isEnabled() || getContentView() == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mUnderTouch = true;
                mPulling = false;
                mHorizontalMove = false;
                mHasSentCancel = false;
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = ev.getY();
                // A running refresh keeps its settle animation; any other animation stops so the
                // finger takes over at the current offset.
                if (mAnimator != null && mAnimator.isRunning() && mStatus != PTR_STATUS_LOADING) {
                    mAnimator.cancel();
                }
                super.dispatchTouchEvent(ev);
                // The DOWN is claimed even if no child wants it, so the following MOVE events
                // still reach this frame.
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                if (mDisableWhenHorizontalMove && !mPulling && !mHorizontalMove) {
                    float dx = Math.abs(ev.getX() - mDownX);
                    // A horizontal gesture is only decided before a pull starts: the sideways
                    // distance must exceed both the touch slop and the vertical distance. That
                    // gesture then belongs to the children until the next DOWN.
                    if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                        mHorizontalMove = true;
                    }
                }
                if (mHorizontalMove) {
                    return super.dispatchTouchEvent(ev);
                }
                boolean moveDown = dy > 0;
                // An open header can always be moved, up or down. From zero only a downward move
                // counts, and the handler decides whether it is allowed.
                boolean canPull = mOffset > 0 || (moveDown && canPullDown());
                // During a refresh an upward move with the header closed goes to the children, so
                // the content scrolls normally.
                if (!canPull || mStatus == PTR_STATUS_LOADING && !moveDown && mOffset <= 0) {
                    return super.dispatchTouchEvent(ev);
                }
                if (!mPulling) {
                    mPulling = true;
                    // The first move of a pull sends the children a CANCEL, so they drop their
                    // press and scroll state. mHasSentCancel limits this to once per gesture.
                    sendCancelEvent(ev);
                }
                movePos(dy / RESISTANCE);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mUnderTouch = false;
                if (mPulling) {
                    mPulling = false;
                    onRelease();
                    sendCancelEvent(ev);
                    return true;
                }
                // A tap on a header that is not at rest also settles it: an open refresh header
                // goes back to its line, any other goes back to 0.
                if (mOffset > 0) {
                    onRelease();
                }
                return super.dispatchTouchEvent(ev);
            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    private boolean canPullDown() {
        // Without a handler, any content may be pulled.
        return mPtrHandler == null
                || mPtrHandler.checkCanDoRefresh(this, getContentView(), mHeaderView);
    }

    private void sendCancelEvent(MotionEvent ev) {
        if (mHasSentCancel) {
            return;
        }
        mHasSentCancel = true;
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private void onRelease() {
        int offsetToRefresh = getOffsetToRefresh();
        if (mStatus == PTR_STATUS_LOADING) {
            // Pulling past the line during a refresh springs back to the line; a shorter pull
            // stays. With a 180 px line, a release at 250 animates to 180, and one at 120 stays at
            // 120.
            scrollTo(Math.min(mOffset, offsetToRefresh));
        } else if (mOffset >= offsetToRefresh && mStatus == PTR_STATUS_PREPARE) {
            mStatus = PTR_STATUS_LOADING;
            for (PtrUIHandler handler : mUIHandlers) {
                handler.onUIRefreshBegin(this);
            }
            scrollTo(offsetToRefresh);
            if (mPtrHandler != null) {
                mPtrHandler.onRefreshBegin(this);
            }
        } else {
            scrollTo(0);
        }
    }

    private void movePos(float delta) {
        float target = Math.max(0, mOffset + delta);
        int to = Math.round(target);
        // Example: offset 10, delta 3.3 gives target 13.3 and to 13. mLastY drops by 0.3 * 1.7 =
        // 0.51, so the next delta is 0.3 larger. A target clamped at 0 leaves nothing to carry.
        mLastY -= (target - to) * RESISTANCE;
        setOffset(to);
    }

    private void setOffset(int to) {
        if (to == mOffset) {
            return;
        }
        int last = mOffset;
        mOffset = to;
        // Leaving zero starts a new cycle only from INIT or COMPLETE, so a refresh that is still
        // loading keeps LOADING.
        if (last == 0 && to > 0 && (mStatus == PTR_STATUS_INIT || mStatus == PTR_STATUS_COMPLETE)) {
            mStatus = PTR_STATUS_PREPARE;
            for (PtrUIHandler handler : mUIHandlers) {
                handler.onUIRefreshPrepare(this);
            }
        }
        int change = to - last;
        if (mHeaderView != null) {
            mHeaderView.offsetTopAndBottom(change);
        }
        View content = getContentView();
        if (content != null) {
            content.offsetTopAndBottom(change);
        }
        invalidate();
        for (PtrUIHandler handler : mUIHandlers) {
            handler.onUIPositionChange(this, mUnderTouch, mStatus, mOffset, getOffsetToRefresh());
        }
        // Reaching 0 ends the cycle, except during LOADING, where the refresh stays active with
        // the header closed.
        if (to == 0 && mStatus != PTR_STATUS_LOADING) {
            mStatus = PTR_STATUS_INIT;
            for (PtrUIHandler handler : mUIHandlers) {
                handler.onUIReset(this);
            }
        }
    }

    private void scrollTo(int to) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // setOffset ignores a zero change. So when a close is already at 0, scrollTo resets a
        // COMPLETE state itself, for example when refreshComplete runs with the header already
        // closed.
        if (to == mOffset) {
            if (to == 0) {
                setOffsetAtRest();
            }
            return;
        }
        mAnimator = ValueAnimator.ofInt(mOffset, to);
        mAnimator.setDuration(DURATION_CLOSE);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void setOffsetAtRest() {
        if (mStatus == PTR_STATUS_COMPLETE) {
            mStatus = PTR_STATUS_INIT;
            for (PtrUIHandler handler : mUIHandlers) {
                handler.onUIReset(this);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the updates, so setOffset no longer moves views once they are off screen.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }
}
