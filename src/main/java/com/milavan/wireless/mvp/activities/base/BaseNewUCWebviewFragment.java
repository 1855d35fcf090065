package com.milavan.wireless.mvp.activities.base;

import android.annotation.SuppressLint;
import android.app.Activity;

/**
 * The H5 page on the UC web core; this build has the system web view only, so it is the same
 * page as BaseNewWebviewFragment.
 */
public class BaseNewUCWebviewFragment extends BaseNewWebviewFragment {

    public BaseNewUCWebviewFragment() {
    }

    @SuppressLint("ValidFragment")
    public BaseNewUCWebviewFragment(Activity activity) {
        super(activity);
    }
}
