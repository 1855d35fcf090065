/*
 * Pull-to-refresh header with its own set of background drawables for the header image, plus a
 * custom indeterminate drawable on the progress bar. onPullImpl grows the image and picks its
 * background from pull progress. Above the threshold that background comes from refreshTopResId,
 * which pullToRefreshImpl sets to the refresh drawable and resetImpl sets back to normal.
 * refreshingImpl shows a 30dp loading image with no top margin and the progress view. resetImpl
 * restores the default image and the 25dp margin and hides the progress view.
 */
package com.milavan.commonsharelibrary.view.pulltorefreshview.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.milavan.commonsharelibrary.R;
import com.milavan.commonsharelibrary.utils.SystemUtil;
import com.milavan.commonsharelibrary.view.pulltorefreshview.PullToRefreshBase;

public class PersonalLoadingLayout extends LoadingLayout {
	/**
	 * Background used once the pull passes the threshold; starts as the normal drawable and is
	 * switched by pullToRefreshImpl and resetImpl.
	 */
	private int refreshTopResId = R.drawable.st_personal_refresh_top_normal;
	private ProgressBar mProgressBar;

	public PersonalLoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
		super(context, mode, scrollDirection, attrs);
		// Removes any image drawable set by the base constructor so only the background shows.
		mHeaderImage.setImageDrawable(null);
		mHeaderImage.setBackgroundResource(R.drawable.st_personal_refresh_top_default);
		// Looks up the progress bar among this layout's views by id and gives it the personal
		// loading animation as its indeterminate drawable.
		mProgressBar = (ProgressBar) findViewById(R.id.pull_to_refresh_progress);
		mProgressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.st_personal_refresh_loading));
	}

	@Override
	protected int getDefaultDrawableResId() {
		return R.drawable.st_personal_refresh_top_default;
	}

	@Override
	protected void onLoadingDrawableSet(Drawable imageDrawable) {

	}

	@Override
	protected void onPullImpl(float scaleOfLayout) {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mHeaderImage.getLayoutParams();
		layoutParams.width = SystemUtil.dip2px(getContext(), 24);
		// At the 0.5357 threshold, scale × 56 ≈ 30dp, matching the fixed height below it; scale
		// 0.8 gives about 45dp, and anything from 1.0 up stays at 56dp.
		if (scaleOfLayout < 0.5357f) {
			layoutParams.height = SystemUtil.dip2px(getContext(), 30);
			mHeaderImage.setBackgroundResource(R.drawable.st_personal_refresh_top_default);

		} else {
			mHeaderImage.setBackgroundResource(refreshTopResId);
			if (scaleOfLayout < 1.0f) {
				layoutParams.height = SystemUtil.dip2px(getContext(), scaleOfLayout * 56);
			} else {
				layoutParams.height = SystemUtil.dip2px(getContext(), 56);
			}
		}
		// Applies the width and height written into the existing layout params.
		mHeaderImage.requestLayout();
	}

	@Override
	protected void refreshingImpl() {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mHeaderImage.getLayoutParams();
		// Drops the 25dp top margin that resetImpl restores.
		layoutParams.topMargin = SystemUtil.dip2px(getContext(), 0);
		layoutParams.height = SystemUtil.dip2px(getContext(), 30);
		mHeaderImage.requestLayout();
		mHeaderImage.setBackgroundResource(R.drawable.st_personal_refresh_top_loading);
		mHeaderProgress.setVisibility(View.VISIBLE);
	}

	@Override
	protected void resetImpl() {
		// Restores the normal drawable so the next pull starts from it until pullToRefreshImpl
		// runs again.
		refreshTopResId = R.drawable.st_personal_refresh_top_normal;
		mHeaderImage.setBackgroundResource(R.drawable.st_personal_refresh_top_default);
		mHeaderProgress.setVisibility(View.GONE);
		((LinearLayout.LayoutParams) mHeaderImage.getLayoutParams()).topMargin = SystemUtil.dip2px(getContext(), 25);
		mHeaderImage.requestLayout();
	}

	@Override
	protected void pullToRefreshImpl() {
		refreshTopResId = R.drawable.st_personal_refresh_top_refresh;
	}

	@Override
	protected void releaseToRefreshImpl() {

	}

}
