package com.milavan.wireless.mvp.activities.base;

import android.support.v4.app.Fragment;

import com.milavan.commonlibrary.navigation.BaseToolBarFragmentActivity;

/**
 * Base of the activities that host one page fragment.
 */
public class BaseFragmentActivity extends BaseToolBarFragmentActivity {

    /** Shows the fragment in the container, in place of the one shown there. */
    protected void replaceFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss();
    }
}
