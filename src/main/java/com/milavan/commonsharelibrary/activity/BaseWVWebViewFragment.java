/*
 * Web view fragment that, once its view exists, captures the web view as a WVWebView and applies
 * fixed settings: wide viewport with overview mode, JavaScript on, password saving off, overlay
 * scroll bars and no padding. It also makes the host window resize for the soft keyboard.
 */
package com.milavan.commonsharelibrary.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.taobao.windvane.fragment.WVWebViewFragment;
import android.taobao.windvane.webview.WVWebView;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class BaseWVWebViewFragment extends WVWebViewFragment {

    /**
     * Null until onViewCreated runs, and stays null if the web view is not a WVWebView;
     * BaseWebViewActivity reads it through getWVWebView.
     */
    private WVWebView mWVWebView;

    public WVWebView getWVWebView() {
        return mWVWebView;
    }

    /**
     * The public no-argument constructor lets the framework recreate the fragment.
     */
    public BaseWVWebViewFragment() {
    }

    @SuppressLint("ValidFragment")
    public BaseWVWebViewFragment(Activity activity) {
        super(activity);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebView webView = getWebView();
        if (webView instanceof WVWebView) {
            mWVWebView = (WVWebView) webView;
            mWVWebView.setPadding(0, 0, 0, 0);
            mWVWebView.getSettings().setLoadWithOverviewMode(true);
            mWVWebView.getSettings().setUseWideViewPort(true);
            mWVWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            mWVWebView.getSettings().setJavaScriptEnabled(true);
            mWVWebView.getSettings().setSavePassword(false);
            mWVWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            mWVWebView.setVerticalScrollBarEnabled(true);

        }
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

}
