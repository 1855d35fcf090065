/*
 * Base fragment that links event bus registration of its business object and its presenter to the
 * lifecycle, owns a progress dialog, and reports page names for statistics. Subclasses supply
 * getMtopBusiness and getPresenter. Either may return null, and each is null-checked before use.
 * Registration happens in onCreate and again in onResume. It is undone in onPause (the business
 * only when needUnregisteOnPause is set), in onDestroyView (business only) and in onDestroy.
 */
package com.milavan.commonsharelibrary.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.milavan.commonsharelibrary.utils.ToastUtil;
import com.milavan.commonsharelibrary.view.CommonProgressDialog;

import unnamed.dem;

/**
 * Fragment基类
 *
 */
public abstract class BaseStationFragment extends Fragment implements BaseView {

    /**
     * 页面名称，用于埋点
     */
    private String mPageName = null;
    /**
     * Captured in onCreate and null before then.
     */
    protected Activity activity;

    /**
     * May return null. It is called again at every use rather than cached.
     */
    public abstract BaseMTopBusiness getMtopBusiness();

    protected CommonProgressDialog mProgressDialog;
    /**
     * 是否需要注册eventbus
     */
    protected boolean needRegisteEventBus = true;
    /**
     * Passed to registeEventBusSticky in onCreate and onResume. It must be set before onCreate
     * runs to affect the first registration.
     */
    protected boolean needRegisteSticky = false;
    /**
     * 是否在onPause生命周期中注销eventbus
     */
    protected boolean needUnregisteOnPause = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mProgressDialog = new CommonProgressDialog(getActivity());
        // onResume registers again, which restores delivery after onPause has unregistered.
        if (needRegisteEventBus && getMtopBusiness() != null) {
            getMtopBusiness().registeEventBusSticky(needRegisteSticky);
        }
        if(null != this.getPresenter()){
            this.getPresenter().registeEventBusImpl();
        }
        activity = getActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        // When needUnregisteOnPause is false, the business keeps receiving events while paused.
        // The presenter is unregistered either way.
        if (needUnregisteOnPause && getMtopBusiness() != null) {
            getMtopBusiness().unregisterEventBus();
        }
        if(null != this.getPresenter()){
            this.getPresenter().unregisterEventBus();
        }
        ToastUtil.cancelToast();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRegisteEventBus && getMtopBusiness() != null) {
            getMtopBusiness().registeEventBusSticky(needRegisteSticky);
        }
        if(null != this.getPresenter()){
            this.getPresenter().registeEventBusImpl();
        }
        // Page name reporting runs only after setPageName has given a non-null name.
        if (getPageName() != null) {
            dem.a().a().c(getActivity(), getPageName());
            dem.a().a().updatePageName(getActivity(), getPageName());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On the first view creation this check keeps the dialog already made in onCreate.
        if (mProgressDialog == null) {
            mProgressDialog = new CommonProgressDialog(getActivity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is dropped with the view and rebuilt in onViewCreated when the view is
        // recreated.
        if (getMtopBusiness() != null) {
            getMtopBusiness().unregisterEventBus();
        }
        if (mProgressDialog != null) {
            mProgressDialog.destroy();
            mProgressDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getMtopBusiness() != null) {
            getMtopBusiness().unregisterEventBus();
        }
        if(null != this.getPresenter()){
            this.getPresenter().unregisterEventBus();
        }
        ToastUtil.cancelToast();
    }

    public abstract BaseImpl getPresenter();

    @Override
    public void showToast(String toast) {
        ToastUtil.show(getActivity(), toast);
    }

    @Override
    public void showToast(int id) {
        ToastUtil.show(getActivity(), getString(id));
    }

    @Override
    public void showProgressMask(boolean isShownProgress) {
        // The dialog is null between onDestroyView and the next onViewCreated, so calls in that
        // window do nothing.
        if (mProgressDialog != null) {
            if (isShownProgress) {
                mProgressDialog.showDialog();
            } else {
                mProgressDialog.dismissDialog();
            }
        }
    }

    protected View findViewById(int id){
    	// Searches the host activity's whole view hierarchy, not only this fragment's own view.
    	return (View) getActivity().findViewById(id);
    }

    private String mSpmCntValue;

    @Override
    public void onStart() {
        super.onStart();
        // A null or empty value skips the update. setSpmCntValue must be called before onStart for
        // the value to be used here.
        if (!TextUtils.isEmpty(mSpmCntValue)) {
            MilavanStatistics.updateSpmPage(getActivity(), mSpmCntValue);
        }
    }

    public String getPageName() {
        return mPageName;
    }

    public void setPageName(String pageName) {
        mPageName = pageName;
    }

    protected void setSpmCntValue(String spmCntValue) {
        mSpmCntValue = spmCntValue;
    }

}
