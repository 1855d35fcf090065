/*
 * Mirrors the activity base for fragments: it ties a presenter's event-bus subscription, a
 * progress dialog and toasts to the fragment lifecycle. The presenter is registered in onCreate
 * and onResume, and unregistered in onPause, onDestroyView and onDestroy. The progress dialog is
 * created lazily in onCreate or onCreateView and destroyed with the view. Subclasses supply a
 * layout through getLayoutId and can tune subscription behaviour with the three flags.
 */
package com.milavan.cainiaostation.mvp.activities.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.mvp.presenter.base.BasePresenter;
import com.milavan.cainiaostation.widget.StationCommonProgressDialog;

import de.greenrobot.event.EventBus;

import unnamed.IBaseView;
import unnamed.UiUtils;

public abstract class  StationBaseFragment extends Fragment implements IBaseView{


    /**
     * Localized error messages loaded in onCreate for subclasses to use; they are null before
     * then.
     */
    protected String LOAD_DATA_FAILED;

    protected String COMMON_NETWORK_ERROR;

    protected boolean needRegisteEventBus = true;

    public boolean needRegisteSticky = false;

    protected boolean needUnregisteOnPause = true;



    protected EventBus mEventBus;

    protected Activity activity;

    protected StationCommonProgressDialog mProgressDialog;


    public abstract BasePresenter getPresenter();

    /**
     * Creates the dialog only when none exists, so calling it from both onCreate and onCreateView
     * yields a single dialog.
     */
    private void initInjectObj(){
        if(mProgressDialog == null){
            mProgressDialog = new StationCommonProgressDialog(getActivity());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() must be non-null here; the fragment is already attached by the time
        // onCreate runs.
        LOAD_DATA_FAILED = getActivity().getResources().getString(R.string.load_data_failed);
        COMMON_NETWORK_ERROR = getActivity().getResources().getString(R.string.common_network_error);
        initInjectObj();

        if(needRegisteEventBus && getPresenter() != null){
            getPresenter().registeEventBus(needRegisteSticky);
        }

        // Holds the host activity from onCreate on; none of the shown lifecycle methods clears it.
        activity = getActivity();
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initInjectObj();
        // A positive id inflates that layout without attaching it to the container, because the
        // fragment manager attaches it. The default of -1 falls through to the superclass, which
        // returns no view.
        int layoutId = getLayoutId();
        if(layoutId > 0){
            View view = inflater.inflate(layoutId, container, false);
            return view;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected int getLayoutId() {
        return -1;
    }


    @Override
    public void onPause() {
        super.onPause();
        // As in the activity base, clearing needUnregisteOnPause keeps the subscription alive
        // through pauses.
        if(needUnregisteOnPause && getPresenter() != null){
            getPresenter().unregisterEventBus();
        }

        UiUtils.cancelToast();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(needRegisteEventBus && getPresenter() != null){
            getPresenter().registeEventBus(needRegisteSticky);
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unregistering here as well as in onDestroy means a fragment kept on the back stack
        // without a view receives no events until onResume registers it again.
        if(getPresenter() != null){
            getPresenter().unregisterEventBus();
        }

        // The dialog is created again in onCreateView when the view is rebuilt from the back stack.
        // Until then, showProgressMask does nothing.
        if (mProgressDialog != null) {
            mProgressDialog.destroy();
            mProgressDialog = null;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(getPresenter() != null){
            getPresenter().unregisterEventBus();
        }

        UiUtils.cancelToast();
    }

    /**
     * 显示提示消息
     *
     * @param message
     */
    @Override
    public void showToast(final String message) {
        // Uses the host activity as the context, so the fragment must be attached when this is
        // called.
        UiUtils.showToast(getActivity(), message);


    }

    /**
     * 显示提示消息
     *
     * @param resId
     */
    @Override
    public void showToast(final int resId) {
        UiUtils.showToast(getActivity(), getString(resId));
    }



    /**
     * @param showProgressMask 是否显示进度条
     */
    @Override
    public void showProgressMask(final boolean showProgressMask) {
        if (mProgressDialog != null) {
            if (showProgressMask) {
                mProgressDialog.showDialog();
            } else {
                mProgressDialog.dismissDialog();
            }
        }
    }

    /**
     * Searches the whole activity's view hierarchy, not only this fragment's own view.
     */
    protected View findViewById(int id){
        return getActivity().findViewById(id);
    }



}
