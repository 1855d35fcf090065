/*
 * Shows a web page inside the activity and ties the page to a native top bar and to native actions
 * such as calls, maps and dialogs. onCreate wires everything in a fixed order: it builds the
 * presenter and views, installs the chrome client, then reads the "h5_common_url" extra and loads
 * it. Page callbacks keep the title and the mPageLoadFinished flag current. The top-bar back
 * button first fires a 'hulk.goBack' DOM event so the page can cancel navigation, and only then
 * steps back in history or closes the activity.
 */
package com.milavan.commonsharelibrary.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.taobao.windvane.webview.WVWebChromeClient;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.milavan.commonsharelibrary.R;
import com.milavan.commonsharelibrary.activity.callback.IStationWvWebView;
import com.milavan.commonsharelibrary.activity.presenter.StationWvWebviewPresenter;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.event.STHybridCameraCallBackEvent;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.view.CommonProgressDialog;
import com.milavan.commonsharelibrary.view.StationTopBar;
import com.milavan.commonsharelibrary.view.WebViewPlugin;

import unnamed.alx;

public class BaseH5Activity extends BaseActivity implements IStationWvWebView, WebViewPlugin.WebViewLoadCallback {
    public StationTopBar topBar;
    /**
     * Never null after getIntentExtras; a missing extra leaves it as the empty string.
     */
    private String url = "";
    public WebViewPlugin webView;
    private StationWvWebviewPresenter mPresenter;
    private ValueCallback<Uri> mUploadMessage;
    private final static int FILECHOOSER_RESULTCODE = 1;
    private boolean isClearCache = false;
    private WVWebChromeClient webChromeClient;
    public static final String JS_PLUGIN_JS_INTERFACE_FOR_JS_RESULT = "JsInterfaceForJsResult";
    /**
     * Set false by onPageStarted and true by onPageFinished; the JavaScript back event is only
     * sent while this is true.
     */
    private boolean mPageLoadFinished = false;
    private CommonProgressDialog mProgressDialog;

