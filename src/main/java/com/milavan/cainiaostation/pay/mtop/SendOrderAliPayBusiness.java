/*
 * Sends four payment-related MTOP requests for a station send order: fetching the Alipay pay
 * string, computing the actual fee, paying directly with a coupon, and listing coupons. Each
 * onEvent method maps its reply to a success or failure event and posts it on mEventBus, where the
 * presenter's handlers of the same event types consume it. Each request carries its own
 * request-type code, which is the only way onEvent(ErrorEvent) can tell which call failed.
 */
package com.milavan.cainiaostation.pay.mtop;

import android.content.Context;

import com.milavan.cainiaostation.eventbus.event.OrderTicketDirectPayEvent;
import com.milavan.cainiaostation.eventbus.event.QueryCouponListEvent;
import com.milavan.cainiaostation.eventbus.event.QueryOrderActualFeeEvent;
import com.milavan.cainiaostation.eventbus.event.QueryOrderAliPayStringEvent;
import com.milavan.cainiaostation.net.domain.NbCouponListDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;
import com.milavan.cainiaostation.pay.mtop.actualfee.MtopMilavanStationStationsendGetActualFeeRequest;
import com.milavan.cainiaostation.pay.mtop.actualfee.MtopMilavanStationStationsendGetActualFeeResponse;
import com.milavan.cainiaostation.pay.mtop.coupon.MtopCnwirelessNBCouponMtopServiceQueryCouponListRequest;
import com.milavan.cainiaostation.pay.mtop.coupon.MtopCnwirelessNBCouponMtopServiceQueryCouponListResponse;
import com.milavan.cainiaostation.pay.mtop.directpay.MtopMilavanStationStationsendTicketDirectPayRequest;
import com.milavan.cainiaostation.pay.mtop.directpay.MtopMilavanStationStationsendTicketDirectPayResponse;
import com.milavan.cainiaostation.pay.mtop.paystring.MtopMilavanStationStationsendGetPayStringRequest;
import com.milavan.cainiaostation.pay.mtop.paystring.MtopMilavanStationStationsendGetPayStringResponse;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

public class SendOrderAliPayBusiness extends BaseMTopBusiness {

    /**
     * These request-type codes are passed to startRequest and read back through
     * ErrorEvent.getRequestType to route a failure to the right event type, so each value must
     * stay distinct.
     */
    public static final int REQUEST_TYEP_ALIPAY_INFO = 80025;
    public static final int REQUEST_TYEP_ACTUAL_FEE = 80026;
    public static final int REQUEST_TYEP_DIRECT_PAY = 80027;
    public static final int REQUEST_TYEP_COUPON_LIST = 80028;

    public SendOrderAliPayBusiness(Context context) {
        super(false, true, new BaseBusinessListener(context));
    }

    /**
     * The request's fee field carries couponAmount and its ticket id carries the chosen coupon id.
     * The three payment calls fill their requests the same way and differ only in request class,
     * response class and request type.
     */
    public void getOrderAlipayInfo(long stationId, String staOrderCode, double couponAmount,
                                   long acturalPayCouponId) {
        MtopMilavanStationStationsendGetPayStringRequest request = new
                MtopMilavanStationStationsendGetPayStringRequest();
        request.setStationId(stationId);
        request.setStationOrderCode(staOrderCode);
        request.setFee(couponAmount);
        request.setTicketId(acturalPayCouponId);
        startRequest(request, MtopMilavanStationStationsendGetPayStringResponse.class, REQUEST_TYEP_ALIPAY_INFO);
    }

    public void calculateActualFee(long stationId, String staOrderCode, double couponAmount, long acturalPayCouponId) {
        MtopMilavanStationStationsendGetActualFeeRequest request = new
                MtopMilavanStationStationsendGetActualFeeRequest();
        request.setStationId(stationId);
        request.setStationOrderCode(staOrderCode);
        request.setFee(couponAmount);
        request.setTicketId(acturalPayCouponId);
        startRequest(request, MtopMilavanStationStationsendGetActualFeeResponse.class, REQUEST_TYEP_ACTUAL_FEE);
    }

    public void directPayOrder(long stationId, String staOrderCode, double couponAmount, long acturalPayCouponId) {
        MtopMilavanStationStationsendTicketDirectPayRequest request = new
                MtopMilavanStationStationsendTicketDirectPayRequest();
        request.setStationId(stationId);
        request.setStationOrderCode(staOrderCode);
        request.setFee(couponAmount);
        request.setTicketId(acturalPayCouponId);
        startRequest(request, MtopMilavanStationStationsendTicketDirectPayResponse.class, REQUEST_TYEP_DIRECT_PAY);
    }


