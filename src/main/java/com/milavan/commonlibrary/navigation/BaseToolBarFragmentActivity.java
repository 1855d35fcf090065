package com.milavan.commonlibrary.navigation;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Base of the app's fragment activities: a support FragmentActivity that gives its pages a white
 * status bar with dark icons, unless the page handles the status bar itself (setSkipHandleTint
 * before onCreate).
 */
public class BaseToolBarFragmentActivity extends FragmentActivity {

    private boolean mSkipHandleTint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!mSkipHandleTint && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.WHITE);
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** true: the page handles the status bar itself; read in onCreate. */
    public void setSkipHandleTint(boolean skip) {
        mSkipHandleTint = skip;
    }

    /** This activity, for code written to run in fragments and activities alike. */
    public Activity getActivity() {
        return this;
    }
}
