/*
 * Queries or cancels one send work order at a station and reports each outcome as an event. Both
 * request methods build a request from a station id and order code and tag it with
 * REQUEST_TYPE_DETAIL or REQUEST_TYPE_CANCLE. Those tags let the single ErrorEvent handler tell
 * which operation failed and post the matching event class. A successful response is sorted into
 * one of three cases: no result, a business failure carrying the server message, or success with
 * the model. The class keeps no state of its own between calls.
 */
package com.milavan.cainiaostation.net.request;

import android.content.Context;

import com.milavan.cainiaostation.eventbus.event.CancelSendOrderEvent;
import com.milavan.cainiaostation.eventbus.event.QuerySendOrderDetailEvent;
import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;
import com.milavan.cainiaostation.net.mtop.datamodel.sender.MBSendOrderDTO;
import com.milavan.cainiaostation.net.mtop.sendorder.cancel.MtopMilavanStationStationsendCancelStationSendOrderRequest;
import com.milavan.cainiaostation.net.mtop.sendorder.cancel.MtopMilavanStationStationsendCancelStationSendOrderResponse;
import com.milavan.cainiaostation.net.mtop.sendorder.detail.MtopMilavanStationStationsendQueryStationSendOrderRequest;
import com.milavan.cainiaostation.net.mtop.sendorder.detail.MtopMilavanStationStationsendQueryStationSendOrderResponse;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

public class SendOrderDetailBusiness extends BaseMTopBusiness {

    /**
     * Request-type tags; they must stay distinct, because onEvent(ErrorEvent) switches on them to
     * pick which event class to post.
     */
    public static final int REQUEST_TYPE_DETAIL = 80022;
    public static final int REQUEST_TYPE_CANCLE = 80023;

    private static final String TAG = SendOrderDetailBusiness.class.getSimpleName();

    public SendOrderDetailBusiness(Context context) {
        super(false, true, new BaseBusinessListener(context));
    }

    //查询单个寄件工单详情
    public void querySendOrderDetail(long stationId,String staOrderCode){
        MtopMilavanStationStationsendQueryStationSendOrderRequest request =
                new MtopMilavanStationStationsendQueryStationSendOrderRequest();
        request.setStationId(stationId);
        request.setStationOrderCode(staOrderCode);
        startRequest(request,MtopMilavanStationStationsendQueryStationSendOrderResponse.class,REQUEST_TYPE_DETAIL);
    }

    //取消寄件工单
    public void cancleOrder(long stationId,String staOrderCode){
        MtopMilavanStationStationsendCancelStationSendOrderRequest request =
                new MtopMilavanStationStationsendCancelStationSendOrderRequest();
        request.setStationId(stationId);
        request.setStationOrderCode(staOrderCode);
        startRequest(request,MtopMilavanStationStationsendCancelStationSendOrderResponse.class,REQUEST_TYPE_CANCLE);
    }

    /**
     * response is dereferenced directly, so it must not be null. A null result becomes a plain
     * failure. A result whose getSuccess is false sets the biz-error flag and copies getMsgInfo so
     * the listener can show the server text. Otherwise the model travels with a success flag of
     * true.
     */
    public void onEvent(MtopMilavanStationStationsendQueryStationSendOrderResponse response){
        STResultModel<MBSendOrderDTO> result = response.getData();
        QuerySendOrderDetailEvent event ;
        if (result==null){
            event = new QuerySendOrderDetailEvent(false);
        }else if (!result.getSuccess()){
            event = new QuerySendOrderDetailEvent(false);
            event.setIsBizError(true);
            event.setMessage(result.getMsgInfo());
        }else{
            event = new QuerySendOrderDetailEvent(true,result.getModel());
        }
        mEventBus.post(event);
    }

    /**
     * Uses the same three-way split as the detail handler. On success the Boolean model is passed
     * in the position where the failure branches pass false, so the server's own value decides the
     * reported outcome.
     */
    public void onEvent(MtopMilavanStationStationsendCancelStationSendOrderResponse response){
        STResultModel<Boolean> result = response.getData();
        CancelSendOrderEvent event ;
        if (result==null){
            event = new CancelSendOrderEvent(false);
        }else if (!result.getSuccess()){
            event = new CancelSendOrderEvent(false);
            event.setIsBizError(true);
            event.setMessage(result.getMsgInfo());
        }else{
            event = new CancelSendOrderEvent(result.getModel());
        }
        mEventBus.post(event);
    }

    /**
     * Errors whose request type is neither tag fall to the default branch and post nothing.
     */
    public void onEvent(ErrorEvent errorEvent) {
        switch (errorEvent.getRequestType()) {
            case REQUEST_TYPE_DETAIL:
                mEventBus.post(new QuerySendOrderDetailEvent(errorEvent));
                break;
            case REQUEST_TYPE_CANCLE:
                mEventBus.post(new CancelSendOrderEvent(errorEvent));
                break;
            default:
                break;
        }
    }
}
