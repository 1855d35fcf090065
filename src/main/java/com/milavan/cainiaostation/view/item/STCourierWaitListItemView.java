/*
 * Renders one waiting proxy order as a list row. setValue copies the order's fee, address,
 * creation time, remarks, desensitized client name, avatar and gender icon into the views found in
 * bindViewsById. The take button carries the order's proxyOrderCode and the row position as tags,
 * so a shared click listener set through setListener can identify the row.
 */
package com.milavan.cainiaostation.view.item;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.net.domain.MBProxyUserDTO;
import com.milavan.cainiaostation.net.domain.MBStationProxyOrderDTO;
import com.milavan.commonsharelibrary.utils.DesStringUtil;
import com.milavan.commonsharelibrary.utils.StringUtil;

import unnamed.io;

/**
 * 站点众包等待接单页面的自定义item
 */

public class STCourierWaitListItemView extends BaseItemView<MBStationProxyOrderDTO> {

    TextView name;
    TextView address;
    TextView additionalTxt;
    TextView money;
    TextView createOrderTime;
    ImageView headPic;
    View headPicParentView;
    ImageView gender;
    Button robTicketButton;
    /**
     * Kept so onFinishInflate can attach it. mPosition is the position from the last setValue call
     * and becomes a tag only in setListener.
     */
    private View.OnClickListener listener;
    private int mPosition;

    public STCourierWaitListItemView(Context context) {
        super(context);
    }

    @Override
    protected void bindViewsById(View view) {
        robTicketButton = (Button) view.findViewById(R.id.st_crowsource_list_item_courier_button);
        additionalTxt = (TextView) view.findViewById(R.id.st_crowsource_list_item_courier_wait_type_text);
        createOrderTime = (TextView) view.findViewById(R.id.st_crowsource_list_item_courier_wait_time);
        name = (TextView) view.findViewById(R.id.st_crowsource_list_item_courier_name);
        address = (TextView) view.findViewById(R.id.st_crowsource_list_item_courier_wait_address);
        money = (TextView) view.findViewById(R.id.st_crowsource_list_item_courier_text_money);
        headPic = (ImageView) view.findViewById(R.id.st_crowsource_list_item_courier_wait_pic);
        headPicParentView = view.findViewById(R.id.st_crowsource_list_item_courier_wait_avatar_parent);
        gender = (ImageView) view.findViewById(R.id.st_crowsource_list_item_courier_gender);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.st_courier_wait_take_order_item;
    }

    /**
     * Reattaches any listener already stored; the null check covers a button that is not yet
     * bound.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (robTicketButton != null) {
            robTicketButton.setOnClickListener(listener);
        }
    }

    /**
     * Tags the button with mPosition as it stands now, so call this after setValue for the row. If
     * it is called first, the tag holds the previous position, or 0 on a new view. The button must
     * already be bound.
     */
    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
        robTicketButton.setTag(R.id.position, mPosition);
        robTicketButton.setOnClickListener(listener);
    }

    @Override
    public void setValue(MBStationProxyOrderDTO courierWaitListItemModel, int position) {

        // A null model leaves every view as it was, so a reused row keeps its old content.
        if (courierWaitListItemModel != null) {
            mPosition = position;
            robTicketButton.setTag(R.id.proxycode, courierWaitListItemModel.proxyOrderCode);
            robTicketButton.setText(getResources().getString(R.string.st_list_item_courier_button_text));

            // Orders flagged self hide the button; INVISIBLE rather than GONE keeps the row layout
            // unchanged.
            robTicketButton.setVisibility(courierWaitListItemModel.self ? View.INVISIBLE : View.VISIBLE);

            MBProxyUserDTO clientUser = courierWaitListItemModel.clientUser;
            if (clientUser != null) {
                io.a(clientUser.getPicURL(), headPicParentView, headPic,
                        R.drawable.st_crowsource_default_avatar_pic, 0);
            } else {
                // Without a client user the default avatar is shown.
                headPic.setImageResource(R.drawable.st_crowsource_default_avatar_pic);
            }

            // The fee is cast to int, which drops the fraction: 12.9 shows as "12".
            money.setText("" + (int) courierWaitListItemModel.fee);

            address.setText(courierWaitListItemModel.address);
            createOrderTime.setText(courierWaitListItemModel.createTime);
            // Remarks and message are joined with a semicolon only when both are present. "A" and
            // "B" give "A;B", null remarks and "B" give "B", and a blank message adds nothing.
            StringBuilder builder = new StringBuilder(courierWaitListItemModel.additionalRemarks == null
                    ? "" : courierWaitListItemModel.additionalRemarks);
            if (StringUtil.isNotBlank(courierWaitListItemModel.additionalMessage)) {
                if (builder.length() > 0) {
                    builder.append(";");
                }
                builder.append(courierWaitListItemModel.additionalMessage);
            }
            additionalTxt.setText(builder.toString());

            // A blank name clears the text rather than keeping a reused row's name.
            if (StringUtil.isNotBlank(courierWaitListItemModel.name)) {
                String firstName = DesStringUtil.desensitization(courierWaitListItemModel.name);
                name.setText(firstName);
            } else {
                name.setText("");
            }

            // 1 selects the male icon and 2 the female icon. Any other value leaves the icon from
            // an earlier binding in place.
            if (courierWaitListItemModel.clientGender == 1) {
                gender.setImageResource(R.drawable.st_crowd_source_gender_icon_male);
            } else if (courierWaitListItemModel.clientGender == 2) {
                gender.setImageResource(R.drawable.st_crowd_source_gender_icon_female);
            }
        }
    }
}
