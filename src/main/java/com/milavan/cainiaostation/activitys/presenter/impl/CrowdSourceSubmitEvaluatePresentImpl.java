/*
 * Presenter for submitting a crowd-source evaluation. It first loads the latest evaluation info,
 * then fills the view from it, then sends the user's selections back. requestLatestEvaluateInfo
 * queries through the business object, and its response reaches an onEvent overload that keeps the
 * client flag, the score constants and the tag keys. onSubmitEvaluate converts the view's selected
 * indexes into those kept values, so it depends on a completed load. The commit outcome and the
 * load and commit error events arrive through further onEvent overloads that choose toasts and the
 * view's next step.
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
 * Description: 众包评价提交的Presenter
 */
public class CrowdSourceSubmitEvaluatePresentImpl extends BaseImpl {
    /**
     * Built in the constructor; it serves both the load and the commit request and is returned by
     * getBusiness.
     */
    CrowdSourceCommitEvaluateInfoMtopBusiness mCrowdSourceEvaluateBusiness;
    private ICrowdSourceEvaluateView mView;
    /**
     * Null until a load response arrives, so submitting earlier leaves the score unset.
     */
    private List<String> mPingjiaScoreConstants;
    private List<String> mLocalPingjiaTagConstants;
    /**
     * Server tag keys, ordered to match the labels given to the view, and replaced on every load
     * response.
     */
    private List<String> mServerPingjiaTagConstants = new ArrayList<String>();

    /**
     * Taken from the load response; after a successful commit it decides between the complete
     * fragment and closing the activity.
     */
    private boolean mIsClient = false;

    public CrowdSourceSubmitEvaluatePresentImpl(Context context, ICrowdSourceEvaluateView view) {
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
            // The chosen evaluate-type index selects the score at that position and must lie
            // within the server's list.
            crowdSourceEvaluateData.setPingjiaScore(mPingjiaScoreConstants.get(data.getSelectedEvaluateTypeIndex()));
        }

        StringBuilder pingjiaTag = new StringBuilder();
        if (mServerPingjiaTagConstants != null) {
            // Each selected index is mapped to a server key and followed by ":". For example,
            // index 1 alone over keys k0, k1 gives "k1:". An empty selection gives an empty
            // string.
            for (int i = 0; i < data.getPingjiaIndexs().size(); i++) {
                pingjiaTag.append(mServerPingjiaTagConstants.get((Integer) data.getPingjiaIndexs().get(i)));
                pingjiaTag.append(":");
            }
        }

        crowdSourceEvaluateData.setPingjiaTags(pingjiaTag.toString());

        mCrowdSourceEvaluateBusiness.commitEvaluateInfo(crowdSourceEvaluateData);
    }

    public void onEvent(MtopCnwirelessCNStationCrowdSourceServiceGetRecentPingjiaInfoResponse response) {
        // A response without data is ignored, and nothing is shown to the user.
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
            // A response whose data holds no model is reported to the user as a failed load.
            mView.showToast("获取数据失败，稍后再试～");
        }


    }

    public void onEvent(LoadLatestEvaluateInfoErrorEvent error) {
        // The toast depends on whether the failure was a network error; either way the layout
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
        // Both the client flag and the score list take the response's values, even when those are
        // null.
        mIsClient = data.isClient;
        mPingjiaScoreConstants = data.pingjiaScoreConstants;
        if (data.pingjiaTagConstants != null) {
            // Server keys and display values are filled from one map in the same iteration order,
            // keeping their indexes aligned. The server list is cleared first, so repeated
            // responses replace the previous keys.
            mServerPingjiaTagConstants.clear();
            for (Object key : data.pingjiaTagConstants.keySet()) {
                ((List) mServerPingjiaTagConstants).add(key);
            }
            mLocalPingjiaTagConstants = new ArrayList<>(data.pingjiaTagConstants.values());
            mView.setEvaluateTipsConstans(mLocalPingjiaTagConstants);
        }
        // Runs even when this response had no tag constants.
        mView.refreshTipsByLatestInfo();

        if (mPingjiaScoreConstants != null && data.recentPingjiaScore != null) {

        }

        //设置历史Tips
        if (data.recentPingjiaTags != null) {
            // Recent tags are converted to their positions among the server keys so the view can
            // preselect them; an unknown tag yields -1. Without new tag constants, keys kept from
            // a previous response are used.
            int TipsByLatest[] = new int[data.recentPingjiaTags.size()];
            for (int i = 0; i < data.recentPingjiaTags.size(); i++) {
                TipsByLatest[i] = mServerPingjiaTagConstants.indexOf(data.recentPingjiaTags.get(i));

            }
            mView.setLastEvaluateTips(TipsByLatest);
        }
        // Committing is enabled only after the view has been filled from a response.
        mView.setCommitButtonStatus(true);
    }


    public void onEvent(MtopMilavanStationStationproxyAddPingjiaResponse response) {
        if (response.getData() == null) {
            return;
        }

        // Only a successful commit moves on from the page; a failure shows a toast and calls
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
        // Commit failures show a different system-error text from load failures, and both kinds
        // end with evaluateError.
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
     * Returns the client flag from the most recent load response, or false before any arrives.
     */
    public boolean ismIsClient() {
        return mIsClient;
    }
}
