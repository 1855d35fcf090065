/*
 * Ties a presenter's event-bus subscription, a shared progress dialog, toasts and page tracking to
 * the activity lifecycle. Subclasses supply the presenter through getPresenter, which is called
 * again at each lifecycle step rather than cached, so it must return non-null for the subscription
 * steps to run. With the default flags the presenter is registered in onCreate and onResume and
 * unregistered in onPause and onDestroy, so it is subscribed only while the activity is in the
 * foreground. The page name and spm value are set by subclasses and read in onResume and onStart,
 * so they must be set before those callbacks to take effect.
 */
package com.milavan.cainiaostation.mvp.activities.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.milavan.cainiaostation.mvp.presenter.base.BasePresenter;
import com.milavan.cainiaostation.widget.StationCommonProgressDialog;

import unnamed.IBaseView;
import unnamed.PageTrackUtils;
import unnamed.UiUtils;

public abstract class BaseFragmentActivity extends FragmentActivity implements IBaseView {

    /**
     * When false, neither onCreate nor onResume registers the presenter, but onDestroy still
     * unregisters it.
     */
    protected boolean needRegisteEventBus = true;


    protected boolean needRegisteSticky = false;

    /**
     * Set to false to keep the presenter subscribed while paused; it is then unregistered only in
     * onDestroy.
     */
    public boolean needUnregisteOnPause = true;

    private Handler mHandler = new Handler();

    public abstract BasePresenter getPresenter();

    protected StationCommonProgressDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mProgressDialog = new StationCommonProgressDialog(this);
        if (needRegisteEventBus && getPresenter() != null) {
            getPresenter().registeEventBus(needRegisteSticky);
        }
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if (getPresenter() != null) {
            getPresenter().unregisterEventBus();
        }

        if (mProgressDialog != null) {
            mProgressDialog.destroy();
            mProgressDialog = null;
        }

        UiUtils.cancelToast();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (needRegisteEventBus && getPresenter() != null) {
            getPresenter().registeEventBus(needRegisteSticky);
        }

        // A null page name falls back to the tracker's default page appearance without updating
        // the name. getPageName is read twice, so an override should return a stable value.
        if (getPageName() != null) {
            PageTrackUtils.pageAppear(this, getPageName());
            PageTrackUtils.updatePageName(this, getPageName());
        } else {
            PageTrackUtils.pageAppear(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (needUnregisteOnPause && getPresenter() != null) {
            getPresenter().unregisterEventBus();
        }

        UiUtils.cancelToast();

        PageTrackUtils.pageDisappear(this);
    }


    /**
     * 显示提示消息
     *
     * @param message
     */
    @Override
    public void showToast(final String message) {
        // Uses the application context, so the toast is not tied to this activity's window.
        UiUtils.showToast(getApplicationContext(), message);


    }

    /**
     * 显示提示消息
     *
     * @param resId
     */
    @Override
    public void showToast(final int resId) {
        UiUtils.showToast(getApplicationContext(), getString(resId));
    }

    /**
     * @param showProgressMask 是否显示进度条
     */
    @Override
    public void showProgressMask(final boolean showProgressMask) {
        // After onDestroy the dialog field is null, so calls that arrive late are ignored rather
        // than touching a destroyed dialog.
        if (mProgressDialog != null) {
            if (showProgressMask) {
                mProgressDialog.showDialog();
            } else {
                mProgressDialog.dismissDialog();
            }
        }
    }




    /**
     * 页面名称
     */
    private String mPageName = null;

    /**
     * 埋点spm的cnt值
     */
    private String mSpmCntValue;

    @Override
    protected void onStart() {
        super.onStart();
        // Empty or null spm values are not sent to the tracker.
        if(!TextUtils.isEmpty(mSpmCntValue)){
            PageTrackUtils.updateSpmCnt(this,mSpmCntValue);
        }
    }

    public String getPageName() {
        return mPageName;
    }

    public void setPageName(String pageName) {
        this.mPageName = pageName;
    }

    public void setSpmCntValue(String spmCntValue){
        mSpmCntValue = spmCntValue;
    }
}
