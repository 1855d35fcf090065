/*
 * Builds the signed order string for a payment request and validates amounts typed by the user.
 * getOrderInfo calls buildOrderInfo, which reads the partner id and notify URL from the SENDER
 * entry in PayInfoHelper. It then signs that string with the same entry's private key through
 * SignUtils and appends the URL-encoded signature and the sign type. checkAmount sorts an amount
 * string into one AMOUNT_* code, and validatePayAmount turns that code into a localized message.
 */
package com.milavan.cainiaostation.pay;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.net.mtop.alipay.CNAppAlipayInfo;
import com.milavan.commonlibrary.base.CommonLibraryApplication;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;

public class PayUtils {
    public static final String SERVICE = "mobile.securitypay.pay";
    public static final String CHARSET = "utf-8";
    public static final String SIGN_TYPE = "RSA";
    public static final String PAYMENT_TYPE = "1";
    public static final String IT_B_PAY = "30m";

    /**
     * These are the result codes of checkAmount. AMOUNT_CHECK_SUCCESS is the only one that
     * validatePayAmount maps to an empty string.
     */
    public static final int AMOUNT_CHECK_SUCCESS = 0;
    public static final int AMOUNT_ERR_NOT_NUMBER = 1;
    public static final int AMOUNT_ERR_TOO_LARGE = 2;
    public static final int AMOUNT_ERR_NEGATIVE = 3;
    public static final int AMOUNT_ERR_ZERO = 4;
    public static final int AMOUNT_ERR_DECIMAL_FIGURE = 5;
    public static final int AMOUNT_ERR_LESS_THREE = 6;


    /**
     * checkAmount uses these bounds to reject amounts above MAX_FEE or below THREE. The values
     * 1000 and 3 themselves are allowed.
     */
    public static final BigDecimal MAX_FEE = new BigDecimal(1000);
    public static final BigDecimal ZERO = new BigDecimal(0);
    public static final BigDecimal THREE = new BigDecimal(3);


    /**
     * 重要说明:get order info
     *
     * @return
     */
    public static String getOrderInfo(PayInfo payInfo) {
        String orderInfo = buildOrderInfo(payInfo);
        // Null means either the total fee or the SENDER settings are absent, and the caller gets
        // null rather than an unsigned string.
        if (orderInfo == null)
            return null;

        String sign = sign(orderInfo);
        try {
            // Every Java platform must support UTF-8, so this catch exists only because the
            // exception is checked. If it ever ran, the signature would be used unencoded.
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e("milavan", "PayUtils.getOrderInfo", e);
        }


        // The result is the order fields, followed by &sign="<encoded signature>"&sign_type="RSA".
        return orderInfo + "&sign=" + "\"" + sign + "\"" + "&" + getSignType();
    }

