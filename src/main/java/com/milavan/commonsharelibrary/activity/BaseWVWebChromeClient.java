/*
 * Bridges WebView chrome events to the hosting BaseWebViewActivity. A file pick works by storing
 * the page's callback in the activity and starting a chooser; the activity delivers the result
 * later. A full-screen custom view is shown by swapping the web view out of its parent and is
 * swapped back on hide. Page titles are forwarded to an optional LoadingPageTitle listener.
 */
package com.milavan.commonsharelibrary.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.taobao.windvane.webview.WVWebChromeClient;
import android.taobao.windvane.webview.WVWebView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class BaseWVWebChromeClient extends WVWebChromeClient {


    /**
     * Request code for the chooser; BaseWebViewActivity.onActivityResult matches on it to answer
     * the stored callback.
     */
    public final static int FILECHOOSER_RESULTCODE = 1;

    private BaseWebViewActivity mActivity;
    private WVWebView webView;
    /**
     * myCallback and myView are set together while a custom view is on screen and cleared on hide.
     */
    private WebChromeClient.CustomViewCallback myCallback = null;
    private View myView = null;

    public BaseWVWebChromeClient(BaseWebViewActivity activity, WVWebView webView) {
        super(activity);
        this.mActivity = activity;
        this.webView = webView;
    }

    private LoadingPageTitle loadingPageTitle;

    public void setLoadingPageTitle(LoadingPageTitle loadingPageTitle) {
        this.loadingPageTitle = loadingPageTitle;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Stored first so the result can reach the page; returning true means the callback is
        // answered later from the activity's onActivityResult.
        mActivity.setUploadMessage(filePathCallback);
        //调用我们的文件浏览的intent
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");

        //打开文件浏览器的activity
        mActivity.startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILECHOOSER_RESULTCODE);
        return true;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {

        // If a custom view is already recorded, it is ended and this request returns without
        // showing the new view.
        if (myCallback != null) {
            myCallback.onCustomViewHidden();
            myCallback = null;
            return;
        }

        if (mActivity != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeView(webView);
            mActivity.getTitleBarView().setVisibility(View.GONE);

            // The custom view takes the web view's place in the same parent, which
            // onHideCustomView finds again through myView.getParent().
            parent.addView(view);
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            myView = view;
            myCallback = callback;
        }

    }

    @Override
    public void onHideCustomView() {
        if (myView != null) {
            if (myCallback != null) {
                myCallback.onCustomViewHidden();
                myCallback = null;
            }

            ViewGroup parent = (ViewGroup) myView.getParent();
            parent.removeView(myView);
            parent.addView(webView);
            // Orientation is locked back to portrait, unlike the sensor mode used while the custom
            // view was showing.
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mActivity.getTitleBarView().setVisibility(View.VISIBLE);
            myView = null;
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (loadingPageTitle != null) {
            loadingPageTitle.getLoadingPageTitle(view, title);
        }
    }

    public interface LoadingPageTitle {
        public void getLoadingPageTitle(WebView webView, String title);
    }

}
