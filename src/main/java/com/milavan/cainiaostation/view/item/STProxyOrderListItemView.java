/*
 * Renders one row of a proxy order list from an MBStationProxyOrderDTO. setValue fills the grab
 * button, the status postmark, the client's avatar, masked name and gender, the fee, the package
 * size, the time, the address and the joined remarks. The grab button carries two tags, the
 * order's proxy code and the row position, so one shared click listener can tell which order was
 * tapped. Several branches leave a view untouched for unmatched values, so a recycled row can keep
 * text or icons from its previous binding.
 */
package com.milavan.cainiaostation.view.item;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.anyimageview.AnyImageView;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.net.domain.MBProxyUserDTO;
import com.milavan.cainiaostation.net.domain.MBStationProxyOrderDTO;
import com.milavan.commonsharelibrary.utils.DesStringUtil;
import com.milavan.commonsharelibrary.utils.StringUtil;
import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;

public class STProxyOrderListItemView extends BaseItemView<MBStationProxyOrderDTO> {

    Button robTicketButton;
    TextView additionalTxt;
    TextView packageSize;
    TextView createOrderTime;
    TextView name;
    TextView address;
    TextView money;
    AnyImageView headPic;
    View headPicParentView;
    ImageView gender;
    ImageView postMark;
    TextView pickup;

    private View.OnClickListener listener;
    /**
     * The position from the last setValue. It stays 0 until setValue runs with non-null data.
     */
    private int mPosition;

