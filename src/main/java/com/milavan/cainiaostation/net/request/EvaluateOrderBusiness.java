/*
 * Fetches the comment details of one proxy order and saves a new comment, turning each server
 * reply into an app event on mEventBus. getEvaluateOrderDetail and submitEvaluateOrderDetail start
 * requests tagged with separate request types. The matching onEvent handler unwraps each reply and
 * posts EvaluateOrderDetailEvent or EvaluateDetailSubmitEvent. Failures of either request arrive
 * as an ErrorEvent and are reposted wrapped in BaseErrorEvent, so listeners get the same error
 * event type for both.
 */
package com.milavan.cainiaostation.net.request;

import android.content.Context;

import com.milavan.cainiaostation.etc.Constant;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.EvaluateDetailSubmitEvent;
import com.milavan.cainiaostation.eventbus.event.EvaluateOrderDetailEvent;
import com.milavan.cainiaostation.net.domain.EvaluateOrderDetailDTO;
import com.milavan.cainiaostation.net.mtop.evaluate.MtopMilavanStationStationproxyGetProxyOrderCommentInfoRequest;
import com.milavan.cainiaostation.net.mtop.evaluate.MtopMilavanStationStationproxyGetProxyOrderCommentInfoResponse;
import com.milavan.cainiaostation.net.mtop.evaluate.MtopMilavanStationStationproxySaveCommentRequest;
import com.milavan.cainiaostation.net.mtop.evaluate.MtopMilavanStationStationproxySaveCommentResponse;
import com.milavan.cainiaostation.net.mtop.evaluate.MtopMilavanStationStationproxySaveCommentResponseData;
import com.milavan.cainiaostation.net.param.EvaluateSubmitInfo;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

public class EvaluateOrderBusiness extends BaseMTopBusiness {

    private Context context;

    private static final String DEFAULT_AREA_CODE = "0";

    public EvaluateOrderBusiness(Context context) {
        super(false, true, new BaseBusinessListener(context));
        this.context = context;
    }

    /**
     * Asks for the comment info of order proxyOrderCode at station stationId. The reply is handled
     * by the first onEvent below.
     */
    public void getEvaluateOrderDetail(long stationId, String proxyOrderCode) {
        MtopMilavanStationStationproxyGetProxyOrderCommentInfoRequest mtopStationUserInfoRequest = new MtopMilavanStationStationproxyGetProxyOrderCommentInfoRequest();
        mtopStationUserInfoRequest.setStationId(stationId);
        mtopStationUserInfoRequest.setProxyOrderCode(proxyOrderCode);
        startRequest(mtopStationUserInfoRequest, MtopMilavanStationStationproxyGetProxyOrderCommentInfoResponse.class, Constant.GET_EVALUATE_TYEP);
    }

    public void onEvent(MtopMilavanStationStationproxyGetProxyOrderCommentInfoResponse mtopStationUserInfoResponse) {
        // A reply without a response or data posts nothing, so a listener waiting for the detail
        // event gets no callback from this path.
        if (mtopStationUserInfoResponse == null || mtopStationUserInfoResponse.getData() == null || mtopStationUserInfoResponse.getData() == null) {
            return;
        }
        // The model itself is not checked here and may reach the event as null.
        EvaluateOrderDetailDTO model = mtopStationUserInfoResponse.getData().getModel();
        EvaluateOrderDetailEvent evaluateOrderDetailEvent = new EvaluateOrderDetailEvent(model);
        mEventBus.post(evaluateOrderDetailEvent);
    }

    /**
     * Copies the station, order code, score, tag ids and text from evaluateSubmitInfo into the
     * save request, so evaluateSubmitInfo must not be null.
     */
    public void submitEvaluateOrderDetail(EvaluateSubmitInfo evaluateSubmitInfo) {
        MtopMilavanStationStationproxySaveCommentRequest request = new MtopMilavanStationStationproxySaveCommentRequest();
        request.setStationId(evaluateSubmitInfo.getStationId());
        request.setProxyOrderCode(evaluateSubmitInfo.getProxyOrderCode());
        request.setScore(evaluateSubmitInfo.getScore());
        request.setTagIds(evaluateSubmitInfo.getTagIds());
        request.setEvalText(evaluateSubmitInfo.getEvalText());
        startRequest(request, MtopMilavanStationStationproxySaveCommentResponse.class, Constant.SUBMIT_EVALUATE_TYEP);
    }

    public void onEvent(MtopMilavanStationStationproxySaveCommentResponse mtopStationUserInfoResponse) {
        if (mtopStationUserInfoResponse == null || mtopStationUserInfoResponse.getData() == null || mtopStationUserInfoResponse.getData() == null) {
            return;
        }
        MtopMilavanStationStationproxySaveCommentResponseData data = mtopStationUserInfoResponse.getData();
        // The event carries only the boolean model of the reply.
        EvaluateDetailSubmitEvent evaluateOrderDetailEvent = new EvaluateDetailSubmitEvent(data.isModel());
        mEventBus.post(evaluateOrderDetailEvent);
    }

    /**
     * Every error delivered to this object is reposted, whichever of the two requests it belongs
     * to.
     */
    public void onEvent(ErrorEvent errorEvent) {
        BaseErrorEvent event = new BaseErrorEvent(errorEvent);
        mEventBus.post(event);
    }
}
