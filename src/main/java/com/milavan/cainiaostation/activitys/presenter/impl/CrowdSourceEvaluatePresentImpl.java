/*
 * Presenter for a crowd-source evaluation page that loads the latest evaluation info, fills the
 * view and submits the user's choice. requestLatestEvaluateInfo sends the query through the
 * business object, and the response arrives in an onEvent overload that stores the client flag,
 * the score constants and the tag keys. onSubmitEvaluate turns the view's selected indexes back
 * into those stored values, so a load must finish before a submit can carry a score. Commit
 * results and both error events also arrive through onEvent overloads and drive the toasts and the
 * view's next state.
 */
package com.milavan.cainiaostation.activitys.presenter.impl;

import android.content.Context;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.view.ICrowdSourceEvaluateView;
import com.milavan.cainiaostation.eventbus.event.CommitEvaluateErrorEvent;
import com.milavan.cainiaostation.eventbus.event.LoadLatestEvaluateInfoErrorEvent;
import com.milavan.cainiaostation.net.mtop.crowdsource.evaluation.commit.CrowdSourceCommitEvaluateInfoMtopBusiness;
import com.milavan.cainiaostation.net.mtop.crowdsource.evaluation.commit.MtopMilavanStationStationproxyAddPingjiaResponse;
import com.milavan.cainiaostation.net.mtop.crowdsource.evaluation.getinfo.MtopCnwirelessCNStationCrowdSourceServiceGetRecentPingjiaInfoResponse;
import com.milavan.cainiaostation.net.mtop.crowdsource.evaluation.getinfo.PingjiaRecentInfoAndPingjiaConstantsData;
import com.milavan.cainiaostation.net.mtop.datamodel.CrowdSourceEvaluateData;
import com.milavan.cainiaostation.net.mtop.datamodel.CrowdSourceEvaluateMtopData;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 众包评价的Presenter
 */
public class CrowdSourceEvaluatePresentImpl extends BaseImpl {
    /**
     * Created in the constructor and used for both the load and the commit request; getBusiness
     * returns it.
     */
    CrowdSourceCommitEvaluateInfoMtopBusiness mCrowdSourceEvaluateBusiness;
    private ICrowdSourceEvaluateView mView;
    /**
     * Stays null until a load response arrives, so a submit before then sends no score.
     */
    private List<String> mPingjiaScoreConstants;
    private List<String> mLocalPingjiaTagConstants;
    /**
     * Holds the tag keys sent to the server, in the order the view shows their labels, and is
     * refilled on each load response.
     */
    private List<String> mServerPingjiaTagConstants = new ArrayList<String>();

    /**
     * Set from the load response; after a successful commit it chooses between switching to the
     * complete fragment and finishing the activity.
     */
    private boolean mIsClient = false;

    public CrowdSourceEvaluatePresentImpl(Context context, ICrowdSourceEvaluateView view) {
        mView = view;
        mCrowdSourceEvaluateBusiness = new CrowdSourceCommitEvaluateInfoMtopBusiness(context);
    }

    public void requestLatestEvaluateInfo(String proxyOrderCode, Long stationId) {
        mCrowdSourceEvaluateBusiness.requestLatestEvaluateInfo(proxyOrderCode, stationId);
    }

    public void onSubmitEvaluate(CrowdSourceEvaluateData data) {
        CrowdSourceEvaluateMtopData crowdSourceEvaluateData = new CrowdSourceEvaluateMtopData();

        crowdSourceEvaluateData.setProxyOrderCode(data.getProxyOrderCode());
        crowdSourceEvaluateData.setStationId(data.getStationId());

        if (mPingjiaScoreConstants != null) {
            // The selected evaluate-type index picks the score string at that position, so it must
            // fall within the list the server returned.
            crowdSourceEvaluateData.setPingjiaScore(mPingjiaScoreConstants.get(data.getSelectedEvaluateTypeIndex()));
        }

        StringBuilder pingjiaTag = new StringBuilder();
        if (mServerPingjiaTagConstants != null) {
            // Each selected index maps to a server key followed by ":". For example, indexes 0 and
            // 2 over keys k0, k1, k2 give "k0:k2:", with a trailing colon. No selection gives an
            // empty string.
            for (int i = 0; i < data.getPingjiaIndexs().size(); i++) {
                pingjiaTag.append(mServerPingjiaTagConstants.get((Integer) data.getPingjiaIndexs().get(i)));
                pingjiaTag.append(":");
            }
        }

        crowdSourceEvaluateData.setPingjiaTags(pingjiaTag.toString());

        mCrowdSourceEvaluateBusiness.commitEvaluateInfo(crowdSourceEvaluateData);
    }

