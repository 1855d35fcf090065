/*
 * Drives the crowd-source evaluation screen: it requests the latest evaluation info, turns the
 * reply into score and tag lists for the view, and submits the user's choice. Replies and failures
 * arrive as bus events handled by the onEvent overloads. Tag keys are stored in map order in
 * mPingjiaTagscient, and the matching display values are passed to the view, so the indices the
 * view reports map back to keys. onSubmitEvaluate therefore relies on the info reply having been
 * handled first. After a successful submit, the mIsClient flag from that reply decides whether the
 * view switches to a completion fragment or closes.
 */
package com.milavan.cainiaostation.mvp.presenter;

import android.content.Context;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.eventbus.event.CommitEvaluateErrorEvent;
import com.milavan.cainiaostation.eventbus.event.LoadLatestEvaluateInfoErrorEvent;
import com.milavan.cainiaostation.mvp.view.ICrowdSourceEvaluateView;
import com.milavan.cainiaostation.net.mtop.crowdsource.evaluation.commit.CrowdSourceCommitEvaluateInfoMtopBusiness;
import com.milavan.cainiaostation.net.mtop.crowdsource.evaluation.commit.MtopMilavanStationStationproxyAddPingjiaResponse;
import com.milavan.cainiaostation.net.mtop.crowdsource.evaluation.getinfo.MtopCnwirelessCNStationCrowdSourceServiceGetRecentPingjiaInfoResponse;
import com.milavan.cainiaostation.net.mtop.crowdsource.evaluation.getinfo.PingjiaRecentInfoAndPingjiaConstantsData;
import com.milavan.cainiaostation.net.mtop.datamodel.CrowdSourceEvaluateData;
import com.milavan.cainiaostation.net.mtop.datamodel.CrowdSourceEvaluateMtopData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BaseBusiness;
import unnamed.BaseMvpPresenter;

public class CrowdSourceEvaluatePresent extends BaseMvpPresenter {

    private ICrowdSourceEvaluateView mView;
    CrowdSourceCommitEvaluateInfoMtopBusiness mCrowdSourceEvaluateBusiness;
    /**
     * Score codes from the info reply, indexed by the view's selected evaluate type; null until
     * the reply arrives.
     */
    private List<String> mPingjiaScoreConstants;
    private List<String> mPingjiaTagConstants;
    /**
     * Tag keys in the map's iteration order; index i here matches entry i of the display values
     * shown by the view.
     */
    private List<String> mPingjiaTagscient = new ArrayList<String>();
    private boolean mIsClient = false;

    public CrowdSourceEvaluatePresent(Context context,
            ICrowdSourceEvaluateView view) {
        this.mView = view;
        mCrowdSourceEvaluateBusiness = new CrowdSourceCommitEvaluateInfoMtopBusiness(context);
    }

    public void requestLatestEvaluateInfo(final String refId, final Long targetId) {
        mCrowdSourceEvaluateBusiness.requestLatestEvaluateInfo(refId, targetId);
    }

    public void onSubmitEvaluate(CrowdSourceEvaluateData data) {
        // Builds the request from the view data plus the stored constants; the score stays unset
        // when no info reply has arrived.
        CrowdSourceEvaluateMtopData mtopData = new CrowdSourceEvaluateMtopData();
        mtopData.setProxyOrderCode(data.getProxyOrderCode());
        mtopData.setStationId(data.getStationId());
        if (mPingjiaScoreConstants != null) {
            mtopData.setPingjiaScore(
                    mPingjiaScoreConstants.get(data.getSelectedEvaluateTypeIndex()));
        }
        // Each chosen tag key is followed by a colon. For example, indices [0, 2] over keys [A, B,
        // C] give "A:C:", with a trailing separator.
        StringBuilder tipsString = new StringBuilder();
        if (mPingjiaTagscient != null) {
            for (int i = 0; i < data.getPingjiaIndexs().size(); i++) {
                // Indices come from the view and must lie within mPingjiaTagscient, which stays
                // empty until the info reply fills it.
                tipsString.append(mPingjiaTagscient.get((Integer) data.getPingjiaIndexs().get(i)));
                tipsString.append(":");
            }
        }
        mtopData.setPingjiaTags(tipsString.toString());
        mCrowdSourceEvaluateBusiness.commitEvaluateInfo(mtopData);
    }

