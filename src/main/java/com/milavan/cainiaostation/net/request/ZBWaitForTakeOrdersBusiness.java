/*
 * Drives the station's proxy-order flow: loading the main page of waiting orders, paging further
 * with a fee/id cursor, taking an order, and querying the user's proxy application status. Each
 * request method calls startRequest with one of the REQUEST_TYPE codes. The matching onEvent
 * handler turns the typed response into an app event, or into a BaseErrorEvent tagged with that
 * code. The main-page and wait-list requests both expect the main-page response class, so one
 * handler serves both and updates the shared endFee/endId cursor from each successful reply.
 */
package com.milavan.cainiaostation.net.request;

import android.content.Context;

import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.ProxyMainPageDataEvent;
import com.milavan.cainiaostation.eventbus.event.STTakeProxyOrderEvent;
import com.milavan.cainiaostation.net.mtop.crowdsource.register.MtopCnwirelessCNStationCrowdSourceServiceQueryProxyUserApplyStatusRequest;
import com.milavan.cainiaostation.net.mtop.crowdsource.register.MtopCnwirelessCNStationCrowdSourceServiceQueryProxyUserApplyStatusResponse;
import com.milavan.cainiaostation.net.mtop.crowdsource.takeorder.orderlist.MBProxyMainPageDTO;
import com.milavan.cainiaostation.net.mtop.crowdsource.takeorder.orderlist.MtopMilavanStationStationproxyGetProxyMainPageDataRequest;
import com.milavan.cainiaostation.net.mtop.crowdsource.takeorder.orderlist.MtopMilavanStationStationproxyGetProxyMainPageDataResponse;
import com.milavan.cainiaostation.net.mtop.crowdsource.takeorder.orderlist.MtopMilavanStationStationproxyGetWaitForTakeOrdersRequest;
import com.milavan.cainiaostation.net.mtop.crowdsource.takeorder.rob.MtopMilavanStationStationproxyTakeProxyOrderRequest;
import com.milavan.cainiaostation.net.mtop.crowdsource.takeorder.rob.MtopMilavanStationStationproxyTakeProxyOrderResponse;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

/**
 * 站点代取单业务
 */

public class ZBWaitForTakeOrdersBusiness extends BaseMTopBusiness {
    /**
     * Set as the network error type when a take request returns false, so listeners can tell an
     * already-taken order apart from a network failure.
     */
    public static final int ERROR_ORDER_HAS_TAKED = 16385;

    /**
     * Request-type codes passed to startRequest and copied into ErrorEvent business types, so
     * listeners can tell which call failed.
     */
    public static final int REQUEST_TYPE_MAIN_PAGE = 80006;
    public static final int REQUEST_TYPE_TAKE_ORDER = 80007;
    public static final int REQUEST_TYPE_REGISTER_STATUS = 80010;

    /**
     * Paging cursor sent by getWaitForTakeOrders. It starts at fee 999 and id 0 and is replaced by
     * endFee/endId from every successful main-page response; nothing here resets it.
     */
    private double endFee = 999;
    private long endId = 0;

    /**
     * Code from the most recent takeProxyOrder call, echoed in the success event; only the latest
     * code is held.
     */
    private String mOperateProxyOrderCode;

    private Context context;

    public ZBWaitForTakeOrdersBusiness(Context context) {
        super(false, true, new BaseBusinessListener(context));
        this.context = context;
    }

    public void requestProxyMainPageData(int pageSize) {
        MtopMilavanStationStationproxyGetProxyMainPageDataRequest request = new MtopMilavanStationStationproxyGetProxyMainPageDataRequest();
        request.setPageSize(pageSize);
        startRequest(request, MtopMilavanStationStationproxyGetProxyMainPageDataResponse.class, REQUEST_TYPE_MAIN_PAGE);
    }

    /**
     * Continues paging from the stored cursor. Replies use REQUEST_TYPE_MAIN_PAGE and the
     * main-page response class, so the same handler posts them and advances the cursor.
     */
    public void getWaitForTakeOrders(int pageSize) {
        MtopMilavanStationStationproxyGetWaitForTakeOrdersRequest request = new MtopMilavanStationStationproxyGetWaitForTakeOrdersRequest();
        request.setPageSize(pageSize);
        request.setEndFee(endFee);
        request.setEndId(endId);
        startRequest(request, MtopMilavanStationStationproxyGetProxyMainPageDataResponse.class, REQUEST_TYPE_MAIN_PAGE);
    }

