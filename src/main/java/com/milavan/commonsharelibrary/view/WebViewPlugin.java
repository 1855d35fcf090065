/*
 * WebView that forwards page events to a replaceable WebViewLoadCallback and intercepts navigation
 * to a login page. Every constructor calls init, which builds the chrome and view clients and then
 * has initWebView apply settings and attach them. The clients read the loadCallback field when
 * each event fires, so setWebViewLoadCallback can swap it at any time after construction. A link
 * to a login URL stops loading and waits on LoginNotifier: success reloads the redirect target,
 * and failure finishes the hosting activity.
 */
package com.milavan.commonsharelibrary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.taobao.windvane.webview.WVWebChromeClient;
import android.taobao.windvane.webview.WVWebView;
import android.taobao.windvane.webview.WVWebViewClient;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.milavan.commonsharelibrary.R;
import com.milavan.commonsharelibrary.activity.BaseActivity;
import com.milavan.commonsharelibrary.utils.BrowserUtil;
import com.milavan.commonsharelibrary.utils.SystemUtil;
import com.taobao.login4android.broadcast.LoginAction;

import unnamed.LoginCallback;
import unnamed.LoginNotifier;

public class WebViewPlugin extends WVWebView {

    private Context context;

    private WVWebViewClient webViewClient;

    private WVWebChromeClient webChromeClient;

    /**
     * The default callback ignores every event and returns false from shouldOverrideUrl. Until it
     * is replaced, every non-login URL falls through to WVWebViewClient's own handling.
     */
    public WebViewLoadCallback loadCallback = new WebViewLoadCallback() {

        @Override
        public boolean shouldOverrideUrl(WebView view, String url) {
            return false;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(WebView view, String url) {

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        }
    };

    public WebViewPlugin(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        init(ctx);
    }

    public WebViewPlugin(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        init(ctx);
    }

    public WebViewPlugin(Context ctx) {
        super(ctx);
        init(ctx);
    }

    /**
     * initPlugin must run before initWebView, because initWebView attaches the client fields. In
     * the reverse order, null clients would be installed.
     */
    private void init(Context context) {
        this.context = context;
        initPlugin(context);
        initWebView();
    }

    public void initPlugin(final Context context) {

        // Only title changes are forwarded from the chrome client.
        webChromeClient = new WVWebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                loadCallback.onReceivedTitle(view, title);
            }
        };

        // Each page-event override calls super first, so WVWebViewClient's handling runs before
        // the app callback sees the event.
        webViewClient = new WVWebViewClient(context) {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadCallback.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadCallback.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadCallback.onReceivedError(view, errorCode, description, failingUrl);
            }

            // The checks run in priority order: login URLs first, then the app's
            // shouldOverrideUrl, then super. A login URL therefore returns true without the app
            // callback being consulted.
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                boolean loadByApp = false;
                // The login match tests the URL against filter strings that BrowserUtil derives
                // from the seession_loginurl resource.
                if (BrowserUtil.isIndex(url,
                        BrowserUtil.getFilterUrlStrs(mContext.getString(R.string.seession_loginurl)))) {
                    // 登录页：停止加载，登录成功后跳转回原地址
                    view.stopLoading();
                    // A new listener is registered for each intercepted login navigation. It
                    // removes itself on success or failure, so it reacts to one login result only.
                    LoginNotifier.getInstance().addListener(new LoginCallback(context) {

                        @Override
                        public void onSuccess() {
                            super.onSuccess();
                            LoginNotifier.getInstance().removeListener(this);
                            // The page to reload is derived from the intercepted login URL by
                            // BrowserUtil.getRedirectUrl.
                            String redirectUrl = BrowserUtil.getRedirectUrl(url);
                            view.loadUrl(redirectUrl);
                        }

                        @Override
                        public void onFailed(LoginAction action) {
                            super.onFailed(action);
                            LoginNotifier.getInstance().removeListener(this);
                            ((BaseActivity) context).finish();
                        }

                    });
                    return true;
                }
                // A true result means the app handled the URL, and the WebView does not load it.
                loadByApp = loadCallback.shouldOverrideUrl(view, url);
                if (loadByApp) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

        };
    }

    private void initWebView() {
        // 网页内容的设置
        WebSettings settings = this.getSettings();
        // 允许使用js
        settings.setJavaScriptEnabled(true);
        // 部分机型硬件加速会导致页面闪烁，此时改用软件渲染
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && SystemUtil.shouldDisableWebViewHardwareAccelerate()) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // 用户没有触发时，不允许js打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        // 设置优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 是否允许webview保存密码 如果打开这个 会弹出密码保存提示框
        settings.setSavePassword(false);

        requestFocus();
        setWebViewClient(webViewClient);
        setWebChromeClient(webChromeClient);

    }

    /**
     * The callback must be non-null, because the clients invoke it on every event without a null
     * check.
     */
    public void setWebViewLoadCallback(WebViewLoadCallback callback) {
        this.loadCallback = callback;
    }

    /**
     * Hooks that mirror the WebView client events. shouldOverrideUrl returning true stops the
     * default loading.
     */
    public interface WebViewLoadCallback {
        /**
         * load url, if handled by app, do nothing; else call super webviewclient
         */
        boolean shouldOverrideUrl(WebView view, String url);

        void onReceivedTitle(WebView view, String title);

        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);

        void onReceivedError(WebView view, int errorCode, String description, String failingUrl);
    }

}
