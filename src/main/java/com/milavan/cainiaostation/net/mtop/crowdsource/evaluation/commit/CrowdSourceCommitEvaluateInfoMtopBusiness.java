/*
 * Sends two evaluation calls through the inherited startRequest: one loads the latest rating info
 * along with its score and tag options, and the other submits a new rating. Each call is tagged
 * with its own request-type code. Each public method copies its arguments into a fresh request
 * object, so one instance can issue both calls. Failures come back as an ErrorEvent. onEvent uses
 * the request-type code to turn that into the matching evaluation-specific error event, posted on
 * the inherited mEventBus.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.evaluation.commit;

import android.content.Context;

import com.milavan.cainiaostation.eventbus.event.CommitEvaluateErrorEvent;
import com.milavan.cainiaostation.eventbus.event.LoadLatestEvaluateInfoErrorEvent;
import com.milavan.cainiaostation.net.mtop.crowdsource.evaluation.getinfo.MtopCnwirelessCNStationCrowdSourceServiceGetRecentPingjiaInfoRequest;
import com.milavan.cainiaostation.net.mtop.crowdsource.evaluation.getinfo.MtopCnwirelessCNStationCrowdSourceServiceGetRecentPingjiaInfoResponse;
import com.milavan.cainiaostation.net.mtop.datamodel.CrowdSourceEvaluateMtopData;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

public class CrowdSourceCommitEvaluateInfoMtopBusiness extends BaseMTopBusiness {

    /**
     * onEvent compares against these codes, so they must not collide with codes used by other
     * business classes that also handle ErrorEvent. A shared value would make one error match in
     * both handlers; the order-detail business uses 80016 to 80018.
     */
    public static final int REQUEST_TYPE_COMMIT_EVALUATE_INFO = 80014;
    public static final int REQUEST_TYPE_GET_EVALUATE_CONSTANTS = 80015;

    public CrowdSourceCommitEvaluateInfoMtopBusiness(Context context) {
        super(false, true, new BaseBusinessListener(context));
    }

    /**
     * 拉取最新的评价信息和评价常量（评分，评价标签）
     * @param proxyOrderCode
     * @param stationId
     */
    public void requestLatestEvaluateInfo(String proxyOrderCode, Long stationId) {
        MtopCnwirelessCNStationCrowdSourceServiceGetRecentPingjiaInfoRequest request =
                new MtopCnwirelessCNStationCrowdSourceServiceGetRecentPingjiaInfoRequest();
        request.setProxyOrderCode(proxyOrderCode);
        request.setStationId(stationId);
        // The response class names the type expected back, and REQUEST_TYPE_GET_EVALUATE_CONSTANTS
        // is the tag onEvent later matches to raise LoadLatestEvaluateInfoErrorEvent.
        startRequest(request, MtopCnwirelessCNStationCrowdSourceServiceGetRecentPingjiaInfoResponse.class,
                REQUEST_TYPE_GET_EVALUATE_CONSTANTS);
    }

    /**
     * 提交评价
     * @param evaluateMtopData
     */
    public void commitEvaluateInfo(CrowdSourceEvaluateMtopData
                                               evaluateMtopData) {
        MtopMilavanStationStationproxyAddPingjiaRequest request =
                new MtopMilavanStationStationproxyAddPingjiaRequest();
        request.setPingjiaScore(evaluateMtopData.getPingjiaScore());
        request.setPingjiaTags(evaluateMtopData.getPingjiaTags());
        request.setStationId(evaluateMtopData.getStationId());
        request.setProxyOrderCode(evaluateMtopData.getProxyOrderCode());
        startRequest(request, MtopMilavanStationStationproxyAddPingjiaResponse.class,
                REQUEST_TYPE_COMMIT_EVALUATE_INFO);
    }

    /**
     * Error codes other than 80014 and 80015 fall through both branches and are ignored by this
     * handler.
     */
    public void onEvent(ErrorEvent errorEvent){
        if(errorEvent.getRequestType() == REQUEST_TYPE_COMMIT_EVALUATE_INFO){
            CommitEvaluateErrorEvent event = new CommitEvaluateErrorEvent(errorEvent);
            mEventBus.post(event);
        }else if(errorEvent.getRequestType() == REQUEST_TYPE_GET_EVALUATE_CONSTANTS){
            LoadLatestEvaluateInfoErrorEvent event = new LoadLatestEvaluateInfoErrorEvent(errorEvent);
            mEventBus.post(event);
        }
    }
}
