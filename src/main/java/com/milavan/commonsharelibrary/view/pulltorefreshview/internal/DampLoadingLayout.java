/*
 * Adds no behaviour of its own: it passes all four arguments to LoadingLayout, so damped headers
 * differ only through what their subclasses implement.
 */
package com.milavan.commonsharelibrary.view.pulltorefreshview.internal;

import android.content.Context;
import android.content.res.TypedArray;

import com.milavan.commonsharelibrary.view.pulltorefreshview.DampPullToRefreshBase;

/**
 * The header of a DampPullToRefreshBase.
 */
public abstract class DampLoadingLayout extends LoadingLayout {

    public DampLoadingLayout(Context context, DampPullToRefreshBase.Mode mode,
                             DampPullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);
    }
}
