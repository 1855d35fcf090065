/*
 * Header for the damped pull-to-refresh variant, with the same background-swapping behaviour built
 * on DampLoadingLayout. Pull progress drives the header image's size and background in onPullImpl.
 * The background used above the threshold comes from refreshTopResId: pullToRefreshImpl switches
 * it to the refresh drawable and resetImpl switches it back to normal. refreshingImpl fixes the
 * image at 30dp with no top margin and shows the progress view. resetImpl undoes both and hides
 * the progress view.
 */
package com.milavan.commonsharelibrary.view.pulltorefreshview.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.milavan.commonsharelibrary.R;
import com.milavan.commonsharelibrary.utils.SystemUtil;
import com.milavan.commonsharelibrary.view.pulltorefreshview.DampPullToRefreshBase;

public class MilavanDampLoadingLayout extends DampLoadingLayout {
	/**
	 * Chosen by pullToRefreshImpl and resetImpl; read only in onPullImpl once the pull passes the
	 * threshold.
	 */
	private int refreshTopResId = R.drawable.st_refresh_top_normal;
	public MilavanDampLoadingLayout(Context context, DampPullToRefreshBase.Mode mode, DampPullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
		super(context, mode, scrollDirection, attrs);
		// No image drawable, so only the background resource is visible.
		mHeaderImage.setImageDrawable(null);
		mHeaderImage.setBackgroundResource(R.drawable.st_refresh_top_default);
	}

	@Override
	protected int getDefaultDrawableResId() {
		return R.drawable.st_refresh_top_default;
	}

	@Override
	protected void onLoadingDrawableSet(Drawable imageDrawable) {

	}

	@Override
	protected void onPullImpl(float scaleOfLayout) {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mHeaderImage.getLayoutParams();
		layoutParams.width = SystemUtil.dip2px(getContext(),24);
		// Below about 0.5357 the height is fixed at 30dp; above it, height is scale × 56dp, which
		// starts near 30 at the threshold, gives 42dp at 0.75, and is capped at 56dp.
		if (scaleOfLayout < 0.5357f){
			layoutParams.height = SystemUtil.dip2px(getContext(),30);
			mHeaderImage.setBackgroundResource(R.drawable.st_refresh_top_default);

		}else{
			mHeaderImage.setBackgroundResource(refreshTopResId);
			if (scaleOfLayout < 1.0f){
				layoutParams.height =  SystemUtil.dip2px(getContext(), scaleOfLayout * 56);
			}else{
				layoutParams.height = SystemUtil.dip2px(getContext(),56);
			}
		}
		// Needed because the width and height were written straight into the existing params.
		mHeaderImage.requestLayout();
	}

	@Override
	protected void refreshingImpl() {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mHeaderImage.getLayoutParams();
		// Clears the 25dp top margin set by resetImpl while the refresh runs.
		layoutParams.topMargin = SystemUtil.dip2px(getContext(), 0);
		layoutParams.height = SystemUtil.dip2px(getContext(),30);
		mHeaderImage.requestLayout();
		mHeaderImage.setBackgroundResource(R.drawable.st_refresh_top_loading);
		mHeaderProgress.setVisibility(View.VISIBLE);
	}

	@Override
	protected void resetImpl() {
		// Back to the normal drawable, so a new pull shows it until pullToRefreshImpl switches it
		// again.
		refreshTopResId = R.drawable.st_refresh_top_normal;
		mHeaderImage.setBackgroundResource(R.drawable.st_refresh_top_default);
		mHeaderProgress.setVisibility(View.GONE);
		((LinearLayout.LayoutParams) mHeaderImage.getLayoutParams()).topMargin = SystemUtil.dip2px(getContext(), 25);
		mHeaderImage.requestLayout();
	}

	@Override
	protected void pullToRefreshImpl() {
		refreshTopResId = R.drawable.st_refresh_top_refresh;
	}

	@Override
	protected void releaseToRefreshImpl() {

	}

}
