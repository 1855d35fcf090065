/*
 * Issues three order calls through startRequest: fetching a proxy order's detail, cancelling it,
 * and confirming its arrival, each tagged with its own request-type code. The onEvent overloads
 * taking each response class wrap the reply in a success event and post it on mEventBus. Failures
 * arrive as an ErrorEvent and are sorted by request-type code into the same event classes, with
 * success false and the server message. Callers therefore subscribe to EntrustOrderDetailEvent,
 * CancelProxyOrderEvent and ConfirmArrivedProxyOrderEvent for both outcomes.
 */
package com.milavan.cainiaostation.net.mtop.crowdsource.orderdetail;

import android.content.Context;

import com.milavan.cainiaostation.eventbus.event.CancelProxyOrderEvent;
import com.milavan.cainiaostation.eventbus.event.ConfirmArrivedProxyOrderEvent;
import com.milavan.cainiaostation.eventbus.event.EntrustOrderDetailEvent;
import com.milavan.cainiaostation.net.mtop.crowdsource.cancleorder.crowdsource.MtopCnwirelessCNStationCrowdSourceServiceCancelProxyOrderRequest;
import com.milavan.cainiaostation.net.mtop.crowdsource.cancleorder.crowdsource.MtopCnwirelessCNStationCrowdSourceServiceCancelProxyOrderResponse;
import com.milavan.cainiaostation.net.mtop.crowdsource.cancleorder.crowdsource.MtopCnwirelessCNStationCrowdSourceServiceCancelProxyOrderResponseData;
import com.milavan.cainiaostation.net.mtop.crowdsource.confirmorder.MtopCnwirelessCNStationCrowdSourceServiceConfirmArrivedProxyOrderRequest;
import com.milavan.cainiaostation.net.mtop.crowdsource.confirmorder.MtopCnwirelessCNStationCrowdSourceServiceConfirmArrivedProxyOrderResponse;
import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

public class EntrustOrderDetailMtopBusiness extends BaseMTopBusiness {

    /**
     * onEvent(ErrorEvent) matches on these codes. They sit after the evaluation business's 80014
     * and 80015, so no ErrorEvent matches in both classes.
     */
    public static final int REQUEST_TYPE_ORDER_DETAIL = 80016;
    public static final int REQUEST_TYPE_CANCLE_ORDER = 80017;
    public static final int REQUEST_TYPE_CONFIRM_ORDER_ARRIVED = 80018;

    public EntrustOrderDetailMtopBusiness(Context context) {
        super(false, true, new BaseBusinessListener(context));
    }

    public void getEntrustOrderDetail(long stationId, String proxyOrderCode){
        MtopMilavanStationStationproxyGetProxyOrderDetailRequest request = new MtopMilavanStationStationproxyGetProxyOrderDetailRequest();
        request.setProxyOrderCode(proxyOrderCode);
        request.setStationId(stationId);
        // NEED_ECODE already defaults to true in the request, so this call restates it rather than
        // changing it.
        request.setNEED_ECODE(true);
        startRequest(request, MtopMilavanStationStationproxyGetProxyOrderDetailResponse.class,
                REQUEST_TYPE_ORDER_DETAIL);
    }

    /**
     * 取消订单接口
     * @param proxyOrderCode
     * @param cancelReason
     * @param stationId
     * @param status
     * @param isPicked
     */
    public void cancelProxyOrder(String proxyOrderCode, String cancelReason, long stationId, int status, boolean isPicked){
        // Copies all five arguments without checks; status and isPicked go into the request as
        // given, with no comparison to the order's current state here.
        MtopCnwirelessCNStationCrowdSourceServiceCancelProxyOrderRequest request =
                new MtopCnwirelessCNStationCrowdSourceServiceCancelProxyOrderRequest();
        request.setProxyOrderCode(proxyOrderCode);
        request.setCancelReason(cancelReason);
        request.setStationId(stationId);
        request.setStatus(status);
        request.setIsPicked(isPicked);
        startRequest(request, MtopCnwirelessCNStationCrowdSourceServiceCancelProxyOrderResponse.class,
                REQUEST_TYPE_CANCLE_ORDER);
    }

