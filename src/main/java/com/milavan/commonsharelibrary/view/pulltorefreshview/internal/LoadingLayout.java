/*
 * Builds a header whose single child is a vertical layout holding an image and a hidden spinner,
 * pinned to the bottom edge. The pull view reads getContentSize as its refresh threshold and
 * reports progress through onPull and the four state methods. Each of these final methods only
 * forwards to an abstract *Impl method, so subclasses draw every state while the calling order
 * stays in PullToRefreshBase. The constructor already calls the subclass's getDefaultDrawableResId
 * and onLoadingDrawableSet.
 */
package com.milavan.commonsharelibrary.view.pulltorefreshview.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.milavan.commonsharelibrary.R;
import com.milavan.commonsharelibrary.view.pulltorefreshview.PullToRefreshBase;

/**
 * The header of a pull-to-refresh view: an image (in a LinearLayout) and a progress spinner
 * (id pull_to_refresh_progress, hidden until refreshing). The pull view reports the pull through
 * onPull and the state changes through pullToRefresh / releaseToRefresh / refreshing / reset;
 * subclasses draw them in the *Impl methods.
 */
public abstract class LoadingLayout extends FrameLayout {

    /**
     * The four fields are set once in the constructor and shared with subclasses.
     */
    protected final ImageView mHeaderImage;
    protected final ProgressBar mHeaderProgress;
    protected final PullToRefreshBase.Mode mMode;
    protected final PullToRefreshBase.Orientation mScrollDirection;

    public LoadingLayout(Context context, PullToRefreshBase.Mode mode,
                         PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context);
        mMode = mode;
        mScrollDirection = scrollDirection;
        // This layout is child 0, the view that getContentSize measures.
        LinearLayout inner = new LinearLayout(context);
        inner.setOrientation(LinearLayout.VERTICAL);
        inner.setGravity(Gravity.CENTER_HORIZONTAL);
        mHeaderImage = new ImageView(context);
        inner.addView(mHeaderImage, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        mHeaderProgress = new ProgressBar(context);
        mHeaderProgress.setId(R.id.pull_to_refresh_progress);
        mHeaderProgress.setVisibility(View.GONE);
        inner.addView(mHeaderProgress, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        // Bottom gravity keeps the content's lower part visible while the header is opened shorter
        // than its content.
        addView(inner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Runs the subclass's getDefaultDrawableResId and onLoadingDrawableSet before the subclass
        // constructor body, so those methods must not use subclass fields.
        setLoadingDrawable(context.getResources().getDrawable(getDefaultDrawableResId()));
    }

    public final void setLoadingDrawable(Drawable drawable) {
        mHeaderImage.setImageDrawable(drawable);
        // The subclass hook runs after the drawable is in the image view, so it can read it from
        // there.
        onLoadingDrawableSet(drawable);
    }

    /** Height of the header when fully shown: where a release starts a refresh. */
    public int getContentSize() {
        // The inner layout's real height when laid out; the pull view compares pulls against it.
        int height = getChildAt(0).getHeight();
        if (height <= 0) {
            // A height of 0, as before the first layout, triggers an unconstrained measure,
            // returning the content's natural height.
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = getChildAt(0).getMeasuredHeight();
        }
        return height;
    }

    /**
     * Each final method only forwards to its *Impl, so subclasses cannot bypass the entry points
     * the pull view calls.
     */
    public final void onPull(float scaleOfLayout) {
        onPullImpl(scaleOfLayout);
    }

    public final void pullToRefresh() {
        pullToRefreshImpl();
    }

    public final void releaseToRefresh() {
        releaseToRefreshImpl();
    }

    public final void refreshing() {
        refreshingImpl();
    }

    public final void reset() {
        resetImpl();
    }

    protected abstract int getDefaultDrawableResId();

    protected abstract void onLoadingDrawableSet(Drawable imageDrawable);

    /**
     * Receives pull divided by content size: 0.5 half open, 1.0 at the refresh threshold, above
     * 1.0 when pulled further.
     */
    protected abstract void onPullImpl(float scaleOfLayout);

    protected abstract void pullToRefreshImpl();

    protected abstract void refreshingImpl();

    protected abstract void releaseToRefreshImpl();

    protected abstract void resetImpl();
}
