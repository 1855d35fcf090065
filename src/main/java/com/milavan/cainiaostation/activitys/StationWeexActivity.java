/*
 * Hosts one station page, either a weex page or an H5 page, chosen from the page type and URL held
 * in NavigationConstant when the activity is created. onCreate fills in a default type and URL if
 * either is missing, then reads flags from the URL's query string. It picks a fragment kind and
 * hands it the loading URL through its arguments. Afterwards, most page calls are passed to that
 * single fragment. Calls specific to weex or to webview reach it only through the field that
 * matches its kind; the other field is null, so those calls do nothing or return null.
 */
package com.milavan.cainiaostation.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.milavan.android.cnweexsdk.base.PageStackManager;
import com.milavan.android.cnweexsdk.etc.CNWXConstant;
import com.milavan.android.cnweexsdk.weex.view.CNWXTopBar;
import com.milavan.cainiaostation.R;
import com.milavan.commonlibrary.navigation.constant.NavigationConstant;
import com.milavan.wireless.mvp.activities.base.BaseFragmentActivity;
import com.milavan.wireless.mvp.activities.base.BaseNewUCWebviewFragment;
import com.milavan.wireless.mvp.activities.base.BaseNewWebviewFragment;
import com.milavan.wireless.mvp.activities.base.BaseWeexFragment;
import com.milavan.wireless.uikit.view.component.TitleBarView;

import java.util.Map;

import unnamed.BasePresenter;
import unnamed.ConfigManager;
import unnamed.StationPage;
import unnamed.UrlUtils;
import unnamed.WebviewFragmentApi;
import unnamed.WeexFragmentApi;

/**
 * 承载站点weex或H5页面的Activity
 */