    /**
     * Paging values are passed through as given; nothing checks pageSize or currentPage.
     */
    public void getCouponList(String orderId, String queryType, String bizType, String source, int pageSize, int currentPage) {
        MtopCnwirelessNBCouponMtopServiceQueryCouponListRequest request = new
                MtopCnwirelessNBCouponMtopServiceQueryCouponListRequest();
        request.setOrderId(orderId);
        request.setQueryType(queryType);
        request.setBizType(bizType);
        request.setSource(source);
        request.setPageSize(pageSize);
        request.setCurrentPage(currentPage);
        startRequest(request, MtopCnwirelessNBCouponMtopServiceQueryCouponListResponse.class, REQUEST_TYEP_COUPON_LIST);
    }

    public void onEvent(MtopMilavanStationStationsendGetPayStringResponse response) {
        STResultModel<String> resultModel = response.getData();
        QueryOrderAliPayStringEvent event;
        // A reply with no data body is a plain failure with no message, so the presenter falls
        // back to its generic system-error text.
        if (resultModel == null) {
            event = new QueryOrderAliPayStringEvent(false);
        } else if (resultModel.getSuccess() == false) {
            event = new QueryOrderAliPayStringEvent(false);
            event.setIsBizError(true);
            event.setMessage(resultModel.getMsgInfo());
            event.setMsgCode(resultModel.getMsgCode());
        } else {
            // The pay string is passed on as it is, even when it is null.
            String aliPayResult = resultModel.getModel();
            event = new QueryOrderAliPayStringEvent(true, aliPayResult);
        }
        mEventBus.post(event);
    }

    public void onEvent(MtopMilavanStationStationsendGetActualFeeResponse response) {
        STResultModel<Double> resultModel = response.getData();
        QueryOrderActualFeeEvent event;
        if (resultModel == null) {
            event = new QueryOrderActualFeeEvent(false);
        } else if (resultModel.getSuccess() == false) {
            event = new QueryOrderActualFeeEvent(false);
            event.setIsBizError(true);
            event.setMessage(resultModel.getMsgInfo());
            event.setMsgCode(resultModel.getMsgCode());
        } else if (resultModel.getModel() == null) {
            event = new QueryOrderActualFeeEvent(false);
        } else {
            double actualFee = resultModel.getModel();
            event = new QueryOrderActualFeeEvent(true, actualFee);
        }
        mEventBus.post(event);
    }

    public void onEvent(MtopMilavanStationStationsendTicketDirectPayResponse response) {
        STResultModel<Boolean> resultModel = response.getData();
        OrderTicketDirectPayEvent event;
        if (resultModel == null) {
            event = new OrderTicketDirectPayEvent(false);
        } else if (resultModel.getSuccess() == false) {
            event = new OrderTicketDirectPayEvent(false);
            event.setIsBizError(true);
            event.setMessage(resultModel.getMsgInfo());
            event.setMsgCode(resultModel.getMsgCode());
        } else {
            // The Boolean model decides the event's outcome, so a successful call whose model is
            // false still reaches the presenter as a failed payment.
            boolean isSuccess = resultModel.getModel();
            event = new OrderTicketDirectPayEvent(isSuccess);
        }
        mEventBus.post(event);
    }


    public void onEvent(MtopCnwirelessNBCouponMtopServiceQueryCouponListResponse response) {
        // Only the presence of data is checked here. There is no success flag or message, so a
        // failure event from this path carries no business error.
        if (response.getData() != null) {
            NbCouponListDTO couponListDTO = response.getData();
            mEventBus.post(new QueryCouponListEvent(true, couponListDTO));
        } else {
            mEventBus.post(new QueryCouponListEvent(false));
        }
    }

    public void onEvent(ErrorEvent errorEvent) {
        // Transport-level failures are wrapped in the same event type as the matching success
        // path. A request type outside the four codes posts nothing.
        switch (errorEvent.getRequestType()) {
            case REQUEST_TYEP_ALIPAY_INFO:
                mEventBus.post(new QueryOrderAliPayStringEvent(errorEvent));
                break;
            case REQUEST_TYEP_ACTUAL_FEE:
                mEventBus.post(new QueryOrderActualFeeEvent(errorEvent));
                break;
            case REQUEST_TYEP_DIRECT_PAY:
                mEventBus.post(new OrderTicketDirectPayEvent(errorEvent));
                break;
            case REQUEST_TYEP_COUPON_LIST:
                mEventBus.post(new QueryCouponListEvent(errorEvent));
                break;
        }
    }
}