    public void takeProxyOrder(String proxyOrderCode) {
        mOperateProxyOrderCode = proxyOrderCode;
        MtopMilavanStationStationproxyTakeProxyOrderRequest request = new MtopMilavanStationStationproxyTakeProxyOrderRequest();
        request.setProxyOrderCode(proxyOrderCode);
        startRequest(request, MtopMilavanStationStationproxyTakeProxyOrderResponse.class, REQUEST_TYPE_TAKE_ORDER);
    }

    public void getApplicationInterest() {
        MtopCnwirelessCNStationCrowdSourceServiceQueryProxyUserApplyStatusRequest request = new MtopCnwirelessCNStationCrowdSourceServiceQueryProxyUserApplyStatusRequest();
        startRequest(request, MtopCnwirelessCNStationCrowdSourceServiceQueryProxyUserApplyStatusResponse.class, REQUEST_TYPE_REGISTER_STATUS);
    }

    /**
     * Success needs non-null data, a true success flag and a non-null model. Any other case posts
     * a BaseErrorEvent with only the main-page business type set, not flagged as a network error.
     */
    public void onEvent(MtopMilavanStationStationproxyGetProxyMainPageDataResponse proxyMainPageDataResponse) {
        ErrorEvent errorEvent = new ErrorEvent();
        errorEvent.setErrorBusinessType(REQUEST_TYPE_MAIN_PAGE);
        if (proxyMainPageDataResponse != null && proxyMainPageDataResponse.getData() != null && proxyMainPageDataResponse.getData().getSuccess() && proxyMainPageDataResponse.getData().getModel() != null) {
            MBProxyMainPageDTO proxyMainPageDTO = (MBProxyMainPageDTO) proxyMainPageDataResponse.getData().getModel();
            endFee = proxyMainPageDTO.endFee;
            endId = proxyMainPageDTO.endId;
            mEventBus.post(new ProxyMainPageDataEvent(true, proxyMainPageDTO));
        } else {
            mEventBus.post(new BaseErrorEvent(errorEvent));
        }
    }

    public void onEvent(MtopMilavanStationStationproxyTakeProxyOrderResponse takeProxyOrderResponse) {
        ErrorEvent errorEvent = new ErrorEvent();
        errorEvent.setErrorBusinessType(REQUEST_TYPE_TAKE_ORDER);
        // A missing response, data or model counts as a network error.
        if (takeProxyOrderResponse == null || takeProxyOrderResponse.getData() == null || takeProxyOrderResponse.getData().getModel() == null) {
            errorEvent.setIsNetworkError(true);
            mEventBus.post(new BaseErrorEvent(errorEvent));
        } else {
            // The model is cast to Boolean: true means this user got the order, while false is
            // reported with ERROR_ORDER_HAS_TAKED.
            if ((Boolean) takeProxyOrderResponse.getData().getModel()) {
                mEventBus.post(new STTakeProxyOrderEvent(true).setProxyOrderCode(mOperateProxyOrderCode));
            } else {
                errorEvent.setErrorNetWorkType(ERROR_ORDER_HAS_TAKED);
                mEventBus.post(new BaseErrorEvent(errorEvent));
            }
        }
    }

    public void onEvent(MtopCnwirelessCNStationCrowdSourceServiceQueryProxyUserApplyStatusResponse applyStatusResponse) {
        ErrorEvent errorEvent = new ErrorEvent();
        errorEvent.setErrorBusinessType(REQUEST_TYPE_REGISTER_STATUS);
        if (applyStatusResponse == null || applyStatusResponse.getData() == null) {
            mEventBus.post(new BaseErrorEvent(errorEvent));
        } else {
            // On success the response data object itself is posted, not wrapped in an event class,
            // so subscribers receive that data type directly.
            mEventBus.post(applyStatusResponse.getData());
        }
    }

    public void onEvent(ErrorEvent event) {
        mEventBus.post(new BaseErrorEvent(event));
    }
}
