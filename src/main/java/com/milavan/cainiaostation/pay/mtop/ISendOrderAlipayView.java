/*
 * Callbacks a send-order payment screen implements, so that SendOrderAlipayPresenter can report
 * its pay-string, fee, direct-pay and coupon-list results and switch the pay button on or off.
 */
package com.milavan.cainiaostation.pay.mtop;

import com.milavan.cainiaostation.net.mtop.datamodel.NBCouponDTO;
import com.milavan.commonsharelibrary.base.BaseView;

import java.util.List;

public interface ISendOrderAlipayView extends BaseView {

    /**
     * The presenter passes false with a progress label while a request runs, and true with an
     * empty title once the response arrives.
     */
    void enablePayBtn(boolean enable,String title);

    /**
     * 查询订单支付信息成功
     *
     * @param alipayOrderInfo 支付宝订单信息
     */
    void onQueryAlipayInfoSuccess(String alipayOrderInfo);

    void onQueryAlipayInfoFail(String errMsg, String msgCode);

    void onCalculateActualFeeSuccess(String amountStr);

    void onCalculateActualFeeFail();

    void onDirectPaySuccess(boolean success);

    void onDirectPayFail(String errMsg, String msgCode);

    void onQueryCouponListSuccess(List<NBCouponDTO> couponDTOList);

    void onQueryCouponListFail();

    void onSelectCoupon(long couponId, double couponPrice, String couponTip);

}