    public void onEvent(MtopCnwirelessCNStationCrowdSourceServiceGetRecentPingjiaInfoResponse response) {
        // A response without data is dropped with no feedback to the view.
        if (response.getData() == null) {
            return;
        }
        PingjiaRecentInfoAndPingjiaConstantsData data = (PingjiaRecentInfoAndPingjiaConstantsData) response.getData().getModel();
        if (data != null) {
            SetViewByLatestInfo(data);
            if (data.targetPicURL != null) {
                mView.setHeadImage(data.targetPicURL);
            }
            if (data.targetName != null) {
                mView.setName(data.targetName);
            }
        } else {
            // If data is present but its model is missing, this is treated as a failure and shown
            // as a toast.
            mView.showToast("获取数据失败，稍后再试～");
        }


    }

    public void onEvent(LoadLatestEvaluateInfoErrorEvent error) {
        // Network failures and other failures get different toasts; in both cases the layout
        // background is reset and the view is told the load failed.
        if (error.isNetworkError()) {
            mView.showToast(R.string.network_error);
        } else {
            mView.showToast(R.string.get_evaluate_error_system);
        }

        mView.setEvaluateLayoutBackground(true, 0);
        mView.getInfoError();
    }

    private void SetViewByLatestInfo(PingjiaRecentInfoAndPingjiaConstantsData data) {
        // The client flag and score list are replaced on each response, even when the response
        // carries null for them.
        mIsClient = data.isClient;
        mPingjiaScoreConstants = data.pingjiaScoreConstants;
        if (data.pingjiaTagConstants != null) {
            // Keys go to the server list and values to the display list in the same map iteration
            // order, so a display index selects the server key at that index. The server list is
            // rebuilt on each response, so it always matches the current display list.
            mServerPingjiaTagConstants.clear();
            for (Object key : data.pingjiaTagConstants.keySet()) {
                ((List) mServerPingjiaTagConstants).add(key);
            }
            mLocalPingjiaTagConstants = new ArrayList<>(data.pingjiaTagConstants.values());
            mView.setEvaluateTipsConstans(mLocalPingjiaTagConstants);
        }
        // Called whether or not this response had tag constants.
        mView.refreshTipsByLatestInfo();

        if (mPingjiaScoreConstants != null && data.recentPingjiaScore != null) {

        }

        //设置历史Tips
        if (data.recentPingjiaTags != null) {
            // Each recent tag becomes its position in the server key list so the view can mark the
            // same labels; a tag absent from the keys becomes -1. If this response had no tag
            // constants, keys from an earlier response are used.
            int TipsByLatest[] = new int[data.recentPingjiaTags.size()];
            for (int i = 0; i < data.recentPingjiaTags.size(); i++) {
                TipsByLatest[i] = mServerPingjiaTagConstants.indexOf(data.recentPingjiaTags.get(i));

            }
            mView.setLastEvaluateTips(TipsByLatest);
        }
        // The commit button is enabled only once the view has been filled from a response.
        mView.setCommitButtonStatus(true);
    }


    public void onEvent(MtopMilavanStationStationproxyAddPingjiaResponse response) {
        if (response.getData() == null) {
            return;
        }

        // Only a successful commit leaves the page; a failure keeps it open and calls
        // evaluateError.
        if (response.getData().getSuccess()) {
            mView.showToast(R.string.crowdsource_evaluate_success);
            if (mIsClient) {
                mView.switchToCompleteFragment();
            } else {
                mView.finishActivity();
            }
        } else {
            mView.showToast(R.string.crowdsource_evaluate_fail);
            mView.evaluateError();
        }
    }

    public void onEvent(CommitEvaluateErrorEvent commitEvaluateErrorEvent) {
        // Commit errors use their own system-error text, unlike load errors, and always end with
        // evaluateError.
        if (commitEvaluateErrorEvent.isNetworkError()) {
            mView.showToast(R.string.network_error);
        } else {
            mView.showToast(R.string.entrust_evaluate_error_system);
        }
        mView.evaluateError();
    }

    @Override
    protected void responseType() {

    }

    @Override
    public BaseMTopBusiness getBusiness() {
        return mCrowdSourceEvaluateBusiness;
    }

    /**
     * Returns the client flag from the latest load response; it is false until one arrives.
     */
    public boolean ismIsClient() {
        return mIsClient;
    }
}