    /**
     * 请求评价接口返回信息
     */
    public void onEvent(
            MtopCnwirelessCNStationCrowdSourceServiceGetRecentPingjiaInfoResponse response) {
        // A reply with no data is ignored silently; only a reply whose model is null shows the
        // failure toast.
        if (response.getData() != null) {
            PingjiaRecentInfoAndPingjiaConstantsData data = (PingjiaRecentInfoAndPingjiaConstantsData) response.getData()
                    .getModel();
            if (data != null) {
                SetViewByLatestInfo(data);
                if (data.targetPicURL != null) {
                    mView.setHeadImage(data.targetPicURL);
                }
                if (data.targetName != null) {
                    mView.setName(data.targetName);
                }
            } else {
                mView.showToast("获取数据失败，稍后再试～");
            }
        }
    }

    /**
     * 请求评价界面信息失败
     */
    public void onEvent(LoadLatestEvaluateInfoErrorEvent event) {
        // Network failures get the generic network message, and any other failure gets the
        // evaluation-specific system message.
        if (event.isNetworkError) {
            mView.showToast(R.string.network_error);
        } else {
            mView.showToast(R.string.get_evaluate_error_system);
        }
        mView.setEvaluateLayoutBackground(true, 0);
        mView.getInfoError();
    }

    //展示评价页面
    private void SetViewByLatestInfo(PingjiaRecentInfoAndPingjiaConstantsData data) {
        mIsClient = data.isClient;
        mPingjiaScoreConstants = data.pingjiaScoreConstants;
        // Both lists are rebuilt from the same map, so keys and display values share one index
        // order. When the map is absent, the previous keys and values stay in place.
        if (data.pingjiaTagConstants != null) {
            mPingjiaTagscient.clear();
            for (Iterator<String> iterator = data.pingjiaTagConstants.keySet().iterator();
                    iterator.hasNext(); ) {
                mPingjiaTagscient.add(iterator.next());
            }
            mPingjiaTagConstants = new ArrayList<String>(data.pingjiaTagConstants.values());
            mView.setEvaluateTipsConstans(mPingjiaTagConstants);
        }
        mView.refreshTipsByLatestInfo();
        if (mPingjiaScoreConstants != null && data.recentPingjiaScore != null) {
        }
        if (data.recentPingjiaTags != null) {
            // Maps each recent tag key to its position among the current keys, and a key missing
            // from the list yields -1. For keys [A, B, C] and recent [C, X], the view gets [2,
            // -1].
            int[] selectedIndex = new int[data.recentPingjiaTags.size()];

            for (int i = 0; i < data.recentPingjiaTags.size(); i++) {
                selectedIndex[i] = mPingjiaTagscient.indexOf(data.recentPingjiaTags.get(i));
            }
            mView.setLastEvaluateTips(selectedIndex);
        }
        // The commit button is enabled only after the constants are in place.
        mView.setCommitButtonStatus(true);
    }

    @Override
    protected void responseType() {
    }

    public void onEvent(MtopMilavanStationStationproxyAddPingjiaResponse response) {
        if (response.getData() != null) {
            if (response.getData().getSuccess()) {
                mView.showToast(R.string.crowdsource_evaluate_success);
                // mIsClient comes from the last info reply. If no reply was handled it stays
                // false, and the activity finishes.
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
    }

    public void onEvent(CommitEvaluateErrorEvent event) {
        if (event.isNetworkError) {
            mView.showToast(R.string.network_error);
        } else {
            mView.showToast(R.string.entrust_evaluate_error_system);
        }
        mView.evaluateError();
    }

    @Override
    public BaseBusiness getBusiness() {
        return this.mCrowdSourceEvaluateBusiness;
    }

    public boolean ismIsClient() {
        return mIsClient;
    }
}