    /**
     * stationId is a boxed Long here, while the other two methods take a primitive long, so a null
     * passes straight into the request.
     */
    public void confirmArrivedProxyOrder(String  proxyOrderCode, Long stationId){
        MtopCnwirelessCNStationCrowdSourceServiceConfirmArrivedProxyOrderRequest request =
                new MtopCnwirelessCNStationCrowdSourceServiceConfirmArrivedProxyOrderRequest();
        request.setProxyOrderCode(proxyOrderCode);
        request.setStationId(stationId);
        startRequest(request, MtopCnwirelessCNStationCrowdSourceServiceConfirmArrivedProxyOrderResponse.class,
                REQUEST_TYPE_CONFIRM_ORDER_ARRIVED);
    }

    public void onEvent(MtopMilavanStationStationproxyGetProxyOrderDetailResponse orderDetailResponse){
        // The event is built as successful before data is examined, so a reply with no data still
        // posts success with no detail set.
        EntrustOrderDetailEvent entrustOrderDetailEvent = new EntrustOrderDetailEvent(true);
        MtopMilavanStationStationproxyGetProxyOrderDetailResponseData data = orderDetailResponse.getData();
        if(data != null){
            entrustOrderDetailEvent.setOrderDetailResponseData(data);
        }
        mEventBus.post(entrustOrderDetailEvent);
    }

    public void onEvent(MtopCnwirelessCNStationCrowdSourceServiceCancelProxyOrderResponse cancelProxyOrderResponse){
        // Data is attached only when both the STResultModel and its model are non-null; otherwise
        // success is posted without a payload.
        CancelProxyOrderEvent cancelProxyOrderEvent = new CancelProxyOrderEvent(true);
        STResultModel<MtopCnwirelessCNStationCrowdSourceServiceCancelProxyOrderResponseData> data =
                cancelProxyOrderResponse.getData();
        if(data != null && data.getModel() != null){
            cancelProxyOrderEvent.setData(data.getModel());
        }
        mEventBus.post(cancelProxyOrderEvent);
    }

    public void onEvent(MtopCnwirelessCNStationCrowdSourceServiceConfirmArrivedProxyOrderResponse responseData){
        // Starts as success and turns to failure only when the model is present and false.
        ConfirmArrivedProxyOrderEvent confirmArrivedProxyOrderEvent = new ConfirmArrivedProxyOrderEvent(true);
        STResultModel<Boolean> data = responseData.getData();
        // This null check guards the unboxing below. A null model leaves success true, a false
        // model sets it false, and a true model leaves it true.
        if(data != null && data.getModel() != null){
            if(data.getModel() == false){
                confirmArrivedProxyOrderEvent.setSuccess(false);
            }
        }
        mEventBus.post(confirmArrivedProxyOrderEvent);
    }

    public void onEvent(ErrorEvent errorEvent){
        // Each branch posts a failed event carrying getRetMsg for the caller; codes outside 80016
        // to 80018 post nothing.
        if(errorEvent.getRequestType() == REQUEST_TYPE_ORDER_DETAIL){
            EntrustOrderDetailEvent entrustOrderDetailEvent = new EntrustOrderDetailEvent(false);
            entrustOrderDetailEvent.setMessage(errorEvent.getRetMsg());
            mEventBus.post(entrustOrderDetailEvent);
        }else if(errorEvent.getRequestType() == REQUEST_TYPE_CANCLE_ORDER){
            CancelProxyOrderEvent cancelProxyOrderEvent = new CancelProxyOrderEvent(false);
            cancelProxyOrderEvent.setMessage(errorEvent.getRetMsg());
            mEventBus.post(cancelProxyOrderEvent);
        }else if(errorEvent.getRequestType() == REQUEST_TYPE_CONFIRM_ORDER_ARRIVED){
            ConfirmArrivedProxyOrderEvent confirmArrivedProxyOrderEvent = new ConfirmArrivedProxyOrderEvent(false);
            confirmArrivedProxyOrderEvent.setMessage(errorEvent.getRetMsg());
            mEventBus.post(confirmArrivedProxyOrderEvent);
        }
    }
}
