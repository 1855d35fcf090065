/*
 * Drives the payment screen. Each public request method shows a progress mask, updates the pay
 * button and hands the call to the business object. Each onEvent handler receives the matching
 * result event, hides the mask and reports either the result or an error text to the view.
 * Subclasses supply the business object and the view through the two abstract getters. The view is
 * checked before every step, so while getPayView returns null no requests are sent and results are
 * dropped.
 */
package com.milavan.cainiaostation.pay.mtop;

import android.text.TextUtils;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.eventbus.event.OrderTicketDirectPayEvent;
import com.milavan.cainiaostation.eventbus.event.QueryCouponListEvent;
import com.milavan.cainiaostation.eventbus.event.QueryOrderActualFeeEvent;
import com.milavan.cainiaostation.eventbus.event.QueryOrderAliPayStringEvent;
import com.milavan.cainiaostation.net.domain.NbCouponListDTO;
import com.milavan.cainiaostation.utils.BigDemiCalMoneyUtil;
import com.milavan.commonlibrary.base.CommonLibraryApplication;
import com.milavan.commonsharelibrary.base.BaseImpl;

import java.math.BigDecimal;

public abstract class SendOrderAlipayPresenter extends BaseImpl {

    /**
     * Called whenever a request is made while the view exists, so it must not return null at that
     * point.
     */
    protected abstract SendOrderAliPayBusiness getPayBusiness();

    protected abstract ISendOrderAlipayView getPayView();

    public void getOrderAlipayInfo(long stationId, String staOrderCode, double couponAmount, long acturalPayCouponId) {
        if (getPayView() != null) {
            getPayView().showProgressMask(true);
            // The button stays disabled with a paying label until
            // onEvent(QueryOrderAliPayStringEvent) re-enables it.
            getPayView().enablePayBtn(false,CommonLibraryApplication.applicationContext.getString(R.string.st_bundle_send_order_paying));
            getPayBusiness().getOrderAlipayInfo(stationId, staOrderCode, couponAmount, acturalPayCouponId);
        }
    }

    public void calculateActualFee(long stationId, String staOrderCode, double couponAmount, long acturalPayCouponId) {
        if (getPayView() != null) {
            getPayView().showProgressMask(true);
            getPayView().enablePayBtn(false,CommonLibraryApplication.applicationContext.getString(R.string.st_bundle_send_order_counting_price));
            getPayBusiness().calculateActualFee(stationId, staOrderCode, couponAmount, acturalPayCouponId);
        }
    }

    public void directPayOrder(long stationId, String staOrderCode, double couponAmount, long acturalPayCouponId) {
        if (getPayView() != null) {
            getPayView().showProgressMask(true);
            getPayView().enablePayBtn(false,CommonLibraryApplication.applicationContext.getString(R.string.st_bundle_send_order_paying));
            getPayBusiness().directPayOrder(stationId, staOrderCode, couponAmount, acturalPayCouponId);
        }
    }

    /**
     * Unlike the payment calls, the coupon query leaves the pay button alone and only shows the
     * mask.
     */
    public void getCouponList(String orderId, String queryType, String bizType, String source, int pageSize, int currentPage) {
        if (getPayView() != null) {
            getPayView().showProgressMask(true);
            getPayBusiness().getCouponList(orderId, queryType, bizType, source, pageSize, currentPage);
        }
    }

    public void onEvent(QueryOrderAliPayStringEvent event) {
        if (getPayView() != null) {
            getPayView().showProgressMask(false);
            getPayView().enablePayBtn(true,"");
            if (event.isSuccess()) {
                String aliPayInfo = event.getResult();
                getPayView().onQueryAlipayInfoSuccess(aliPayInfo);
            } else {
                // The generic system-error text is used unless the server reported a business
                // error with a non-empty message. A transport failure and a rejection without text
                // both show the generic text.
                String errMsg = CommonLibraryApplication.applicationContext.getString(R.string.err_system_error);
                if (event.isBizError() && !TextUtils.isEmpty(event.getMessage())) {
                    errMsg = event.getMessage();
                }
                // This path shows no toast; the view decides how to present the error and also
                // receives the message code.
                getPayView().onQueryAlipayInfoFail(errMsg, event.getMsgCode());
            }
        }
    }

    public void onEvent(QueryOrderActualFeeEvent event) {
        if (getPayView() != null) {
            getPayView().showProgressMask(false);
            getPayView().enablePayBtn(true,"");
            if (event.isSuccess()) {
                double actualFee = event.getResult();
                // BigDecimal.valueOf goes through Double.toString, so a fee of 0.1 becomes exactly
                // 0.1 rather than the long binary expansion that new BigDecimal(0.1) would give.
                // The display format itself comes from BigDemiCalMoneyUtil.
                getPayView().onCalculateActualFeeSuccess(BigDemiCalMoneyUtil.format(
                        BigDecimal.valueOf(actualFee)));
            } else {
                String errMsg = CommonLibraryApplication.applicationContext.getString(R.string.err_system_error);
                if (event.isBizError() && !TextUtils.isEmpty(event.getMessage())) {
                    errMsg = event.getMessage();
                }
                getPayView().showToast(errMsg);
                getPayView().onCalculateActualFeeFail();
            }
        }
    }

    public void onEvent(OrderTicketDirectPayEvent event) {
        if (getPayView() != null) {
            getPayView().showProgressMask(false);
            getPayView().enablePayBtn(true,"");
            if (event.isSuccess()) {
                // Always reports true, because the event's own success flag is what selected this
                // branch.
                getPayView().onDirectPaySuccess(true);
            } else {
                String errMsg = CommonLibraryApplication.applicationContext.getString(R.string.err_system_error);
                if (event.isBizError() && !TextUtils.isEmpty(event.getMessage())) {
                    errMsg = event.getMessage();
                }
                getPayView().showToast(errMsg);
                getPayView().onDirectPayFail(errMsg, event.getMsgCode());
            }
        }
    }

    public void onEvent(QueryCouponListEvent event) {
        if (getPayView() != null) {
            getPayView().showProgressMask(false);
            // Coupon results hide only the mask; they do not change the pay button.
            if (event.isSuccess()) {
                NbCouponListDTO couponListDTO = event.getResult();
                // Only the coupon list held inside the DTO is passed to the view.
                getPayView().onQueryCouponListSuccess(couponListDTO.getCouponList());
            } else {
                String errMsg = CommonLibraryApplication.applicationContext.getString(R.string.err_system_error);
                if (event.isBizError() && !TextUtils.isEmpty(event.getMessage())) {
                    errMsg = event.getMessage();
                }
                getPayView().showToast(errMsg);
                getPayView().onQueryCouponListFail();
            }
        }
    }
}