    public STProxyOrderListItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.st_courier_wait_take_order_item;
    }

    @Override
    protected void bindViewsById(View rootView) {
        robTicketButton = (Button)rootView.findViewById(R.id.st_crowsource_list_item_courier_button);
        additionalTxt = (TextView)rootView.findViewById(R.id.st_crowsource_list_item_courier_wait_type_text);
        packageSize = (TextView)rootView.findViewById(R.id.st_crowsource_list_item_courier_wait_package);
        createOrderTime = (TextView)rootView.findViewById(R.id.st_crowsource_list_item_courier_wait_time);
        name = (TextView)rootView.findViewById(R.id.st_crowsource_list_item_courier_name);
        address = (TextView)rootView.findViewById(R.id.st_crowsource_list_item_courier_wait_address);
        money = (TextView)rootView.findViewById(R.id.st_crowsource_list_item_courier_text_money);
        headPic = (AnyImageView)rootView.findViewById(R.id.st_crowsource_list_item_courier_wait_pic);
        headPicParentView = rootView.findViewById(R.id.st_crowsource_list_item_courier_wait_avatar_parent);
        gender = (ImageView)rootView.findViewById(R.id.st_crowsource_list_item_courier_gender);
        postMark = (ImageView)rootView.findViewById(R.id.st_bd_crowdsource_list_item_postmark);
        pickup = (TextView)rootView.findViewById(R.id.st_crowsource_list_item_courier_text_pickup);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (robTicketButton != null) {
            robTicketButton.setOnClickListener(listener);
        }
    }

    /**
     * The position tag is copied from mPosition at call time, so setValue must run before this for
     * the tag to match the row.
     */
    public void setListener(
        OnClickListener listener) {
        this.listener = listener;
        robTicketButton.setTag(R.id.position, mPosition);
        robTicketButton.setOnClickListener(listener);
    }

    /**
     * Null data returns without changes, leaving all views as previously bound.
     */
    @Override
    public void setValue(MBStationProxyOrderDTO date, int position) {
        if (date != null) {
            mPosition = position;
            updateRobButton(date);
            updatePostMark(date);
            updateUserInfo(date);
            // When a goods fee exists, a parenthesised note shows it and the total is fee plus
            // goods fee cast to int. Any fraction is dropped, so 5.5 and 3 display 8.
            if (date.goodsFee != 0) {
                pickup.setVisibility(VISIBLE);
                pickup.setText("(含捎带商品" + date.goodsFee + "元)");
                money.setText(""+(int)(date.fee + date.goodsFee));
            } else {
                pickup.setVisibility(GONE);
                money.setText(""+(int)date.fee);
            }
            address.setText(date.address);
            // Order type 4 hides the package size entirely. Other types map 0 and 1 to small, 2 to
            // large and 3 to extra large. Any other size keeps the previous text.
            if (date.orderType == 4) {
                packageSize.setVisibility(GONE);
            } else {
                packageSize.setVisibility(VISIBLE);
                switch (date.packageSize) {
                    case 0:
                    case 1:
                        packageSize.setText(R.string.crowdsource_orderdetail_package_small);
                        break;
                    case 2:
                        packageSize.setText(R.string.crowdsource_orderdetail_package_large);
                        break;
                    case 3:
                        packageSize.setText(R.string.crowdsource_orderdetail_package_xlarge);
                        break;
                }
            }

            createOrderTime.setText(date.createTime);

            // Joins the remarks and the message with ";", so "A" and "B" become "A;B", and a lone
            // message "B" stays "B". Blank parts are skipped.
            StringBuilder additionalMsg= new StringBuilder(StringUtil.isNotBlank(date.additionalRemarks)?date.additionalRemarks:"");
            if (StringUtil.isNotBlank(date.additionalMessage)){
                if (additionalMsg.length()>0){
                    additionalMsg.append(";");
                }
                additionalMsg.append(date.additionalMessage);
            }

            additionalTxt.setText(additionalMsg.toString());
        }
    }

    /**
     * The name is passed through DesStringUtil.desensitization before display, and a blank name
     * clears the field. Gender 1 picks the male icon and 2 the female icon. Other values leave the
     * previous icon in place.
     */
    private void updateUserInfo(MBStationProxyOrderDTO date) {
        updateAvatar(date);
        if (StringUtil.isNotBlank(date.name)) {
            name.setText(DesStringUtil.desensitization(date.name));
        } else {
            name.setText("");
        }
        if(date.clientGender==1){
            gender.setImageResource(R.drawable.st_crowd_source_gender_icon_male);
        }else if(date.clientGender==2){
            gender.setImageResource(R.drawable.st_crowd_source_gender_icon_female);
        }
    }

    /**
     * Loads the client's picture URL when clientUser is present, otherwise the default avatar.
     */
    private void updateAvatar(MBStationProxyOrderDTO date) {
        MBProxyUserDTO clientUser = date.clientUser;
        if (clientUser != null) {
            STImageLoaderSupport.getInstance().loadImage(headPic, clientUser.getPicURL());
        } else {
            headPic.setImageResource(R.drawable.st_crowsource_default_avatar_pic);
        }
    }

    /**
     * The proxy code is tagged for the click handler. The button is shown only when the order is
     * not the viewer's own and its status is 1. INVISIBLE keeps its space in the row so the layout
     * does not shift.
     */
    private void updateRobButton(MBStationProxyOrderDTO date) {
        robTicketButton.setTag(R.id.proxycode, date.proxyOrderCode);
        robTicketButton.setText(getResources().getString(R.string.st_list_item_courier_button_text));

        boolean showRob = true;
        if (date.self || date.status != 1) {
            showRob = false;
        }
        robTicketButton.setVisibility(showRob ? VISIBLE : View.INVISIBLE);
    }

    /**
     * Status 2 and status 3 each get their own stamp image. Any other status hides the stamp but
     * keeps its space.
     */
    private void updatePostMark(MBStationProxyOrderDTO date) {
        if (date.status == 2) {
            postMark.setVisibility(View.VISIBLE);
            postMark.setImageResource(R.drawable.st_bd_crowdsource_mark_rabed);
        } else if (date.status == 3) {
            postMark.setVisibility(View.VISIBLE);
            postMark.setImageResource(R.drawable.st_bd_crowdsource_mark_complete);
        } else {
            postMark.setVisibility(View.INVISIBLE);
        }
    }

}
