/*
 * Binds pending-payment send orders to list rows. A row is reused when its tag is an ItemHolder;
 * otherwise it is inflated and its child views are cached in a new holder. Each row shows the
 * receiver's name and address and the creation time. Depending on the pay code, it shows either a
 * pay button that calls back into the hosting activity or a status hint. Tapping the detail panel
 * builds a detail URL with the order code and passes it to iw.a.
 */
package com.milavan.cainiaostation.activitys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.SendNoPaymentActivity;
import com.milavan.cainiaostation.activitys.adapter.base.IStationAdapterCallback;
import com.milavan.cainiaostation.activitys.adapter.base.StationBaseAdapter;
import com.milavan.cainiaostation.net.mtop.datamodel.sender.MBSimpleSendOrderDTO;
import com.milavan.commonsharelibrary.etc.UrlEnvEnum;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.milavan.commonsharelibrary.utils.ConfigUtil;
import com.milavan.commonsharelibrary.utils.DateUtils;
import com.milavan.commonsharelibrary.utils.StringUtil;

import unnamed.iw;

/**
 * 寄件服务，待付款订单列表适配器
 */
public class StationSendNoPaymentListAdapterStation extends
        StationBaseAdapter<MBSimpleSendOrderDTO> {

    public StationSendNoPaymentListAdapterStation(Context context,
                                                  IStationAdapterCallback iAdapterCallback) {
        super(context, iAdapterCallback);
    }

    @Override
    public View onBindItemViewHolder(int position, View convertView,
                                     ViewGroup parent) {
        MBSimpleSendOrderDTO dto = (MBSimpleSendOrderDTO) getItem(position);
        StationSendNoPaymentListAdapterStation.ItemHolder holder = null;
        // The instanceof test is also false for a null tag, so a view without a holder is inflated
        // afresh rather than cast.
        if (convertView != null
                && convertView.getTag() instanceof StationSendNoPaymentListAdapterStation.ItemHolder) {
            holder = (StationSendNoPaymentListAdapterStation.ItemHolder) convertView
                    .getTag();
        } else {
            // Passing parent with false takes layout params from the list without attaching the
            // row; the ListView adds it itself.
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.st_send_no_payment_list_item, parent, false);
            holder = new StationSendNoPaymentListAdapterStation.ItemHolder();

            holder.recvName = (TextView) convertView
                    .findViewById(R.id.send_no_payment_recv_name);
            holder.recvAddress = (TextView) convertView
                    .findViewById(R.id.send_no_payment_recv_address);
            holder.orderGmtCreate = (TextView) convertView
                    .findViewById(R.id.send_no_payment_order_gmt_create);
            holder.hint = (TextView) convertView
                    .findViewById(R.id.send_no_payment_hint);
            holder.payOrderBtn = (Button) convertView
                    .findViewById(R.id.btn_send_no_payment_pay_order);
            holder.detailPanel = convertView
                    .findViewById(R.id.send_no_payment_detail_layout);
            convertView.setTag(holder);
        }

        // Every field is set on each bind, blank or null values as "", so a recycled row never
        // keeps the previous order's text.
        String recvName = StringUtil.isNotBlank(dto.getReceiverName()) ? dto.getReceiverName()
                : "";
        holder.recvName.setText(recvName);

        String recvAddress = StringUtil.isNotBlank(dto.getReceiverAddress()) ? dto.getReceiverAddress() : "";
        holder.recvAddress.setText(recvAddress);

        if (dto.getGmtCreate() != null) {
            // The text is the label resource followed by the formatted time; a null creation time
            // clears the field instead.
            StringBuilder gmtCreateBuilder = new StringBuilder(
                    mContext.getString(R.string.send_no_payment_order_gmt_create_lable))
                    .append(DateUtils.formatTime(dto.getGmtCreate()));

            holder.orderGmtCreate.setText(gmtCreateBuilder);
        } else {
            holder.orderGmtCreate.setText("");
        }

        // These final locals are captured by the click listeners, and each bind sets new
        // listeners, so a reused row acts on its current order.
        final String orderCode = dto.getStationOrderCode();
        final String alipayAccount = dto.getAlipayAccount();

        // The literal is on the left, so a null pay code falls through to the last branch.
        // "canpay" shows the button, "payed" hides it with the paid hint, and any other value
        // hides it with the go-to-station hint.
        if ("canpay".equals(dto.getPayCode())) {
            holder.payOrderBtn.setVisibility(View.VISIBLE);
            holder.hint.setText(mContext
                    .getString(R.string.sender_no_payment_pay_order_hint));
            holder.payOrderBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the click, then casts mContext, so this adapter must be hosted by
                    // SendNoPaymentActivity or the cast throws.
                    MilavanStatistics.ctrlClick("sendpay_onlinepay");
                    ((SendNoPaymentActivity) mContext).payOrder(orderCode,
                            alipayAccount);

                }
            });
        } else if ("payed".equals(dto.getPayCode())) {
            holder.payOrderBtn.setVisibility(View.GONE);
            holder.hint.setText(mContext
                    .getString(R.string.send_no_payment_payed));
        } else {
            holder.payOrderBtn.setVisibility(View.GONE);
            holder.hint.setText(mContext
                    .getString(R.string.sender_no_payment_goto_station));
        }

        holder.detailPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String detailUrl = ConfigUtil.getEnvValue(UrlEnvEnum.STATION_SEND_DETAIL_URL, null, mContext);
                // With order code X, the result is the configured detail URL followed by
                // "?orderCode=X".
                String endUrl = detailUrl + "?orderCode=" + orderCode;
                iw.a(mContext, endUrl);
            }
        });

        return convertView;
    }

    /**
     * Holds the six child views found once per inflated row, so rebinding needs no further
     * findViewById calls.
     */
    class ItemHolder {
        TextView recvName;
        TextView recvAddress;
        TextView orderGmtCreate;
        TextView hint;
        Button payOrderBtn;
        View detailPanel;
    }
}