    /**
     * sign the order info. 对订单信息进行签名
     *
     * @param content 待签名订单信息
     */
    private static String sign(String content) {
        CNAppAlipayInfo alipayInfo = PayInfoHelper.instance().getAlipayInfo("SENDER");
        if(alipayInfo == null)
            return "";
        return SignUtils
                .sign(content, alipayInfo.getPrivateKey());
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    private static String getSignType() {
        return "sign_type=" + "\"" + SIGN_TYPE + "\"";
    }

    public static String buildOrderInfo(PayInfo payInfo) {
        if (payInfo.getTotalFee() == null)
            return null;
        CNAppAlipayInfo alipayInfo = PayInfoHelper.instance().getAlipayInfo("SENDER");
        if (alipayInfo == null)
            return null;
        StringBuilder info = new StringBuilder();
        // Each field is written as key="value" and joined with &, with no & after the last field.
        // PayInfo values are appended as given, without escaping.
        info.append("partner=").append("\"").append(alipayInfo.getPartnerId()).append("\"").append("&");
        info.append("seller_id=").append("\"").append(payInfo.getSellerAccount()).append("\"").append("&");
        info.append("out_trade_no=").append("\"").append(payInfo.getSendOrderCode()).append("\"").append("&");
        info.append("subject=").append("\"").append(payInfo.getSubject()).append("\"").append("&");
        info.append("body=").append("\"").append(payInfo.getBody()).append("\"").append("&");
        // getTotalFee is already known to be non-null from the check at the top.
        info.append("total_fee=").append("\"").append(payInfo.getTotalFee().toString()).append("\"").append("&");
        info.append("notify_url=").append("\"").append(alipayInfo.getNotifyUrl()).append("\"").append("&");
        info.append("service=").append("\"").append(SERVICE).append("\"").append("&");
        info.append("payment_type=").append("\"").append(PAYMENT_TYPE).append("\"").append("&");
        info.append("_input_charset=").append("\"").append(CHARSET).append("\"").append("&");
        info.append("it_b_pay=").append("\"").append(IT_B_PAY).append("\"");
        return info.toString();
    }

    public static int checkAmount(String amountStr) {
        // Null or empty input is treated as "0.0" and so reports AMOUNT_ERR_ZERO.
        if (TextUtils.isEmpty(amountStr))
            amountStr = "0.0";
        try {

            BigDecimal amountDecimal = new BigDecimal(amountStr);

            // The checks run in a fixed order and the first match wins. For example, "-1" returns
            // AMOUNT_ERR_NEGATIVE rather than AMOUNT_ERR_LESS_THREE, and "1000.001" returns
            // AMOUNT_ERR_TOO_LARGE rather than AMOUNT_ERR_DECIMAL_FIGURE. compareTo ignores scale,
            // so "1000.00" passes this check.
            if (MAX_FEE.compareTo(amountDecimal) < 0) {
                return AMOUNT_ERR_TOO_LARGE;
            }

            if (ZERO.compareTo(amountDecimal) > 0) {
                return AMOUNT_ERR_NEGATIVE;
            }

            // Because compareTo ignores scale, "0.00" also counts as zero.
            if (ZERO.compareTo(amountDecimal) == 0) {
                return AMOUNT_ERR_ZERO;
            }
            if (THREE.compareTo(amountDecimal) > 0){
                return AMOUNT_ERR_LESS_THREE;
            }

            // Counts the digits after the point in BigDecimal's own text, which keeps the scale of
            // the input. "5.10" gives 2 and passes, while "5.123" gives 5 - 1 - 1 = 3 and fails.
            String texts = amountDecimal.toString();
            boolean contains = texts.indexOf('.') > 0;
            if (contains) {
                int digitCount = texts.length() - 1 - texts.indexOf('.');
                if (digitCount > 2) {
                    return AMOUNT_ERR_DECIMAL_FIGURE;
                }
            }

            return AMOUNT_CHECK_SUCCESS;
        } catch (Exception e) {
            Log.e("milavan", "checkAmount not number, amount=" + amountStr, e);
            return AMOUNT_ERR_NOT_NUMBER;
        }
    }

    public static String validatePayAmount(String amountStr) {
        Context context = CommonLibraryApplication.instance().getApplicationContext();
        // Each error code maps to one string resource. AMOUNT_CHECK_SUCCESS falls through to an
        // empty string, so callers can test the result for emptiness.
        int errorType = checkAmount(amountStr);
        if (AMOUNT_ERR_TOO_LARGE == errorType) {
            return context.getResources().getString(R.string.send_pay_input_error_number_too_large);
        } else if (AMOUNT_ERR_NOT_NUMBER == errorType) {
            return context.getResources().getString(R.string.send_pay_input_error_not_number);
        } else if (AMOUNT_ERR_NEGATIVE == errorType) {
            return context.getResources().getString(R.string.send_pay_input_error_number_negative);
        } else if (AMOUNT_ERR_ZERO == errorType) {
            return context.getResources().getString(R.string.send_pay_input_error_number_zero);
        } else if (AMOUNT_ERR_DECIMAL_FIGURE == errorType) {
            return context.getResources().getString(R.string.send_pay_input_error_decimal_figure);
        } else if (AMOUNT_ERR_LESS_THREE == errorType) {
            return context.getResources().getString(R.string.send_pay_input_error_less_than_three);
        }

        return "";

    }

}