public class StationWeexActivity extends BaseFragmentActivity implements WebviewFragmentApi ,
        WeexFragmentApi {

    //站点页面在orange配置中的默认值
    private static final String DEFAULT_ORANGE_KEY = "guoguo://go/stationProfile";

    /**
     * Query-parameter names read by processStatusBar; only the exact value "true" turns either
     * flag on.
     */
    private static final String HANDLE_STATUS_BAR = "handle_status_bar";
    private static final String USE_UC_CORE = "uc_core";

    /**
     * The one page shown in station_activity_content; every switch branch in onCreate sets it, so
     * it is non-null once onCreate has run.
     */
    private StationPage mCurrentFragment;
    /**
     * Same object as mCurrentFragment, held through the weex API; at most one of these two fields
     * is non-null.
     */
    private WeexFragmentApi mWeexFragment;
    private WebviewFragmentApi mWebviewFragment;
    private String mCurrentPageType;
    private String mCurrentPageUrl;
    /**
     * Set by processStatusBar; it must be read after that call because setWebviewFragment decides
     * UC against system webview from it.
     */
    private boolean mUseUCCore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Type and URL come from NavigationConstant's static fields, not from the launching
        // Intent.
        mCurrentPageType = NavigationConstant.STATION_TYPE;
        mCurrentPageUrl = NavigationConstant.STATION_URL;

        // If either value is empty, both are replaced together, so a type is never paired with a
        // URL from the other source.
        if (TextUtils.isEmpty(mCurrentPageType) || TextUtils.isEmpty(mCurrentPageUrl)) {
            mCurrentPageType = NavigationConstant.STATION_DEFAULT_TYPE;
            mCurrentPageUrl = NavigationConstant.STATION_DEFAULT_URL;
        }
        // NOTE:设置惯性透明栏色值
        processStatusBar();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.station_weex_activity);

        // The match is exact and case-sensitive; any type other than "h5" also gets a weex
        // fragment, but without the redirect lookup.
        switch (mCurrentPageType) {
            case "h5":
                setWebviewFragment();
                break;
            case "weex":
                setWeexFragment();
                // The weex URL is replaced by ConfigManager's result for "redirect" and
                // DEFAULT_ORANGE_KEY, with the current URL also passed in. This happens before the
                // Bundle is built, so the fragment loads the replaced URL, while processStatusBar
                // has already parsed the original one.
                mCurrentPageUrl = ConfigManager.getInstance().getConfig("redirect", DEFAULT_ORANGE_KEY, mCurrentPageUrl);
                break;
            default:
                setWeexFragment();
                break;
        }

        Bundle args = new Bundle();
        args.putString(CNWXConstant.WEEX_LOADING_URL, mCurrentPageUrl);
        // Only a StationPage that is also a support Fragment receives the arguments and is placed
        // in the container; otherwise nothing is attached.
        if (mCurrentFragment instanceof Fragment) {
            Fragment fragment = (Fragment) mCurrentFragment;
            fragment.setArguments(args);
            replaceFragment(R.id.station_activity_content, fragment);
        }
    }

    /**
     * Holds one BaseWeexFragment through both mCurrentFragment and mWeexFragment, and clears
     * mWebviewFragment so the webview-only calls become no-ops.
     */
    private void setWeexFragment() {
        BaseWeexFragment weexFragment = new BaseWeexFragment();
        mCurrentFragment = weexFragment;
        mWeexFragment = weexFragment;
        mWebviewFragment = null;
    }

    /**
     * The UC or system webview is chosen by mUseUCCore, true only when the page URL has
     * uc_core=true. Nulling mWeexFragment makes getTopBar return null for H5 pages.
     */
    private void setWebviewFragment() {
        if (mUseUCCore) {
            BaseNewUCWebviewFragment ucFragment = new BaseNewUCWebviewFragment(this);
            mCurrentFragment = ucFragment;
            mWebviewFragment = ucFragment;
        } else {
            BaseNewWebviewFragment systemFragment = new BaseNewWebviewFragment(this);
            mCurrentFragment = systemFragment;
            mWebviewFragment = systemFragment;
        }
        mWeexFragment = null;
    }

    /**
     * With an empty URL this returns early and mUseUCCore stays false. For example,
     * "?handle_status_bar=true&uc_core=1" skips the tint but leaves UC off, because "1" is not
     * "true".
     */
    private void processStatusBar() {
        if (TextUtils.isEmpty(mCurrentPageUrl)) {
            return;
        }
        Map maps = UrlUtils.saxURLRequest(mCurrentPageUrl);
        String handleStatusBar = (String) maps.get(HANDLE_STATUS_BAR);
        boolean skipHandleTint = "true".equals(handleStatusBar);
        // The skip flag is only ever set to true here; a missing or other value leaves the base
        // class's setting unchanged.
        if (skipHandleTint) {
            setSkipHandleTint(skipHandleTint);
        }
        String useUcCore = (String) maps.get(USE_UC_CORE);
        mUseUCCore = "true".equals(useUcCore);
    }

    public void setAliasName(String name) {
        PageStackManager.getInstance().updatePageName(name, this);
    }

    /**
     * No presenter backs this activity.
     */
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // No null check is needed here: onCreate always assigns mCurrentFragment before onStart
        // runs. The left button is hidden again on every start.
        mCurrentFragment.hideLeftButton();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mCurrentFragment != null) {
            // The fragment's answer is returned as-is and super.onKeyDown is never called, so keys
            // the fragment leaves unhandled, back included, get no default activity handling.
            return mCurrentFragment.onKeyDown(keyCode, event);
        }
        return false;
    }

    /**
     * This method and the ones below it up to hideLeftButton forward to the current page; before
     * one exists they do nothing or return null.
     */
    public String getSpmCnt() {
        if (mCurrentFragment != null) {
            return mCurrentFragment.getSpmCnt();
        }
        return null;
    }

    public void setSpmCnt(String spmCnt, String stackName) {
        if (mCurrentFragment != null) {
            mCurrentFragment.setSpmCnt(spmCnt, stackName);
        }
    }

    public void setComeBackHandlerCallback(String callback) {
        if (mCurrentFragment != null) {
            mCurrentFragment.setComeBackHandlerCallback(callback);
        }
    }

    public void setComeBackHandlerId(String comeBackHandlerId) {
        if (mCurrentFragment != null) {
            mCurrentFragment.setComeBackHandlerId(comeBackHandlerId);
        }
    }

    public void setComeBackHandler(boolean yes, String comeBackHandlerId) {
        if (mCurrentFragment != null) {
            mCurrentFragment.setComeBackHandler(yes, comeBackHandlerId);
        }
    }

    public void setNativeGoBackCatcher(boolean yes, String nativeGoBackCatcherId) {
        if (mCurrentFragment != null) {
            mCurrentFragment.setNativeGoBackCatcher(yes, nativeGoBackCatcherId);
        }
    }

    public void setNativeGoBackCatcherId(String nativeGoBackCatcherId) {
        if (mCurrentFragment != null) {
            mCurrentFragment.setNativeGoBackCatcherId(nativeGoBackCatcherId);
        }
    }

    public void setNativeGoBackCatcherCallback(String callback) {
        if (mCurrentFragment != null) {
            mCurrentFragment.setNativeGoBackCatcherCallback(callback);
        }
    }

    public void measureEndRender() {
        if (mCurrentFragment != null) {
            mCurrentFragment.measureEndRender();
        }
    }

    public void hideLeftButton() {
        if (mCurrentFragment != null) {
            mCurrentFragment.hideLeftButton();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded explicitly to the hosted fragment after the activity's own
        // handling.
        if (mCurrentFragment != null && mCurrentFragment instanceof Fragment) {
            ((Fragment) mCurrentFragment).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public CNWXTopBar getTopBar() {
        if (mWeexFragment != null) {
            return mWeexFragment.getTopBar();
        }
        return null;
    }

    /**
     * The WebviewFragmentApi methods from here to the end reach only an H5 fragment. For weex
     * pages mWebviewFragment is null, so the void ones do nothing and the getters return null.
     */
    @Override
    public void loginSuccess() {
        if (mWebviewFragment != null) {
            mWebviewFragment.loginSuccess();
        }
    }

    @Override
    public void loginFailure() {
        if (mWebviewFragment != null) {
            mWebviewFragment.loginFailure();
        }
    }

    @Override
    public void showDialog() {
        if (mWebviewFragment != null) {
            mWebviewFragment.showDialog();
        }
    }

    @Override
    public void hideDialog() {
        if (mWebviewFragment != null) {
            mWebviewFragment.hideDialog();
        }
    }

    @Override
    public void loadErrorView() {
        if (mWebviewFragment != null) {
            mWebviewFragment.loadErrorView();
        }
    }

    @Override
    public TitleBarView getTitleBarView() {
        if (mWebviewFragment != null) {
            return mWebviewFragment.getTitleBarView();
        }
        return null;
    }

    @Override
    public String getPageInput() {
        if (mWebviewFragment != null) {
            return mWebviewFragment.getPageInput();
        }
        return null;
    }

    @Override
    public void setPullDownRefresh(boolean isPullDownRefresh) {
        if (mWebviewFragment != null) {
            mWebviewFragment.setPullDownRefresh(isPullDownRefresh);
        }
    }

    @Override
    public View getBrowserContentView() {
        if (mWebviewFragment != null) {
            return mWebviewFragment.getBrowserContentView();
        }
        return null;
    }

    @Override
    public String getCurrentUrl() {
        if (mWebviewFragment != null) {
            return mWebviewFragment.getCurrentUrl();
        }
        return null;
    }
}
