/*
 * Builds one hidden, full-width view as tall as the status bar and pins it to the top of the
 * activity's decor view. Callers then show or hide it and give it a background, which colours the
 * strip behind a translucent status bar. SystemBarConfig reads the bar's height once from the
 * platform dimension resource, and getConfig exposes it.
 */
package com.milavan.commonlibrary.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Colours the area behind a translucent status bar: a view of the status bar's height at the top
 * of the window's decor view, shown while tinting is enabled.
 */
public class SystemBarTintManager {

    private final View mStatusBarTintView;
    private final SystemBarConfig mConfig;

    public SystemBarTintManager(Activity activity) {
        mConfig = new SystemBarConfig(activity);
        mStatusBarTintView = new View(activity);
        // The height comes from the config, so on a device without the status_bar_height resource
        // the view is zero pixels high and tinting shows nothing.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, mConfig.getStatusBarHeight());
        params.gravity = Gravity.TOP;
        // It starts GONE, so nothing appears until setStatusBarTintEnabled(true) is called.
        mStatusBarTintView.setVisibility(View.GONE);
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.addView(mStatusBarTintView, params);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarTintResource(int res) {
        mStatusBarTintView.setBackgroundResource(res);
    }

    public SystemBarConfig getConfig() {
        return mConfig;
    }

    /**
     * Sizes of the system bars.
     */
    public static class SystemBarConfig {

        private final int mStatusBarHeight;

        SystemBarConfig(Context context) {
            Resources res = context.getResources();
            int id = res.getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier answers 0 when no such resource exists, and the height then falls back
            // to 0.
            mStatusBarHeight = id > 0 ? res.getDimensionPixelSize(id) : 0;
        }

        public int getStatusBarHeight() {
            return mStatusBarHeight;
        }
    }
}
