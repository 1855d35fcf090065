package com.milavan.commonsharelibrary.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.taobao.windvane.config.WVCommonConfig;
import android.taobao.windvane.fragment.WVWebViewFragment;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.standardmodal.WVStandardEventCenter;
import android.taobao.windvane.webview.WVWebView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.milavan.android.cnweexsdk.etc.CNWXConstant;
import com.milavan.android.cnweexsdk.util.CNWXBaseCallBack;
import com.milavan.commonlibrary.base.CommonLibraryApplication;
import com.milavan.commonlibrary.navigation.BaseToolBarFragmentActivity;
import com.milavan.commonsharelibrary.BaseWVWebViewClient;
import com.milavan.commonsharelibrary.R;
import com.milavan.wireless.uikit.view.component.TitleBarView;
import com.milavan.wireless.uikit.view.feature.PtrBirdFrameLayout;
import com.milavan.wireless.uikit.view.feature.bird.pullrefresh.PtrFrameLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import unnamed.amz;
import unnamed.bma;
import unnamed.bmb;

public abstract class BaseWebViewActivity extends BaseToolBarFragmentActivity implements BaseWVWebChromeClient.LoadingPageTitle {

    /**
     * Set in initTitleBar when no title extra is given and the autoTitle extra is true; exposed
     * through isAutoTitle().
     */
    private boolean isAutoTitle = false;
    PtrBirdFrameLayout mPtrFrameLayout;

    /**
     * Gate for pull-to-refresh: checkCanDoRefresh returns false while this is false, which is the
     * default.
     */
    private boolean mPtrFrameLayoutIsOk = false;

    /**
     * Query parameter name; a value of exactly "true" in the start URL makes processStatusBar call
     * setSkipHandleTint(true).
     */
    public static final String HANDLE_STATUS_BAR = "handle_status_bar";

    public RelativeLayout mBrowserFragmentLayout;

    public void setPullDownRefresh(boolean refresh){
        this.mPtrFrameLayoutIsOk = refresh;
    }

    /**
     * Start URL after referrer removal; stays empty when the intent gives no bundle or no URL.
     */
    protected String currentUrl = "";

    /**
     * Assigned only in initWebView, so it stays null when onCreate had no bundle.
     */
    protected WVWebView mWVWebView;
    private BaseWVWebViewClient baseWVWebViewClient;
    TitleBarView mTitleBarView;

    private BaseWVWebViewFragment fragment = null;

    /**
     * 重复加载页面
     */
    public void reload(){
        // Loads the start URL held in currentUrl, not the page the view now shows, unless a
        // subclass has changed currentUrl.
        mWVWebView.loadUrl(currentUrl);
    }

    /**
     * 控制异常页面的显示
     */
    public void loadErrorView() {
        // A subclass may return null from getErrorView, in which case only loadErrorPage runs,
        // with whatever error view is already set.
        View view = getErrorView();
        if (this.fragment != null && this.fragment.getWebView() != null) {
            if (view != null) this.fragment.getWVWebView().getWvUIModel().setErrorView(view);
            this.fragment.getWVWebView().getWvUIModel().loadErrorPage();
        }
    }

    public TitleBarView getTitleBarView() {
        return mTitleBarView;
    }

    /**
     * When true, back() sends a cnBack event to the page instead of running onBackPressed.
     */
    private boolean nativeGoBackCatcher = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Bundle and URL processing happen before super.onCreate, so setSkipHandleTint has already
        // been called when the base class's onCreate runs.
        Bundle bundle = initBundle();
        if (bundle != null) {
            currentUrl = bundle.getString(WVWebViewFragment.URL, "");
            removeReferrer();
            processStatusBar();
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.libs_fragementcontainer);
        mTitleBarView = (TitleBarView) findViewById(R.id.webview_titleBarView);
        mPtrFrameLayout = (PtrBirdFrameLayout) findViewById(R.id.ptr_frame_layout);
        mBrowserFragmentLayout = (RelativeLayout) findViewById(R.id.browser_fragment_layout);
        initTitleBar();
        initPtrFrameLayout();

