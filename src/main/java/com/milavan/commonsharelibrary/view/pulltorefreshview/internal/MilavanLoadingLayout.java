/*
 * Pull-to-refresh header that keeps the base layout's image drawable and leaves most state hooks
 * empty. The constructor reads the rotate-while-pulling flag from the styled attributes,
 * defaulting to true. Each time a loading drawable is set, the rotation pivot is recorded at its
 * centre. onPullImpl turns pull progress into an angle whose formula depends on that flag.
 */
package com.milavan.commonsharelibrary.view.pulltorefreshview.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import com.milavan.commonsharelibrary.R;
import com.milavan.commonsharelibrary.view.pulltorefreshview.PullToRefreshBase;

public class MilavanLoadingLayout extends LoadingLayout {

	static final int ROTATION_ANIMATION_DURATION = 1200;

	private AnimationDrawable frameAnim;
	private ProgressBar mProgressBar;
	private final boolean mRotateDrawableWhilePulling;

	private float mRotationPivotX, mRotationPivotY;

	public MilavanLoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
		super(context, mode, scrollDirection, attrs);
		// Final, so the choice of angle formula is fixed for the life of the layout.
		mRotateDrawableWhilePulling = attrs.getBoolean(R.styleable.PullToRefresh_ptrRotateDrawableWhilePulling, true);
	}


	@Override
	public void onLoadingDrawableSet(Drawable imageDrawable) {
		// A null drawable keeps the previous pivot values.
		if (null != imageDrawable) {
			// Half the intrinsic size rounded to whole pixels; a 25px-wide drawable gives 12.5,
			// which rounds to 13.
			mRotationPivotX = Math.round(imageDrawable.getIntrinsicWidth() / 2f);
			mRotationPivotY = Math.round(imageDrawable.getIntrinsicHeight() / 2f);
		}
	}

	@Override
	protected void onPullImpl(float scaleOfLayout) {
		// The rotation angle is computed but not applied to the image
		if (mRotateDrawableWhilePulling) {
			// Linear: scale 1.0 gives 90 degrees.
			float angle = scaleOfLayout * 90f;
		} else {
			// Clamped to 0–180: scales up to 0.5 give 0, 0.75 gives 90, and 1.0 or more gives 180.
			float angle = Math.max(0f, Math.min(180f, scaleOfLayout * 360f - 180f));
		}
	}


	@Override
	protected void pullToRefreshImpl() {
		// NO-OP
	}

	@Override
	protected void refreshingImpl() {
	}

	@Override
	protected void releaseToRefreshImpl() {
		// NO-OP
	}

	@Override
	protected void resetImpl() {
	}


	private void resetImageRotation() {
	}


	@Override
	protected int getDefaultDrawableResId() {
		return R.drawable.loading_animation;
	}
}
