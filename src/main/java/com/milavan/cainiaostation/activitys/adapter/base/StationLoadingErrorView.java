package com.milavan.cainiaostation.activitys.adapter.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The error row of a paged list (root of st_adapter_error_item): a tap asks the callback to load
 * again.
 */
public class StationLoadingErrorView extends LinearLayout implements View.OnClickListener {

    public interface LoadRetry {
        void loadRetry(View v);
    }

    private LoadRetry callBack;

    public StationLoadingErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setCallBack(LoadRetry callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(View v) {
        if (callBack != null) {
            callBack.loadRetry(v);
        }
    }
}
