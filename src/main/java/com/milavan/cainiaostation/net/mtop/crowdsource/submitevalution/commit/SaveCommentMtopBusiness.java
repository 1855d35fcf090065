/*
 * Sends both evaluation calls through the shared BaseMTopBusiness machinery and turns their
 * failures into specific events. requestLatestEvaluateInfo fetches the existing comment info for
 * an order and station, and commitEvaluateInfo saves a new evaluation. Each call tags its
 * startRequest with one of two request-type codes. When an ErrorEvent arrives, onEvent uses that
 * code to choose which specific error event to post on mEventBus. The two codes must therefore
 * stay distinct and match the ones passed to startRequest.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.submitevalution.commit;

import android.content.Context;

import com.milavan.cainiaostation.eventbus.event.CommitEvaluateErrorEvent;
import com.milavan.cainiaostation.eventbus.event.LoadLatestEvaluateInfoErrorEvent;
import com.milavan.cainiaostation.net.mtop.crowdsource.submitevalution.getinfo.MtopMilavanStationGetProxyOrderCommentInfoRequest;
import com.milavan.cainiaostation.net.mtop.crowdsource.submitevalution.getinfo.MtopMilavanStationGetProxyOrderCommentInfoResponse;
import com.milavan.cainiaostation.net.mtop.datamodel.CrowdSourceEvaluateMtopData;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

/**
 * 提交代领评价信息业务
 */
public class SaveCommentMtopBusiness extends BaseMTopBusiness {

    /**
     * Tags passed to startRequest and compared in onEvent. An ErrorEvent carrying any other
     * request type matches neither branch and posts nothing from this class.
     */
    public static final int REQUEST_TYPE_COMMIT_EVALUATE_INFO = 80014;
    public static final int REQUEST_TYPE_GET_EVALUATE_CONSTANTS = 80015;


    public SaveCommentMtopBusiness(Context context) {
        super(false, true, new BaseBusinessListener(context));
    }

    /**
     * stationId is a boxed Long and goes unchanged into the request's Long field, so a null id
     * stays null instead of becoming 0.
     */
    public void requestLatestEvaluateInfo(String proxyOrderCode, Long stationId) {
        MtopMilavanStationGetProxyOrderCommentInfoRequest request = new MtopMilavanStationGetProxyOrderCommentInfoRequest();
        request.setProxyOrderCode(proxyOrderCode);
        request.setStationId(stationId);
        startRequest(request, MtopMilavanStationGetProxyOrderCommentInfoResponse.class, REQUEST_TYPE_GET_EVALUATE_CONSTANTS);
    }

    /**
     * Copies the four values one by one. A null evaluateMtopData throws NullPointerException on
     * the first getter, before any request is started.
     */
    public void commitEvaluateInfo(CrowdSourceEvaluateMtopData evaluateMtopData) {
        MtopMilavanStationSaveCommentRequest request = new MtopMilavanStationSaveCommentRequest();
        request.setPingjiaScore(evaluateMtopData.getPingjiaScore());
        request.setPingjiaTags(evaluateMtopData.getPingjiaTags());
        request.setStationId(evaluateMtopData.getStationId());
        request.setProxyOrderCode(evaluateMtopData.getProxyOrderCode());
        startRequest(request, MtopMilavanStationSaveCommentResponse.class, REQUEST_TYPE_COMMIT_EVALUATE_INFO);
    }

    /**
     * Wraps the original ErrorEvent in a type-specific event, so subscribers can tell a failed
     * commit from a failed info load.
     */
    public void onEvent(ErrorEvent errorEvent) {
        if (errorEvent.getRequestType() == REQUEST_TYPE_COMMIT_EVALUATE_INFO) {
            CommitEvaluateErrorEvent event = new CommitEvaluateErrorEvent(errorEvent);
            mEventBus.post(event);
        } else if (errorEvent.getRequestType() == REQUEST_TYPE_GET_EVALUATE_CONSTANTS) {
            LoadLatestEvaluateInfoErrorEvent event = new LoadLatestEvaluateInfoErrorEvent(errorEvent);
            mEventBus.post(event);
        }
    }
}
