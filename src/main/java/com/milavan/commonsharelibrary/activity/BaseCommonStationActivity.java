/*
 * Root activity that logs a push-click event on create when the launching intent carries both
 * trackType and trackID, and then sets up the status bar. On API 19 and up it makes the status bar
 * translucent and tints it white. It also inserts a spacer of status-bar height as the first child
 * of the decor view's top child, unless setNeedFillStatusBar(true) ran before onCreate.
 */
package com.milavan.commonsharelibrary.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.milavan.commonlibrary.navigation.SystemBarTintManager;
import com.milavan.commonsharelibrary.R;

import java.util.HashMap;

import unnamed.amq;

public abstract class BaseCommonStationActivity extends Activity {
    public SystemBarTintManager mSystemBarTintManager;
    private boolean mNeedFillStatusBar = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras must be non-empty for the event to be sent; if either is missing, nothing is
        // logged.
        String strTrackType = getIntent().getStringExtra("trackType");
        String strTrackID = getIntent().getStringExtra("trackID");
        if (!TextUtils.isEmpty(strTrackType) && !TextUtils.isEmpty(strTrackID)) {
            HashMap<String, String> properties = new HashMap<String, String>();
            properties.put("trackType", strTrackType);
            properties.put("trackID", strTrackID);
            amq.a("Page_CNmynotes", "Button-Pushclick", null, null, properties);
        }
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }
        mSystemBarTintManager = new SystemBarTintManager(this);
        mSystemBarTintManager.setStatusBarTintEnabled(true);
        // mNeedFillStatusBar is read only here, so setNeedFillStatusBar has an effect only if it
        // is called before this onCreate runs.
        if (!mNeedFillStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mSystemBarTintManager.setStatusBarTintResource(R.color.st_white);
            try {
                // If the decor view's first child is not a ViewGroup, the cast throws and tinting
                // is turned back off, leaving only the translucent flag.
                View view = ((ViewGroup) getWindow().getDecorView()).getChildAt(0);
                ((ViewGroup) view).addView(new View(this), 0, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, mSystemBarTintManager.getConfig().getStatusBarHeight()));
            } catch (Exception e) {
                mSystemBarTintManager.setStatusBarTintEnabled(false);
            }
        }
    }

    public void setNeedFillStatusBar(boolean mNeedFillStatusBar) {
        this.mNeedFillStatusBar = mNeedFillStatusBar;
    }

    public boolean ismNeedFillStatusBar() {
        return mNeedFillStatusBar;
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
}
