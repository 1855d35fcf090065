/*
 * An H5 page fragment that wraps the inherited web view in a vertical layout under a TitleBarView.
 * The app's page calls map onto the web view or onto the views made in onCreateView; these calls
 * cover the login result, the progress dialog, the error page, the title bar and the current URL.
 * The left-button flag and the progress dialog follow the view: the flag is read when the bar is
 * built, and the dialog is destroyed with the view.
 */
package com.milavan.wireless.mvp.activities.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.taobao.windvane.fragment.WVWebViewFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.milavan.android.cnweexsdk.etc.CNWXConstant;
import com.milavan.commonsharelibrary.activity.BaseWVWebViewFragment;
import com.milavan.commonsharelibrary.view.CommonProgressDialog;
import com.milavan.wireless.uikit.view.component.TitleBarView;

import unnamed.StationPage;
import unnamed.WebviewFragmentApi;
import unnamed.WeexConstants;

/**
 * An H5 page with a title bar: the web view loads the URL of the argument WEEX_LOADING_URL (or
 * "url"). Back goes back in the page's history, then closes the page.
 */
public class BaseNewWebviewFragment extends BaseWVWebViewFragment implements StationPage, WebviewFragmentApi {

    private TitleBarView mTitleBarView;
    private CommonProgressDialog mProgressDialog;
    private boolean mHideLeftButton;
    private boolean mPullDownRefresh;
    private String mSpmCnt;

    public BaseNewWebviewFragment() {
    }

    @SuppressLint("ValidFragment")
    public BaseNewWebviewFragment(Activity activity) {
        super(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // The loading URL is copied under URL only when URL is absent, and before
        // super.onCreateView is called, so it is already in the arguments then. getCurrentUrl
        // falls back to the same key.
        if (args != null && args.getString(WVWebViewFragment.URL) == null) {
            args.putString(WVWebViewFragment.URL, args.getString(CNWXConstant.WEEX_LOADING_URL));
        }
        View webView = super.onCreateView(inflater, container, savedInstanceState);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleBarView = new TitleBarView(inflater.getContext());
        // hideLeftButton may run before the view exists; the flag it set is applied here to the
        // new bar.
        if (mHideLeftButton) {
            mTitleBarView.getLeftBtn().setVisibility(View.GONE);
        }
        root.addView(mTitleBarView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 gives the web view all the height left below the wrap-content
        // title bar.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        mProgressDialog = new CommonProgressDialog(inflater.getContext());
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mProgressDialog != null) {
            mProgressDialog.destroy();
            // Nulled so that showDialog and hideDialog do nothing once the view is gone.
            mProgressDialog = null;
        }
    }

    @Override
    public void hideLeftButton() {
        mHideLeftButton = true;
        if (mTitleBarView != null) {
            mTitleBarView.getLeftBtn().setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // When onBackPressed returns false the activity is finished. Back is consumed either way,
        // even with no activity attached.
        if (!onBackPressed() && getActivity() != null) {
            getActivity().finish();
        }
        return true;
    }

    @Override
    public String getSpmCnt() {
        return mSpmCnt;
    }

    @Override
    public void setSpmCnt(String spmCnt, String stackName) {
        // Only spmCnt is kept; stackName is ignored.
        mSpmCnt = spmCnt;
    }

    @Override
    public void loginSuccess() {
        if (getWebView() != null) {
            // A successful login reloads the current page; a failed one does nothing.
            getWebView().reload();
        }
    }

    @Override
    public void loginFailure() {
    }

    @Override
    public void showDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.showDialog();
        }
    }

    @Override
    public void hideDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismissDialog();
        }
    }

    @Override
    public void loadErrorView() {
        if (getWVWebView() != null) {
            getWVWebView().getWvUIModel().loadErrorPage();
        }
    }

    @Override
    public TitleBarView getTitleBarView() {
        return mTitleBarView;
    }

    /** The page's input: the argument WEEX_LOADING_PARAM. */
    @Override
    public String getPageInput() {
        Bundle args = getArguments();
        return args == null ? null : args.getString(WeexConstants.WEEX_LOADING_PARAM);
    }

    @Override
    public void setPullDownRefresh(boolean isPullDownRefresh) {
        mPullDownRefresh = isPullDownRefresh;
    }

    @Override
    public View getBrowserContentView() {
        return getWebView();
    }

    @Override
    public String getCurrentUrl() {
        WebView webView = getWebView();
        // The web view's loaded URL wins. Before it has one, or without a web view, the URL
        // argument is returned, which may be the copied loading URL.
        if (webView != null && webView.getUrl() != null) {
            return webView.getUrl();
        }
        Bundle args = getArguments();
        return args == null ? null : args.getString(WVWebViewFragment.URL);
    }
}
