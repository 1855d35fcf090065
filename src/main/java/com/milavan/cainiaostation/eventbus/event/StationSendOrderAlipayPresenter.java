/*
 * Drives payment of a station send order: the station id, order code, price and coupon choice live
 * in one PayOrderParamBundle, and the parent presenter's coupon, fee and payment requests are fed
 * from it. initParamBundle should run first, since every request reads the station id and order
 * code from the bundle. The amount to pay is worked out either locally from the coupon amount or
 * by the server, whose result comes back through onEvent into the same bundle. Picking a coupon
 * opens an H5 list page and waits for a one-shot broadcast that passes the choice to the view.
 */
package com.milavan.cainiaostation.eventbus.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.net.mtop.datamodel.sender.MBSimpleSendOrderDTO;
import com.milavan.cainiaostation.pay.mtop.ISendOrderAlipayView;
import com.milavan.cainiaostation.pay.mtop.PayOrderParamBundle;
import com.milavan.cainiaostation.pay.mtop.SendOrderAliPayBusiness;
import com.milavan.cainiaostation.pay.mtop.SendOrderAlipayPresenter;
import com.milavan.cainiaostation.utils.BigDemiCalMoneyUtil;
import com.milavan.commonlibrary.router.biz.YzRouter;
import com.milavan.commonsharelibrary.etc.UrlEnvEnum;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.StationH5Util;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class StationSendOrderAlipayPresenter extends SendOrderAlipayPresenter {
    private Context mContext;
    private SendOrderAliPayBusiness mBusiness;
    private ISendOrderAlipayView mView;
    /**
     * Shared state for every request and calculation below; the getter hands out this same
     * instance.
     */
    private PayOrderParamBundle mPayParamBundle = new PayOrderParamBundle();
    private boolean mIsSchoolStation;
    public static final String COUPON_SOURCE = "station";

    public StationSendOrderAlipayPresenter(Context context) {
        mContext = context;
        mBusiness = new SendOrderAliPayBusiness(context);
    }

    public void setView(ISendOrderAlipayView view) {
        mView = view;
    }


    /**
     * The school flag is stored even when orderDTO is null, but then the previous station id and
     * order code stay in the bundle.
     */
    public void initParamBundle(MBSimpleSendOrderDTO orderDTO, boolean isSchoolStation) {
        mIsSchoolStation = isSchoolStation;
        if (orderDTO != null) {
            mPayParamBundle.setStationId(orderDTO.getStationId());
            mPayParamBundle.setOrderCode(orderDTO.getStationOrderCode());
        }
    }

    /**
     * The biz type is "school" or "community", depending on the flag given to initParamBundle.
     */
    public void getCouponList() {
        super.getCouponList(mPayParamBundle.getOrderCode(), "selectable", mIsSchoolStation ? "school" : "community", COUPON_SOURCE, 0, 0);
    }

    public void getOrderAlipayInfo() {
        super.getOrderAlipayInfo(mPayParamBundle.getStationId(), mPayParamBundle.getOrderCode(), mPayParamBundle.getOrderPrice().doubleValue(), mPayParamBundle.getCouponId());
    }

    public void calculateActualFeeFromServer() {
        super.calculateActualFee(mPayParamBundle.getStationId(), mPayParamBundle.getOrderCode(), mPayParamBundle.getOrderPrice().doubleValue(), mPayParamBundle.getCouponId());
    }

    public void directPayOrder() {
        super.directPayOrder(mPayParamBundle.getStationId(), mPayParamBundle.getOrderCode(), mPayParamBundle.getOrderPrice().doubleValue(), mPayParamBundle.getCouponId());
    }


    /**
     * BigDecimal.compareTo returns 1 only when the price is above zero, so a zero or negative
     * price does nothing. With a coupon the server computes the fee. Without one, the fee is
     * computed locally and the view is told at once.
     */
    public void calculateOrderPayPrice() {
        if (mPayParamBundle.getOrderPrice().compareTo(BigDecimal.ZERO) >= 1) {
            if (mPayParamBundle.isUseCoupon()) {
                calculateActualFeeFromServer();
            } else {
                calculateOrderPayAmountFromLocal();
            }
        }
    }

    @Override
    public void onEvent(QueryOrderActualFeeEvent event) {
        super.onEvent(event);
        if (event.isSuccess()) {
            BigDecimal bigDecimal = BigDecimal.valueOf(event.getResult());
            mPayParamBundle.setActuralPayPrice(bigDecimal);
            // The coupon share is whatever the server took off. For example, an order price of
            // 10.00 and a server result of 8.5 store 1.5 as the coupon price.
            BigDecimal couponPrice = mPayParamBundle.getOrderPrice().subtract(bigDecimal);
            mPayParamBundle.setActuralPayCouponPrice(couponPrice);
        }
    }

    private void calculateOrderPayAmountFromLocal() {
        if (mPayParamBundle.getOrderPrice().floatValue() > 0) {
            BigDecimal couponPrice = mPayParamBundle.getOrderPrice();
            BigDecimal payPrice;
            // If the order costs more than the coupon, the coupon is fully used. For example, 10
            // and 3 give a pay price of 7 and a coupon share of 3. Otherwise the pay price is 0
            // and the coupon share is the whole order price, so 5 and 8 give 0 and 5.
            if (couponPrice.floatValue() > mPayParamBundle.getCouponPrice().floatValue()) {
                payPrice = couponPrice.subtract(mPayParamBundle.getCouponPrice());
                couponPrice = mPayParamBundle.getCouponPrice();
            } else {
                payPrice = new BigDecimal(0);
            }
            mPayParamBundle.setActuralPayPrice(payPrice);
            mPayParamBundle.setActuralPayCouponPrice(couponPrice);
            mView.onCalculateActualFeeSuccess(BigDemiCalMoneyUtil.format(mPayParamBundle.getActuralPayPrice()));
        }
    }


    /**
     * Handles the selection broadcast from the coupon list page. A non-positive coupon id means no
     * coupon: the amount becomes 0 and the label becomes the "unselect" string.
     */
    BroadcastReceiver mCouponReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Bundle extras = intent.getExtras();
                Object couponId = extras.get("coupon_id");
                Object couponAmount = extras.get("coupon_amount");
                extras.get("coupon_type");
                Object bizInUse = extras.get("coupon_biz_name_in_use");
                // The id extra must be a boxed Long. Any other type, or missing extras, throws,
                // and the exception is swallowed, so the view is not notified.
                long couponIdLong = (long) couponId;
                if (couponIdLong <= 0) {
                    couponAmount = 0d;
                    bizInUse = context.getResources().getString(R.string.st_bundle_send_order_unselect_coupon);
                }
                mView.onSelectCoupon(couponIdLong, (Double) couponAmount, (String) bizInUse);

            } catch (Exception ex) {

            }
            // This sits outside the try, so it runs after a failure too, and each registration
            // serves exactly one broadcast.
            context.unregisterReceiver(this);
        }
    };

    public void go2CouponListPage() {
        // The receiver is registered before navigating, so the page's result broadcast is not
        // missed. The current coupon id is passed so the page can show it.
        mContext.registerReceiver(mCouponReceiver, new IntentFilter("android.intent.action.CouponsDetail"));
        Map<String, Object> params = new HashMap<>();
        params.put("queryType", "selectable");
        params.put("bizType", mIsSchoolStation ? "school" : "community");
        params.put("source", "station");
        params.put("couponId", mPayParamBundle.getCouponId());
        String url = StationH5Util.getUrl(mContext, UrlEnvEnum.GUOGUO_COUPON_LIST_URL, params);
        YzRouter.from(mContext).toUri(url);
    }

    public PayOrderParamBundle getPayParamBundle() {
        return mPayParamBundle;
    }

    @Override
    protected SendOrderAliPayBusiness getPayBusiness() {
        return mBusiness;
    }

    @Override
    protected ISendOrderAlipayView getPayView() {
        return mView;
    }

    @Override
    protected void responseType() {

    }

    @Override
    public BaseMTopBusiness getBusiness() {
        return mBusiness;
    }

    @Override
    public void destoryView() {
        super.destoryView();
        mView = null;
    }
}
