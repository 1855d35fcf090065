/*
 * Renders the status header of the send order detail from an MBSendOrderDTO. setValue runs four
 * helpers, which set the status text and colour, the send code, the pay hint and the send hint. It
 * then applies a status-based override that can hide views the helpers just showed. Order codes
 * are compared against SendOrderStatus and pay codes against SendOrderPayCode. Any status other
 * than 5, -1 and 23 leaves the helpers' choices untouched.
 */
package com.milavan.cainiaostation.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.net.mtop.datamodel.sender.MBSendOrderDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.sender.MBSimpleSendOrderDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.sender.MBStationBasicDTO;
import com.milavan.commonsharelibrary.utils.StringUtil;

/**
 * 寄件详情页顶部的订单状态view
 * 支持展示异常状态
 *
 */
public class SenderOrderStatusView extends BaseItemView<MBSendOrderDTO> {

    private TextView mStatusDescTv;
    private View mDivider;
    private TextView mSendCodeDescTv;
    private TextView mSendCodeTv;
    private TextView mPayHintTv;
    private TextView mSendHintTv;

    public SenderOrderStatusView(Context context) {
        super(context);
    }

    public SenderOrderStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SenderOrderStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.st_send_detail_order_status_view;
    }

    @Override
    protected void bindViewsById(View rootView) {
        mStatusDescTv = (TextView) rootView.findViewById(R.id.status_desc);
        mDivider = rootView.findViewById(R.id.divider);
        mSendCodeDescTv = (TextView) rootView.findViewById(R.id.send_code_desc);
        mSendCodeTv = (TextView) rootView.findViewById(R.id.send_code);
        mPayHintTv = (TextView) rootView.findViewById(R.id.pay_hint);
        mSendHintTv = (TextView) rootView.findViewById(R.id.send_hint);
    }

    @Override
    public void setValue(MBSendOrderDTO data, int position) {
        if (data == null) {
            return;
        }
        // The helpers must run before the hiding block below. Each helper sets visibility only
        // from its own field, and the block then overrules them for cancelled or returned orders.
        // Moving the block earlier would let the helpers undo it.
        updatePayStatusDesc(data);
        updateSendCode(data);
        updatePayHint(data);
        updateSendHint(data);

        //是否需要隐藏一些view
        int orderStatus = data.getOrderStatus();
        // The divider is reset on every bind because only the user-cancel case hides it. Without
        // this reset, a view bound once with status 5 would keep the divider hidden for later
        // orders.
        mDivider.setVisibility(View.VISIBLE);
        // For statuses 5, -1 and 23, the send code and pay hint are hidden whatever sendCode and
        // payCode hold. For example, status -1 with send code "A1": updateSendCode shows the code,
        // this block hides it, and the station-cancel hint set by updateSendHint stays visible.
        if (orderStatus == SendOrderStatus.CANCEL_BY_UESR ||
                orderStatus == SendOrderStatus.CANCEL_BY_STATION ||
                orderStatus == SendOrderStatus.RETURN_BY_STATION) {
            mSendCodeTv.setVisibility(View.GONE);
            mSendCodeDescTv.setVisibility(View.GONE);
            mPayHintTv.setVisibility(View.GONE);
            // Only a user cancel also drops the divider and the send hint. Without this,
            // updateSendHint would still show the have-sendcode hint when a send code exists.
            if (orderStatus == SendOrderStatus.CANCEL_BY_UESR) {
                mDivider.setVisibility(View.GONE);
                mSendHintTv.setVisibility(GONE);
            }
        }
    }

    /**
     * Statuses 5, -1 and 23 all get the gray colour, since both of the first two branches use it.
     * Every other status gets blue.
     */
    private void updatePayStatusDesc(MBSimpleSendOrderDTO data) {
        int orderStatus = data.getOrderStatus();
        if (orderStatus == SendOrderStatus.CANCEL_BY_UESR) {
            mStatusDescTv.setTextColor(getResources().getColor(R.color.st_sent_detail_text_color_gray));
        } else if (orderStatus == SendOrderStatus.CANCEL_BY_STATION || orderStatus == SendOrderStatus.RETURN_BY_STATION) {
            mStatusDescTv.setTextColor(getResources().getColor(R.color.st_sent_detail_text_color_gray));
        } else {
            mStatusDescTv.setTextColor(getResources().getColor(R.color.st_sent_detail_text_color_blue));
        }
        mStatusDescTv.setText(data.getOrderStatusDesc());
    }

    /**
     * The label and the value toggle together, so the "send code" caption never shows without a
     * code.
     */
    private void updateSendCode(MBSimpleSendOrderDTO data) {
        boolean hasSendCode = StringUtil.isNotBlank(data.getSendCode());
        mSendCodeDescTv.setVisibility(hasSendCode? VISIBLE : GONE);
        mSendCodeTv.setVisibility(hasSendCode? VISIBLE : GONE);
        if (hasSendCode) {
            mSendCodeTv.setText(data.getSendCode());
        }
    }

    /**
     * The comparison is case-insensitive against "payed", so "PAYED" also hides the hint. A null,
     * "unpay" or "canpay" code shows it, because equalsIgnoreCase(null) returns false.
     */
    private void updatePayHint(MBSendOrderDTO data) {
        if (SendOrderPayCode.PAYED.equalsIgnoreCase(data.getPayCode())) {
            //支付了, 不显示
            mPayHintTv.setVisibility(View.GONE);
        } else {
            mPayHintTv.setVisibility(View.VISIBLE);
            MBStationBasicDTO stationInfo = data.getStationInfo();
            // A missing stationInfo falls back to the generic hint text.
            if (stationInfo != null && stationInfo.isKuaidiNoHand()) {
                mPayHintTv.setText(R.string.st_send_detail_pay_hint_nohand);
            } else {
                mPayHintTv.setText(R.string.st_send_detail_pay_hint);
            }
        }
    }

    /**
     * The checks run in priority order: station cancel, then station return, then send code
     * present. For example, status 23 with a non-blank send code shows the return text, not the
     * send-code text.
     */
    private void updateSendHint(MBSimpleSendOrderDTO data) {
        int orderStatus = data.getOrderStatus();
        if (orderStatus == SendOrderStatus.CANCEL_BY_STATION) {
            mSendHintTv.setVisibility(VISIBLE);
            mSendHintTv.setText(R.string.st_send_detail_send_hint_station_cancel);
        } else if (orderStatus == SendOrderStatus.RETURN_BY_STATION) {
            mSendHintTv.setVisibility(VISIBLE);
            mSendHintTv.setText(R.string.st_send_detail_send_hint_station_return);
        } else if (StringUtil.isNotBlank(data.getSendCode())) {
            mSendHintTv.setVisibility(VISIBLE);
            mSendHintTv.setText(R.string.st_send_detail_send_hint_have_sendcode);
        } else {
            mSendHintTv.setVisibility(GONE);
        }
    }

    /**
     * 支付状态码定义
     */
    public class SendOrderPayCode {
        /**
         * Values are matched case-insensitively against the server's payCode. Only PAYED is
         * checked in this view.
         */
        public static final String CANPAY = "canpay";
        public static final String UNPAY = "unpay";
        public static final String PAYED = "payed";
    }

    /**
     * 状态定义
     */
    class SendOrderStatus {
        static final int CREATE = 1;
        /**
         * These are compared with getOrderStatus(). Of these, only 5, -1 and 23 change the layout
         * here.
         */
        static final int CANCEL_BY_UESR = 5;
        static final int CANCEL_BY_STATION = -1;
        static final int RETURN_BY_STATION = 23;
    }
}