    /**
     * Posted 20 ms after the JS back event on API 17–18, so history navigation runs after the page
     * has had time to handle the event; onDestroy removes it.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            checkGoBack();
        }
    };

    private Context context;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * The theme must be set before super.onCreate and setContentView to take effect, and initView
     * must run before initData and initLoadUrl because both use the webView field it assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_StationNoBackgroundAndTitle);
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.st_activity_h5);
        mPresenter = new StationWvWebviewPresenter(null);
        mPresenter.setView(this);
        initView();
        initData();
        initLoadUrl();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILECHOOSER_RESULTCODE && mUploadMessage != null) {
            // A cancelled pick or an absent intent reports null, so the pending chooser callback
            // is always answered.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            // Cleared so the same callback is never answered twice.
            mUploadMessage = null;
        }
    }

    private void initView() {
        webView = findViewById(R.id.v_webview_layout);
        topBar = findViewById(R.id.station_common_topBar);
        setHulkTopBarStyle(topBar);
        setHulkTopBarGoBack(topBar);
    }

    private void initData() {
        webChromeClient = new WVWebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        };
        webView.setWebChromeClient(webChromeClient);
    }

    /**
     * The extras are read first so that loadUrl gets the resolved url, and the load callback is
     * attached before loading so onPageStarted and onPageFinished reach this activity.
     */
    private void initLoadUrl() {
        getIntentExtras();
        webView.setWebViewLoadCallback(this);
        webView.loadUrl(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            // Reloads on every resume, including the first resume right after onCreate has already
            // started loading.
            webView.reload();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    private void getIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (null == extras) {
            url = "";
        } else {
            url = extras.getString("h5_common_url");
            if (url == null) {
                url = "";
            }
        }
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        return false;
    }

    /**
     * An empty or null title clears the top-bar title instead of keeping the previous page's text.
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (TextUtils.isEmpty(title)) {
            topBar.getTitle().setText("");
        } else {
            topBar.getTitle().setText(title);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        mPageLoadFinished = true;
        onLoadPageFinished(view, url);
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mPageLoadFinished = false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }

    /**
     * Reads the title from the WebView itself once loading ends, which covers pages whose title
     * arrived before the load callback.
     */
    public void onLoadPageFinished(WebView webView, String url) {
        String title = webView.getTitle();
        if (TextUtils.isEmpty(title)) {
            topBar.getTitle().setText("");
        } else {
            topBar.getTitle().setText(title);
        }
    }

    public void setHulkTopBarGoBack(StationTopBar bar) {
        bar.getLeftMainView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBtnLeftClicked();
            }
        });
    }
    /**
     * The page gets a chance to veto going back: a CustomEvent whose detail.preventDefault starts
     * false is dispatched, and the page sets it to true to keep the user where they are.
     */
    private void onBtnLeftClicked() {
        // Before the page finishes loading, or on API 16 and lower, the JS step is skipped and
        // checkGoBack runs directly.
        if (Build.VERSION.SDK_INT > 16 && mPageLoadFinished) {
            //监听返回按钮
            if (Build.VERSION.SDK_INT < 19) {
                // API 17–18 has no evaluateJavascript, so the event is sent by loading a
                // javascript: URL and the result is reported back through the
                // JsInterfaceForJsResult object.
                webView.loadUrl("javascript:" + "var e =document.createEvent('CustomEvent');" +
                        "e.initCustomEvent('hulk.goBack',true,true,{preventDefault:false});" +
                        " document.dispatchEvent(e);");
                webView.loadUrl("javascript:window." + JS_PLUGIN_JS_INTERFACE_FOR_JS_RESULT + ".onJsGoBackEventResult(e.detail.preventDefault)");
                handler.postDelayed(mRunnable, 20);
            } else {
                // On API 19 and higher the event is dispatched first, and the second script then
                // reads the flag back in a separate call.
                webView.evaluateJavascript("var e =document.createEvent('CustomEvent');" +
                        "e.initCustomEvent('hulk.goBack',true,true,{preventDefault:false});" +
                        " document.dispatchEvent(e);", null);
                webView.evaluateJavascript("e.detail.preventDefault;", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        // evaluateJavascript delivers the value as JSON text, so a page that set
                        // the flag returns "true"; an empty string, "false" or "null" all fall
                        // through to checkGoBack.
                        if (TextUtils.isEmpty(s)) {
                            checkGoBack();
                        } else if (s.equals("true")) {
                            return;
                        } else {
                            checkGoBack();
                        }
                    }
                });
            }
        } else {
            checkGoBack();
        }
    }


    /**
     * Steps back one history entry when one exists; otherwise closes the activity.
     */
    private void checkGoBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * The right-side menu button shows a refresh icon and reloads the current page.
     */
    public void setHulkTopBarStyle(StationTopBar bar) {
        bar.setTopBar("");
        bar.getMenuBtn().setImageResource(R.drawable.st_refresh_common);
        bar.getRightMainView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.reload();
            }
        });
    }

    /**
     * The hardware back key goes back in history or finishes directly, without sending the
     * 'hulk.goBack' event that the top-bar button sends.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public BaseMTopBusiness getMtopBusiness() {
        return mPresenter;
    }

    @Override
    public BaseImpl getPresenter() {
        return null;
    }

    /**
     * Cancels a pending delayed back check and closes any loading dialog so nothing runs or shows
     * after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(mRunnable);
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismissDialog();
        }
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public void gotoUrlPage(String pageId, String url) {
        alx.b(this, url);
        overridePendingTransition(R.anim.st_anim_webview_none, R.anim.st_anim_webview_out);
    }

    /**
     * The dialog is created on first use and reused for every later show or hide.
     */
    @Override
    public void showLoading(boolean show) {
        if(mProgressDialog == null){
            mProgressDialog = new CommonProgressDialog(this);
        }
        if(show){
            mProgressDialog.showDialog();
        }else{
            mProgressDialog.dismissDialog();
        }
    }

    @Override
    public void jumpMap(double lat, double lon) {
        // Builds a geo URI from the two coordinates; for example, lat 30.5 and lon 120.1 give
        // "geo:30.5,120.1".
        Uri uri = Uri.parse("geo:" + lat + "," + lon);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * With isShowSMS true, a two-item chooser is shown; otherwise a call to the number starts
     * immediately.
     */
    @Override
    public void showCallAndSMSDialog(final String phone, boolean isShowSMS) {
        if (isShowSMS) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(BaseH5Activity.this);
            String[] arr = new String[2];
            arr[0] = "拨打电话";
            arr[1] = "发送短信";
            dialog.setItems(arr, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Item 0 dials with ACTION_CALL; item 1 opens an SMS composer addressed
                    // through an smsto: URI.
                    switch (which) {
                        case 0:// 呼叫
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri
                                    .parse("tel:" + phone));
                            startActivity(intent);
                            break;
                        case 1:// 发送短信
                            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                            Uri data = Uri.parse("smsto:" + phone);
                            sendIntent.setData(data);
                            // A failure to start the SMS activity is caught and printed rather
                            // than thrown.
                            try {
                                startActivity(sendIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        default:
                            break;
                    }

                }

            });
            dialog.show();
        } else {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + phone));
            startActivity(callIntent);
        }
    }

    @Override
    public void h5CameraCallBack(STHybridCameraCallBackEvent event) {

    }
}
