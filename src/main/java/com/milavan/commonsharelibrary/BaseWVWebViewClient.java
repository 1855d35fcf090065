/*
 * Routes a web page's navigation and load events for a BaseWebViewActivity. An optional
 * WebViewClientEvent listener sees each event first, and then this client does its own handling on
 * the activity. A URL load is checked in a fixed order: the listener's veto, sms: links, login
 * hosts, then a URI parse whose failure hands the URL to an outside app. A page start shows the
 * activity's loading dialog and posts a timeout that hides it. The finish, error and SSL-error
 * callbacks cancel that timeout and hide the dialog, so the dialog's lifetime is shared by
 * onPageStarted and those three callbacks.
 */
package com.milavan.commonsharelibrary;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.taobao.windvane.webview.WVWebViewClient;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.milavan.commonlibrary.base.windvane.LoginUrlInterceptHandler;
import com.milavan.commonsharelibrary.activity.BaseWebViewActivity;

import java.net.URI;
import java.net.URISyntaxException;

import unnamed.ana;
import unnamed.aof;

public class BaseWVWebViewClient extends WVWebViewClient {

    /**
     * Milliseconds after a page start before mTimeoutRunnable hides the dialog, unless a finish or
     * error callback cancels it first. The field is static, so a single value applies to every
     * instance.
     */
    protected static long URL_LOADING_TIMEOUT_VALUE = 6000;
    /**
     * Built without a Looper argument, so it binds to the thread that constructs the client, and
     * posted runnables run there.
     */
    private Handler mHandler = new Handler();
    private BaseWebViewActivity activity;
    private LoginUrlInterceptHandler loginUrlInterceptHandler;
    /**
     * Optional listener; while it is null, every callback runs only the built-in handling.
     */
    private WebViewClientEvent webViewClientEvent;


    public BaseWVWebViewClient(BaseWebViewActivity wvViewActivity) {
        super(wvViewActivity);
        activity = wvViewActivity;
        // unRegisterLoginReceiver forwards to this handler to release its receiver.
        loginUrlInterceptHandler = new LoginUrlInterceptHandler(wvViewActivity);
    }


    /**
     * Hooks that mirror the client's callbacks. Each one runs before the client's own handling,
     * and only onShouldOverrideUrlLoading can stop that handling, by returning true.
     */
    public interface WebViewClientEvent {
        public boolean onShouldOverrideUrlLoading(WebView view, String url);

        public void onPageStarted(WebView view, String url, Bitmap favicon);

        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl);

        public void onPageFinished(WebView view, String url);

        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error);
    }


    public void setWebViewClientEvent(WebViewClientEvent webViewClientEvent) {
        this.webViewClientEvent = webViewClientEvent;
    }


    public void unRegisterLoginReceiver() {
        loginUrlInterceptHandler.unRegisterLoginReceiver();
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A listener veto, an sms: link or a login host each returns true at once. Every other
        // path, including an empty url, ends in the superclass decision.
        boolean result = false;
        if (!TextUtils.isEmpty(url)) {
            try {
                if (webViewClientEvent != null) {
                    result = webViewClientEvent.onShouldOverrideUrlLoading(view, url);
                    if (result) {
                        return result;
                    }
                }

                if (url.startsWith("sms:")) {
                    String sms = "sms:";
                    // Everything after the first "sms:" is kept and re-sent under the smsto:
                    // scheme, e.g. "sms:12345" becomes "smsto:12345".
                    String smsNumber = url.substring(url.indexOf(sms)
                            + sms.length());
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:" + smsNumber));
                    try {
                        activity.startActivity(intent);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    // Returned even when no app takes the intent, so the WebView never loads the
                    // sms: URL itself.
                    return true;
                }
                // java.net.URI rejects some strings that Uri.parse accepts. A URISyntaxException
                // sends the raw url to an outside app in the catch below, after which the method
                // still falls through to the superclass.
                URI uri = new URI(url);

                if (ana.isLoginUrl(uri.getHost())) {
                    // The callback reports back to the activity through loginSuccess or
                    // loginFailure. Returning true keeps the WebView from loading the login page
                    // itself.
                    loginUrlInterceptHandler.a(new LoginUrlInterceptHandler.a() {
                        @Override
                        public void onSuccess() {
                            activity.loginSuccess();
                        }

                        @Override
                        public void onFailture() {
                            activity.loginFailure();
                        }
                    });
                    return true;
                }
                aof.bo(url);
            } catch (URISyntaxException e) {
                e.printStackTrace();
                // 跳转到外面浏览器或第三方应用
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // The outside app starts in its own task, which is not kept in the recents
                    // list.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    activity.startActivity(intent);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
        return super.shouldOverrideUrlLoading(view, url);
    }


    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        // Order: superclass, then listener, then the dialog is shown and the timeout is posted.
        super.onPageStarted(webView, url, favicon);
        if (webViewClientEvent != null) {
            webViewClientEvent.onPageStarted(webView, url, favicon);
        }
        activity.showDialog();
        mHandler.postDelayed(mTimeoutRunnable, URL_LOADING_TIMEOUT_VALUE);
    }


    /**
     * Fallback that hides the dialog when no finish or error callback arrives within
     * URL_LOADING_TIMEOUT_VALUE milliseconds.
     */
    private Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            activity.hideDialog();
        }
    };



    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (webViewClientEvent != null) {
            webViewClientEvent.onReceivedError(view, errorCode, description, failingUrl);
        }
        activity.hideDialog();
        activity.pullDownRefreshComplete();
        activity.loadErrorView();
        // -10 is WebViewClient.ERROR_UNSUPPORTED_SCHEME, so a URL whose scheme the WebView cannot
        // load is handed to the system after the error view is shown.
        if (-10 == errorCode) {
            // 跳转到外面浏览器或第三方应用
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(failingUrl));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The dialog is already hidden, so the pending timeout is dropped.
        mHandler.removeCallbacks(mTimeoutRunnable);
    }


    @Override
    public void onPageFinished(final WebView view, String url) {
        super.onPageFinished(view, url);
        if (webViewClientEvent != null) {
            webViewClientEvent.onPageFinished(view, url);
        }
        // When the activity takes its title from the page, the page title is used unless it is
        // empty or equals the url itself. Otherwise R.string.app_name is passed to aq.
        if(activity.isAutoTitle()){
            String title = view.getTitle();
            if (!TextUtils.isEmpty(title) && !url.equals(title)) {
                activity.getTitleBarView().updateTitle(title);
            } else {
                activity.getTitleBarView().aq(R.string.app_name);
            }
        }
        mHandler.removeCallbacks(mTimeoutRunnable);
        activity.hideDialog();
        activity.pullDownRefreshComplete();
    }


    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The superclass and then the listener get the SslErrorHandler. This class itself only
        // ends the loading UI and cancels the timeout.
        super.onReceivedSslError(view, handler, error);
        if (webViewClientEvent != null) {
            webViewClientEvent.onReceivedSslError(view, handler, error);
        }
        activity.hideDialog();
        activity.pullDownRefreshComplete();
        mHandler.removeCallbacks(mTimeoutRunnable);
    }

}
