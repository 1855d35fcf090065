package com.milavan.cainiaostation.activitys.adapter.base;

import android.content.Context;
import android.util.AttributeSet;

import com.milavan.commonsharelibrary.activity.callback.LoadingErrorView;

/**
 * The error row of a paged list (root of st_adapter_error_item): the shared library's row, whose
 * tap asks the callback to load again.
 */
public class StationLoadingErrorView extends LoadingErrorView {

    public interface LoadRetry extends LoadingErrorView.LoadRetry {
    }

    public StationLoadingErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