        // Without a bundle, no fragment or web view is created and onActivityCreate is not called.
        if (bundle != null) {
            initWebView(bundle);
            onActivityCreate(bundle);
        }
    }

    protected abstract void onActivityCreate(Bundle instance);

    private void removeReferrer() {
        if (!TextUtils.isEmpty(currentUrl)) {
            // Removes the first referrer parameter, preferring a ?referrer match. Example:
            // a/b?referrer=x&id=1 becomes a/b?id=1, a/b?id=1&referrer=x&k=2 becomes a/b?id=1&k=2,
            // and a/b?id=1&referrer=x becomes a/b?id=1.
            String splitChar = "?referrer";
            int startIndex = currentUrl.indexOf(splitChar);
            if (startIndex == -1) {
                splitChar = "&referrer";
                startIndex = currentUrl.indexOf(splitChar);
            }
            if (startIndex != -1) {
                int endIndex = currentUrl.indexOf("&", startIndex + 1);
                if (endIndex == -1) {
                    currentUrl = currentUrl.substring(0, startIndex);
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append(currentUrl.substring(0, startIndex));
                    // When the removed parameter was the first one, the ? is kept and endIndex
                    // skips the following &, so the next parameter starts the query.
                    if ("?referrer".equals(splitChar)) {
                        sb.append("?");
                        endIndex++;
                    }
                    sb.append(currentUrl.substring(endIndex));
                    currentUrl = sb.toString();
                }
            }
        }
    }

    private void processStatusBar() {
        if (!TextUtils.isEmpty(currentUrl)) {
            // The map from amz.saxURLRequest is looked up with HANDLE_STATUS_BAR; any value other
            // than "true", or no entry, means setSkipHandleTint is not called.
            Map<String, String> params = amz.saxURLRequest(currentUrl);
            if ("true".equals(params.get(HANDLE_STATUS_BAR))) {
                setSkipHandleTint(true);
            }
        }
    }

    /**
     * 轻应用生命周期接口
     */
    protected abstract void onActivityDestroy();

    @Override
    protected void onDestroy() {
        // Subclass cleanup runs after the base class's onDestroy.
        super.onDestroy();
        onActivityDestroy();
    }

    /**
     * 提供给 WebViewClient 的事件回调，可为空
     */
    public abstract BaseWVWebViewClient.WebViewClientEvent getWebViewClientEvent();

    /**
     * 登录成功的操作
     */
    public abstract void loginSuccess();

    /**
     * 登录失败的操作
     */
    public abstract void loginFailure();

    /**
     * 初始化下拉刷新控件
     */
    protected void initPtrFrameLayout() {

        mPtrFrameLayout.setPtrHandler(new bmb() {

                                          @Override
                                          public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                                              if(mPtrFrameLayoutIsOk){
                                                  return bma.checkContentCanBePulledDown(frame, mWVWebView, header);
                                              }else {
                                                  return false;
                                              }
                                          }

                                          @Override
                                          public void onRefreshBegin(PtrFrameLayout frame) {
                                              // With no fragment there is nothing to reload, so
                                              // the refresh ends at once; otherwise the web view
                                              // reloads, and pullDownRefreshComplete is the public
                                              // way to end the refresh indicator.
                                              if (fragment == null)
                                                  mPtrFrameLayout.refreshComplete();
                                              else
                                                  mWVWebView.reload();
                                          }

                                      }
        );

    }

    protected void initWebView(Bundle bundle) {
        baseWVWebViewClient = new BaseWVWebViewClient(this);
        BaseWVWebViewClient.WebViewClientEvent webViewClientEvent = getWebViewClientEvent();
        if (webViewClientEvent != null) {
            baseWVWebViewClient.setWebViewClientEvent(webViewClientEvent);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragment = new BaseWVWebViewFragment(this);
        mWVWebView = (WVWebView) fragment.getWebView();
        // Sets a field on the static WVCommonConfig.commonConfig object, so the setting reaches
        // beyond this activity's web view.
        WVCommonConfig.commonConfig.needZipDegrade = true;
        mWVWebView.getSettings().setSavePassword(false);

        // Web content debugging is turned on only for debuggable builds on API 19 or later, the
        // first level that has setWebContentsDebuggingEnabled.
        if ((CommonLibraryApplication.instance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            if (Build.VERSION.SDK_INT >= 19) {
                WVWebView.setWebContentsDebuggingEnabled(true);
            }
        }

        BaseWVWebChromeClient baseWVWebChromeClient = new BaseWVWebChromeClient(this, mWVWebView);
        // The activity registers itself for page titles; its own getLoadingPageTitle is empty, so
        // subclasses override it to react.
        baseWVWebChromeClient.setLoadingPageTitle(this);

        fragment.setWebViewClient(baseWVWebViewClient);
        fragment.setWebchormeClient(baseWVWebChromeClient);
        // The same bundle, holding WVWebViewFragment.URL, becomes the fragment's arguments.
        fragment.setArguments(bundle);
        // The fragment replaces whatever is in browser_fragment_layout; commit is asynchronous, so
        // the fragment's view is created later.
        fragmentTransaction.replace(R.id.browser_fragment_layout, fragment);
        fragmentTransaction.commit();
    }

    private Bundle initBundle() {
        Bundle bundle = null;
        Intent intent = getIntent();
        if (intent != null) {
            String dataString = intent.getDataString();
            if (!TextUtils.isEmpty(dataString)) {
                String guoGuoUrl = reBuildGuoGuoAddr(intent.getDataString());
                String outerUrl = reBuildOuterJumpAddress(intent.getData());

                if (!TextUtils.isEmpty(guoGuoUrl)) {
                    bundle = new Bundle();
                    bundle.putString(WVWebViewFragment.URL, guoGuoUrl);
                } else {
                    if (!TextUtils.isEmpty(outerUrl)) {
                        bundle = new Bundle();
                        bundle.putString(WVWebViewFragment.URL, outerUrl);

                    } else {
                        bundle = intent.getExtras();
                    }
                }

            } else {
                bundle = intent.getExtras();
            }
        }
        return bundle;
    }

    /**
     * 解析 intent://guoguo/...ref={"url":"..."}#Intent... 结构的 uri，取出其中的 url；不是此结构时返回空串。
     */
    protected String reBuildGuoGuoAddr(String dataString) {
        String url = "";
        if (dataString.startsWith("intent://guoguo/")) {
            int startIndex = dataString.indexOf("ref={\"url\":\"");
            int endIndex = dataString.indexOf("\"}#Intent");
            if (startIndex != -1 && endIndex >= startIndex + "ref={\"url\":\"".length()) {
                startIndex += "ref={\"url\":\"".length();
                Log.e("dyh", "shouldOverrideUrlLoading xxxx= " + dataString.substring(startIndex, endIndex));
                url = dataString.substring(startIndex, endIndex);
            }
        }
        return url;
    }

    private String reBuildOuterJumpAddress(Uri uri) {
        if (uri == null) {
            return "";
        }
        String data = uri.getQueryParameter("data");
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        try {
            // If decoding throws, the undecoded value is kept and only logged.
            data = URLDecoder.decode(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e("reBuildOuterJumpAddress", e.getMessage());
        }
        String url = "";
        Map params;
        // Any parse failure, a missing url key or a non-string url value is caught and yields an
        // empty string.
        try {
            HashMap map = new HashMap();
            params = JSONObject.parseObject(data, map.getClass());
            if (params != null && params.containsKey("url")) {
                url = (String) params.get("url");
            }
        } catch (Exception e) {
        }
        return url;
    }

    private void initTitleBar() {
        // A non-empty title extra wins; otherwise the autoTitle extra decides between automatic
        // titles and the app_name string.
        String text = getIntent().getStringExtra("title");
        boolean showShare = getIntent().getBooleanExtra("isShowShare", false);
        if (TextUtils.isEmpty(text)) {
            if (getIntent().getBooleanExtra("autoTitle", false)) {
                this.isAutoTitle = true;
            } else {
                mTitleBarView.aq(R.string.app_name);
            }
        } else {
            mTitleBarView.updateTitle(text);
        }
        // The click listener registered here calls back(), as does onKeyDown for the back key.
        mTitleBarView.b(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               back();
            }
        });

        // Only when isShowShare is true does a click send the page a share event, with from set to
        // navbar.
        if (showShare)
            mTitleBarView.a(R.drawable.libs_icon_share_selector, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseWebViewActivity.postNotificationToJS(fragment.getWVWebView(), "share", "{\"from\": \"navbar\"}");
                }
            });
    }

    @Override
    public void getLoadingPageTitle(WebView webView, String title) {
    }


    public void setNativeGoBackCatcher(boolean intercept) {
        nativeGoBackCatcher = intercept;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed and routed through back(); every other key returns false
        // without reaching the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return false;
    }

    /**
     * 轻应用关于页面标题的策略
     */
    public boolean isAutoTitle() {
        return this.isAutoTitle;
    }

    public abstract void showDialog();

    public abstract void hideDialog();

    /**
     * 向页面中的 JS 抛出事件
     */
    public static void postNotificationToJS(WVWebView webview, String jsName, String msg) {
        WVCallBackContext.fireEvent(webview, jsName, msg);
    }

    @Override
    public void onBackPressed() {
        // The back decision runs asynchronously in this callback, after the page's script returns.
        ValueCallback<String> evaluateJavascript = new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                // evaluateJavascript passes the result JSON-encoded, so only a boolean true from
                // _windvane_backControl matches; the string 'false' arrives as "false" with
                // quotes.
                if ("true".equals(value)) {
                    WVStandardEventCenter.postNotificationToJS(mWVWebView, "wvBackClickEvent", null);
                    return;
                }

                if (interceptBackPressed()) {
                    return;
                }

                // The activity finishes only when the fragment reports it did not handle the back
                // press; super.onBackPressed is never called.
                if (fragment != null && !fragment.onBackPressed()) {
                    fragment.getWVWebView().clearFocus();
                    finish();
                }
            }
        };

        mWVWebView.evaluateJavascript("(function() {" +
                "if(typeof(_windvane_backControl)!=='undefined') return _windvane_backControl(); " +
                "else return 'false';" +
                "})()", evaluateJavascript);

    }

    /**
     * 点击左侧返回按钮的行为：
     * 拦截返回时向页面抛出 cnBack 事件，否则执行 onBackPressed()。
     */
    private void back() {
        if (nativeGoBackCatcher) {
            // The payload is the JSON form of CNWXBaseCallBack.getCallBackOption with
            // WEEX_HY_SUCCESS and an empty map.
            String cn = JSON.toJSONString(CNWXBaseCallBack.getCallBackOption(CNWXConstant.WEEX_HY_SUCCESS, new HashMap<>(), null, true, null));
            WVCallBackContext.fireEvent(fragment.getWVWebView(), "cnBack", cn);
        } else
            onBackPressed();
    }

    /**
     * 规范自定义错误页的
     */
    protected abstract View getErrorView();

    public void pullDownRefreshComplete(){
        mPtrFrameLayout.refreshComplete();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mWVWebView != null) {
            // The web view sees every result first; the file chooser branch below then answers the
            // callback stored by BaseWVWebChromeClient.
            mWVWebView.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == BaseWVWebChromeClient.FILECHOOSER_RESULTCODE) {
            if(null == mUploadMessage) return;
            // A cancelled pick or missing data sends null to the page; clearing mUploadMessage
            // afterwards means each stored callback is answered once.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            Uri[] results = result == null ? null : new Uri[]{result};
            mUploadMessage.onReceiveValue(results);
            mUploadMessage = null;
        }
    }

    /**
     * Set by BaseWVWebChromeClient.onShowFileChooser and replaced by each new request.
     */
    private ValueCallback<Uri[]> mUploadMessage;

    public void setUploadMessage(ValueCallback<Uri[]> uploadMsg) {
        mUploadMessage = uploadMsg;
    }

    public abstract boolean interceptBackPressed();
}
