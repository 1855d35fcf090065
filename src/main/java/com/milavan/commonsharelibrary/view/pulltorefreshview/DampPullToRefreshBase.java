/*
 * Extends the base pull view with a listener that receives refresh and load-more calls, and with
 * an optional stretch effect. Every setPull the base makes also resizes the registered scale
 * parent when the own header is hidden. onRefreshing shows the animation image and then calls the
 * listener; onRefreshComplete closes the header through the base and hides that image again.
 * setScaleImageParents and setShowHeadView(false) must both be called for the stretch to happen.
 */
package com.milavan.commonsharelibrary.view.pulltorefreshview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.milavan.commonsharelibrary.view.pulltorefreshview.internal.LoadingLayout;
import com.milavan.commonsharelibrary.view.pulltorefreshview.internal.MilavanDampLoadingLayout;

/**
 * Pull-to-refresh with a "damped" header: with setShowHeadView(false) its own header stays hidden
 * and the pull instead stretches a header view of the content (setScaleImageParents), whose
 * animation image shows while refreshing.
 */
public abstract class DampPullToRefreshBase<T extends View> extends PullToRefreshBase<T> {

    /**
     * onRefresh comes from onRefreshing here; onLoadMore is only called by subclasses, such as the
     * list version when scrolling stops at the end.
     */
    public interface OnRefreshListener<V extends View> {

        void onRefresh(DampPullToRefreshBase<V> refreshView);

        void onLoadMore(DampPullToRefreshBase<V> refreshView);
    }

    private OnRefreshListener<T> mOnRefreshListener;
    private boolean mShowHeadView = true;
    private View mScaleParent;
    private ImageView mScaleImage;
    private ImageView mAnimImage;
    /**
     * -1 means not yet recorded; the first setPull captures the parent's original height once and
     * every later height is that plus the pull.
     */
    private int mScaleParentHeight = -1;

    public DampPullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected LoadingLayout createLoadingLayout(Context context, TypedArray attrs) {
        // The header is always built for pulling from the start, vertically, whatever the layout
        // attributes say.
        return new MilavanDampLoadingLayout(context, Mode.PULL_FROM_START, Orientation.VERTICAL, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
    }

    protected OnRefreshListener<T> getOnRefreshListener() {
        return mOnRefreshListener;
    }

    /** false: the own header stays hidden and the pull stretches the scale parent instead. */
    public void setShowHeadView(boolean show) {
        mShowHeadView = show;
        // The hidden header is still resized by the base setPull; only its visibility changes.
        mHeaderLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * parent: the content's header view that the pull stretches; scaleImage: its background image,
     * scaled to fill it; animImage: shown while refreshing.
     */
    public void setScaleImageParents(View parent, ImageView scaleImage, ImageView animImage) {
        mScaleParent = parent;
        mScaleImage = scaleImage;
        mAnimImage = animImage;
        if (mScaleImage != null) {
            mScaleImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (mAnimImage != null) {
            mAnimImage.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setPull(int pull) {
        super.setPull(pull);
        // The base has already resized the header, so with the own header shown, or no parent
        // registered, nothing more happens.
        if (mShowHeadView || mScaleParent == null) {
            return;
        }
        ViewGroup.LayoutParams params = mScaleParent.getLayoutParams();
        if (params == null) {
            return;
        }
        if (mScaleParentHeight < 0) {
            // A non-positive layout height such as WRAP_CONTENT falls back to the laid-out height;
            // if that is 0 too, the parent is never stretched.
            mScaleParentHeight = params.height > 0 ? params.height : mScaleParent.getHeight();
        }
        if (mScaleParentHeight > 0) {
            // Example: original 200, pull 60 gives 260; setPull(0) from onRefreshComplete restores
            // 200.
            params.height = mScaleParentHeight + pull;
            mScaleParent.setLayoutParams(params);
        }
        if (mAnimImage != null) {
            // Reached only when the own header is hidden; the image shows while the pull is held
            // open for a refresh.
            mAnimImage.setVisibility(isRefreshing() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onRefreshing() {
        if (mAnimImage != null && !mShowHeadView) {
            mAnimImage.setVisibility(View.VISIBLE);
        }
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        }
    }

    @Override
    public void onRefreshComplete() {
        // The base's setPull(0) shrinks the scale parent back before the image is hidden.
        super.onRefreshComplete();
        if (mAnimImage != null) {
            mAnimImage.setVisibility(View.GONE);
        }
    }
}
