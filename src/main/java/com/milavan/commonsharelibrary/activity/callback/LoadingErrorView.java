package com.milavan.commonsharelibrary.activity.callback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The row a list shows when loading its next page failed (layout st_error_item, message in
 * android.R.id.text1): a tap on it retries through its callback.
 */
public class LoadingErrorView extends LinearLayout implements View.OnClickListener {

    public interface LoadRetry {
        void loadRetry(View view);
    }

    private LoadRetry mCallBack;

    public LoadingErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setCallBack(LoadRetry callBack) {
        mCallBack = callBack;
    }

    @Override
    public void onClick(View v) {
        if (mCallBack != null) {
            mCallBack.loadRetry(this);
        }
    }
}
