/*
 * Turns a list of self-pickup parcel orders into list rows and handles the buttons on each row.
 * onBindItemViewHolder reuses a cached ItemHolder per row view and fills in the parcel image,
 * description, code, arrival time and station contact details, plus a station panel the user can
 * expand. It also decides whether to show the pickup button and the proxy-pickup button. On
 * confirm, the pickup dialog hands the order to the presenter of the host fragment; the proxy
 * button opens the entrust-order page. The public list methods change the inherited mList and
 * refresh the list. The constructor-set mShowPickUp switches between the pending-pickup layout and
 * the other layout.
 */
package com.milavan.cainiaostation.activitys.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.anyimageview.AnyImageView;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.adapter.base.IStationAdapterCallback;
import com.milavan.cainiaostation.activitys.adapter.base.StationBaseAdapter;
import com.milavan.cainiaostation.activitys.presenter.impl.UnsignedSelfPickBagsPresentImpl;
import com.milavan.cainiaostation.config.OrangeConfigDataUtils;
import com.milavan.cainiaostation.fragments.StationCommunityUnsignedSelfPickBagsFragmemt;
import com.milavan.cainiaostation.fragments.StationUnsignedSelfPickBagsFragmemt;
import com.milavan.cainiaostation.net.domain.MBStationOrderDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.CNStationOrder;
import com.milavan.cainiaostation.net.mtop.datamodel.MBLogisticGoodDTO;
import com.milavan.commonsharelibrary.biz.BizEntrustOrderStatusOperater;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.milavan.commonsharelibrary.utils.DateUtils;
import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;
import com.milavan.commonsharelibrary.view.NoticeDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.UserSession;
import unnamed.StationAddressFormatter;
import unnamed.PhoneCallHelper;

/**
 * Description: 待取包裹列表adapter
 */

public class StationSelfPickBagsListAdapterStation extends StationBaseAdapter<MBStationOrderDTO>{

    /**
     * Event names logged through MilavanStatistics.ctrlClick; the Community variants are used when
     * the host fragment is a StationCommunityUnsignedSelfPickBagsFragmemt.
     */
    private static final String PICK_UP_CONFIRM_CLICK="Button-PickUp_Confirm";
    private static final String PICK_UP_CLICK="Button-PickUp";
    private static final String PICK_UP_CANCEL_CLICK="Button-PickUp_Cancel";
    private static final String PICK_UP_COMMUNITY_CLICK="Button-CommunityPickUp";
    private static final String PICK_UP_COMMUNITY_CONFIRM_CLICK="Button-CommunityPickUp_Confirm";
    private static final String PICK_UP_COMMUNITY_CANCEL_CLICK="Button-CommunityPickUp_Cancel";

    /**
     * Read once from the user session when the adapter is built.
     */
    private final String userId = UserSession.getUserId() ;
    /**
     * Gates the proxy-pickup button's click; starts true and only setButtonStat changes it.
     */
    private boolean buttonEnable=true;
    /**
     * Loaded from OrangeConfigDataUtils in initDate; when true it allows the proxy-pickup button
     * and narrows when the pickup button appears.
     */
    private boolean showCrowdSourceTabMain=false;
    private List<CNStationOrder> bags =new ArrayList<>();
    /**
     * Set only by the three-argument constructor, otherwise false; true selects the pending-pickup
     * layout with codes, a time bar and the pickup button.
     */
    private boolean mShowPickUp;

    /**
     * Per-row scratch flag: each bind overwrites it before isShowLine reads it, so no value is
     * carried over between rows.
     */
    private boolean isShowOtherPickUp;

    /**
     * Per-row scratch flag like isShowOtherPickUp, written by the pickup-button block of each
     * bind.
     */
    private boolean isShowPickup;

    /**
     * Enables or disables the proxy-pickup click for every row from the next tap onward; no
     * refresh is needed because the listener reads the field when clicked.
     */
    public void setButtonStat(boolean buttonStat){
        buttonEnable=buttonStat;

    }

    /**
     * Host fragment; its concrete type picks the statistics names and whose presenter handles a
     * confirmed pickup. Whether it is null also picks the event names for the phone and
     * station-info clicks.
     */
    private Fragment mUnsignedSelfPickBagsFragmemt;

    public void setmUnsignedSelfPickBagsFragmemt(Fragment mUnsignedSelfPickBagsFragmemt) {
        this.mUnsignedSelfPickBagsFragmemt = mUnsignedSelfPickBagsFragmemt;
    }

    /**
     * Does not assign mInflater, mContext or mShowPickUp; onBindItemViewHolder dereferences the
     * first two, and only the three-argument constructor assigns them.
     */
    public StationSelfPickBagsListAdapterStation(Context context, IStationAdapterCallback adpter) {
        super(context, adpter);
        initDate();
    }

    /**
     * Compares each string id with the decimal form of stationID, so 1024 matches "1024" but not
     * "01024"; a null or empty list gives false.
     */
    private Boolean isRightStation(long stationID,List<String> stationIds){
        if(stationIds != null){
            if(stationIds.size() > 0){
                for(int i=0;i<stationIds.size();i++){
                    if(stationIds.get(i).equals(Long.toString(stationID))){
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Refreshes the crowd-source switch from config; the three-argument constructor ends up
     * running it twice, once via this(...) and once directly.
     */
    public void initDate(){
        showCrowdSourceTabMain =OrangeConfigDataUtils.getCrowedSourceData();
    }

    /**
     * Views found once per inflated row and stored as the row's tag, so recycled rows skip
     * findViewById.
     */
    class ItemHolder{
        TextView description;
        TextView rackNo;
        TextView authCode;
        TextView companyName;
        TextView mailNo;
        TextView arriveTime;
        LinearLayout pickup;
        LinearLayout otherPickUp;
        TextView stationName;
        View imageParentView;
        ImageView imageView;
        TextView stationMobile;
        TextView stationAddress;
        TextView stationTime;
        ImageView updown;
        View stationInfo;
        View stationNameLayout;
        TextView selfPickLineOne;
        TextView selfPickLineTwo;
        LinearLayout stArriveTimelayout;
        TextView titleView;
        LinearLayout selfPickBagsLayout;
        LinearLayout selfPickBagsRackNo;
        LinearLayout packageMessageDetailLayout;
        TextView getPackageArriveTimeTextView;
        TextView getPackagePickupNameTextView;
        TextView findOtherPackage;
        ImageView tagPicUrlView;
        TextView bottomLineOne;
    }

    protected LayoutInflater mInflater;
    private Context mContext;

    /**
     * Only constructor that sets the inflater, context and pickup mode; it delegates to the
     * two-argument one for the base adapter setup.
     */
    public StationSelfPickBagsListAdapterStation(Context context,boolean showPickUp,IStationAdapterCallback adapterCallback) {
        this(context,adapterCallback);
        initDate();
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        mShowPickUp = showPickUp;

    }

    /**
     * Fills one row for the order at index. Every visibility and text that differs between orders
     * is set on both branches, because recycled views keep their previous state.
     */
    @Override
    public View onBindItemViewHolder(final int index, View view, ViewGroup viewGroup) {
        final MBStationOrderDTO forder = (MBStationOrderDTO) getItem(index);
        final ItemHolder holder;

        // A recycled view is reused only when its tag is an ItemHolder; anything else, including
        // null, inflates a new row.
        if (view != null && view.getTag() instanceof  ItemHolder) {
            holder = (ItemHolder) view.getTag();
        }else {
            view = mInflater.inflate(R.layout.st_self_pick_bags_list_item,viewGroup,false);
            holder = new ItemHolder();
            holder.description = (TextView) view.findViewById(R.id.self_pick_bags_description_text_view);
            holder.rackNo = (TextView) view.findViewById(R.id.self_pick_bags_rack_no_text_view);
            holder.authCode = (TextView)view.findViewById(R.id.self_pick_bags_auth_code_text_view);
            holder.otherPickUp = (LinearLayout)view.findViewById(R.id.self_pick_bags_find_others_take_bag);
            holder.companyName = (TextView)view.findViewById(R.id.self_pick_bags_company_name_text_view);
            holder.mailNo = (TextView)view.findViewById(R.id.self_pick_bags_mail_number_text_view);
            holder.arriveTime = (TextView)view.findViewById(R.id.self_pick_bags_arrive_time_text_view);
            holder.pickup = (LinearLayout)view.findViewById(R.id.self_pick_bags_pickup);
            holder.stationName = (TextView)view.findViewById(R.id.self_pick_bags_station_name_text_view);
            holder.imageParentView = view.findViewById(R.id.flag_dependcy);
            // Both image slots are found as AnyImageView but are held as plain ImageView for the
            // image loader.
            holder.imageView = (AnyImageView)view.findViewById(R.id.st_station_getpackage_page_logo_image);
            holder.stationAddress = (TextView) view.findViewById(R.id.self_pick_bags_station_addr_text_view);
            holder.stationMobile = (TextView) view.findViewById(R.id.self_pick_bags_station_mobile_text_view);
            holder.stationTime = (TextView)view.findViewById(R.id.self_pick_bags_station_time_text_view);
            holder.updown = (ImageView)view.findViewById(R.id.self_pick_bags_updown);
            holder.stationInfo = view.findViewById(R.id.self_pick_bags_station_info);
            holder.stationNameLayout = view.findViewById(R.id.self_pick_bags_station_name_layout);
            holder.selfPickLineOne = (TextView) view.findViewById(R.id.st_self_pick_line_one);
            holder.selfPickLineTwo = (TextView) view.findViewById(R.id.st_self_pick_line_two);

            holder.stArriveTimelayout = (LinearLayout) view.findViewById(R.id.st_ll_self_pick_arrive_timelayout);
            holder.titleView = (TextView) view.findViewById(R.id.self_pick_bags_title_view);
            holder.packageMessageDetailLayout = (LinearLayout) view.findViewById(R.id.st_ll_get_package_message_detail_layout);
            holder.selfPickBagsLayout = (LinearLayout) view.findViewById(R.id.st_self_pick_bags_layout);
            holder.selfPickBagsRackNo = (LinearLayout)view.findViewById(R.id.st_self_pick_bags_rack_no);
            holder.getPackageArriveTimeTextView = (TextView)view.findViewById(R.id.st_get_package_arrive_time_text_view);
            holder.getPackagePickupNameTextView = (TextView) view.findViewById(R.id.st_self_pick_bags_pickup_name);
            holder.findOtherPackage = (TextView)view.findViewById(R.id.st_tv_find_other_package);
            holder.tagPicUrlView = (AnyImageView) view.findViewById(R.id.st_iv_tag_pic_url);
            holder.bottomLineOne = (TextView) view.findViewById(R.id.st_bottom_self_pick_line_one);

            view.setTag(holder);
        }

        // Uses the first goods item's picture only when tradeId is non-null, non-zero and the
        // picture is non-empty. For example, tradeId null or 0 falls back to the courier company
        // logo from getCpCompanyPic().
        Long tradeId = forder.getTradeId();
        if(tradeId == null || tradeId == 0 || TextUtils.isEmpty(getGoodUrl(forder))){
            STImageLoaderSupport.getInstance().loadImage(holder.imageView, forder.getCpCompanyPic());
        }else{
            String url = getGoodUrl(forder);
            STImageLoaderSupport.getInstance().loadImage(holder.imageView, url);
        }

        // Title of the first goods item when any exist, otherwise the courier company name
        // followed by "包裹".
        if (forder.getGoods() != null && forder.getGoods().size() > 0) {
            holder.description.setText(forder.getGoods().get(0).title);
            holder.description.setVisibility(View.VISIBLE);
        } else {
            holder.description.setText(forder.getCpCompanyName()+"包裹");
            holder.description.setVisibility(View.VISIBLE);
        }
        // Cleared first because only one of the two blocks below may write, and a recycled row
        // would otherwise keep another order's code.
        holder.rackNo.setText("");
        holder.authCode.setText("");
        // In pickup mode a school station shows the rack-number label and rack number. A
        // non-school station shows the auth-code label and auth code in the same two views.
        // Outside pickup mode both stay empty.
        if(!TextUtils.isEmpty(forder.getRackNo())) {
            if(forder.isSchoolStation() && mShowPickUp){
                StringBuilder rackNoSB = new StringBuilder();
            rackNoSB.append(mContext.getResources().getString(R.string.self_pick_bags_rack_no) + "");
            holder.rackNo.setText(rackNoSB.toString().trim());
            holder.authCode.setText(forder.getRackNo().trim());
            }
        }
        if(!TextUtils.isEmpty(forder.getAuthCode())) {
            if(!forder.isSchoolStation() && mShowPickUp){
                StringBuilder rackNoSB = new StringBuilder();
                rackNoSB.append(mContext.getResources().getString(R.string.st_self_pick_bags_auth_code) + "");
                holder.rackNo.setText(rackNoSB.toString());
                holder.authCode.setText(forder.getAuthCode());
            }
        }
        STImageLoaderSupport.getInstance().loadImage(holder.tagPicUrlView, forder.getTagPicUrl());

        // Company name plus a colon only when the order carries a station DTO; otherwise the view
        // is cleared.
        String companyName = "";
        if(forder.getStationDTO() != null && !TextUtils.isEmpty(
                forder.getCpCompanyName())){
            companyName = forder.getCpCompanyName() + new StringBuffer().append(":");
        }

        holder.companyName.setText(companyName);
        // Hidden rather than blanked when there is no mail number.
        if(!TextUtils.isEmpty(forder.getMailNo())) {
            holder.mailNo.setText(forder.getMailNo());
            holder.mailNo.setVisibility(View.VISIBLE);
        } else {
            holder.mailNo.setVisibility(View.GONE);
        }
        // Shows "代取人: " plus the name, or hides the view when no pickup name is set.
        String pickName = forder.getPickupName();
        if(TextUtils.isEmpty(pickName)){
            holder.getPackagePickupNameTextView.setVisibility(View.GONE);
        }else{
            StringBuilder rackNoSB1 = new StringBuilder();
            rackNoSB1.append("代取人: ").append(pickName);
            holder.getPackagePickupNameTextView.setVisibility(View.VISIBLE);
            holder.getPackagePickupNameTextView.setText(rackNoSB1);
        }
        //待代取不显示时间
        if(mShowPickUp) {
            holder.getPackageArriveTimeTextView.setVisibility(View.GONE);
            // A grouped order shows the time bar: if its arrival formatted as yyyyMMdd equals
            // DateUtils.getNowTime(), it shows the fixed string resource, otherwise the arrival as
            // MM月dd日. Non-grouped orders or a missing arrival show the title view instead.
            if(forder.getGmtArrived() != null){
                String nowTime;
                String fromTimesString = DateUtils.format(forder.getGmtArrived(), "yyyyMMdd");
                nowTime = DateUtils.getNowTime();

                if(nowTime.equals(fromTimesString) && forder.isGroup()){
                    holder.stArriveTimelayout.setVisibility(View.VISIBLE);
                    holder.titleView.setVisibility(View.GONE);
                    holder.arriveTime.setText(mContext.getResources().getString(R.string.st_self_pick_time_bar_txt));

                }else if (!nowTime.equals(fromTimesString) && forder.isGroup()){

                    holder.stArriveTimelayout.setVisibility(View.VISIBLE);
                    holder.titleView.setVisibility(View.GONE);
                    holder.arriveTime.setText(DateUtils.format(forder.getGmtArrived(),"MM月dd日"));

                }else {
                    holder.stArriveTimelayout.setVisibility(View.GONE);
                    holder.titleView.setVisibility(View.VISIBLE);

                }
            } else {
                holder.stArriveTimelayout.setVisibility(View.GONE);
                holder.titleView.setVisibility(View.VISIBLE);
            }
        }else {
            // Outside pickup mode the arrival date is shown as the time label followed by
            // yyyy-MM-dd, and the rack layout and time bar are hidden.
            if(forder.getGmtArrived() != null) {

                String dateString = DateUtils.format(forder.getGmtArrived(), "yyyy-MM-dd");
                StringBuilder arrivestationTime2 = new StringBuilder(mContext.getResources().getString(R.string.st_self_pick_bags_time_txt));
                holder.getPackageArriveTimeTextView.setText(arrivestationTime2.append(dateString).toString());
            } else {
                holder.getPackageArriveTimeTextView.setText("");
            }
            holder.selfPickBagsRackNo.setVisibility(View.GONE);
            holder.stArriveTimelayout.setVisibility(View.GONE);
            holder.titleView.setVisibility(View.VISIBLE);
        }

        // The pickup button shows in pickup mode when crowd-sourcing is off, or when the proxy
        // status is 0 or -1. For example, mode on, crowd on and status 2 hide it.
        if(mShowPickUp && (!showCrowdSourceTabMain || forder.getProxyOrderStatus() == 0 || forder.getProxyOrderStatus() == -1 )){
            isShowPickup = true;
            holder.pickup.setVisibility(View.VISIBLE);
            holder.pickup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if(mUnsignedSelfPickBagsFragmemt instanceof StationCommunityUnsignedSelfPickBagsFragmemt){
                        MilavanStatistics.ctrlClick(PICK_UP_COMMUNITY_CLICK);
                    }else{
                        MilavanStatistics.ctrlClick(PICK_UP_CLICK);
                    }

                    // The dialog opens only when a host fragment and a station DTO are present;
                    // otherwise the tap is just logged.
                    if (mUnsignedSelfPickBagsFragmemt != null) {
                        if(forder.getStationDTO() != null) {
                            NoticeDialog d = new NoticeDialog(mContext, new NoticeDialog.NoticeDialogListener() {
                                @Override
                                public void onClick(View parent, int position) {
                                    // Buttons are added cancel then confirm, so position 1 is
                                    // confirm. Any other position is logged as a cancel.
                                    if (position == 1) {
                                        if(mUnsignedSelfPickBagsFragmemt instanceof StationUnsignedSelfPickBagsFragmemt){
                                            MilavanStatistics.ctrlClick(PICK_UP_CONFIRM_CLICK);

                                            // Asks the host's presenter to fetch the package by
                                            // station id and station order code. A host of any
                                            // other fragment type does nothing on confirm.
                                            UnsignedSelfPickBagsPresentImpl mPresenter = (UnsignedSelfPickBagsPresentImpl)
                                                    ((StationUnsignedSelfPickBagsFragmemt) mUnsignedSelfPickBagsFragmemt).getPresenter();
                                            mPresenter.fetchStationPackage(forder.getStationDTO().getStationId(),forder.getStationOrderCode());
                                            //防止跳转加载时误点
                                            v.setVisibility(View.GONE);

                                        }else if(mUnsignedSelfPickBagsFragmemt instanceof StationCommunityUnsignedSelfPickBagsFragmemt){
                                            MilavanStatistics.ctrlClick(PICK_UP_COMMUNITY_CONFIRM_CLICK);

                                            UnsignedSelfPickBagsPresentImpl mPresenter = (UnsignedSelfPickBagsPresentImpl)
                                                    ((StationCommunityUnsignedSelfPickBagsFragmemt) mUnsignedSelfPickBagsFragmemt).getPresenter();
                                            mPresenter.fetchStationPackage(forder.getStationDTO().getStationId(),forder.getStationOrderCode());
                                            //防止跳转加载时误点
                                            v.setVisibility(View.GONE);
                                        }

                                    } else {
                                        if(mUnsignedSelfPickBagsFragmemt instanceof StationCommunityUnsignedSelfPickBagsFragmemt){
                                            MilavanStatistics.ctrlClick(PICK_UP_COMMUNITY_CANCEL_CLICK);
                                        }else{
                                            MilavanStatistics.ctrlClick(PICK_UP_CANCEL_CLICK);
                                        }
                                    }

                                }
                            });
                            // Button order here fixes the position mapping used in the listener
                            // above.
                            d.setNotice("", mContext.getString(R.string.self_pick_bags_pickup_confirm));
                            d.setNoticeTextGravity(Gravity.CENTER);
                            d.addNoticeButton(mContext.getString(R.string.cancel));
                            d.addNoticeButton(mContext.getString(R.string.confirm));
                            d.show();
                        }
                    }
                }
            });
        }else{
            isShowPickup = false;
            holder.pickup.setVisibility(View.GONE);
        }
        // Empty string when the station or its name is missing, so recycled rows are cleared.
        String stationName = "";
        if(forder.getStationDTO() != null && forder.getStationDTO().getStationName() != null){
            stationName = ""+forder.getStationDTO().getStationName();
        }
        holder.stationName.setText(stationName);
        String address  ="";
        // Delivery address passed through StationAddressFormatter before display.
        if(forder.getStationDTO()!=null && forder.getStationDTO().getDeliveryAddress() != null){
            address=StationAddressFormatter.replaceStationAddress(forder.getStationDTO().getDeliveryAddress());
        }
        holder.stationAddress.setText(address);
        // Mobile number takes priority over the landline; phone stays null when neither is
        // present.
        String phone = null;
        if(forder.getStationDTO() != null && !TextUtils.isEmpty(forder.getStationDTO().getMobile())){
            phone = forder.getStationDTO().getMobile();
        }else if(forder.getStationDTO() != null && !TextUtils.isEmpty(forder.getStationDTO().getTelephone())){
            phone = forder.getStationDTO().getTelephone();
        }
        // With a number the text turns blue and becomes tappable. Without one the listener is
        // removed, so a recycled row cannot dial an old number, and a grey placeholder is shown.
        if(phone!=null) {
            holder.stationMobile.setTextColor(Color.rgb(37, 136, 237));
            holder.stationMobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mUnsignedSelfPickBagsFragmemt != null) {
                        MilavanStatistics.ctrlClick("tackpackage_waitpickupphone");
                    } else {
                        MilavanStatistics.ctrlClick("tackpackage_pickupphone");
                    }
                    // Dials whatever text the view shows at tap time, which is the phone set at
                    // the end of this bind.
                    if (v instanceof TextView && !TextUtils.isEmpty(((TextView) v).getText())) {
                        PhoneCallHelper.dial(mContext, ((TextView) v).getText().toString(),null);
                    }
                }
            });
        }else{
            holder.stationMobile.setOnClickListener(null);
            holder.stationMobile.setTextColor(Color.rgb(51, 51, 51));
            phone = "暂时没有电话";
        }
        holder.stationMobile.setText(phone);
        // Placeholder used when the station or its office time is missing.
        String stationTime = "暂无营业时间";
        if(forder.getStationDTO()!=null && !TextUtils.isEmpty(forder.getStationDTO().getOfficeTime())){
            stationTime = ""+forder.getStationDTO().getOfficeTime();
        }
        holder.stationTime.setText(stationTime);
        // Every bind resets the station panel to collapsed: detail hidden, divider shown, white
        // background, down arrow.
        holder.stationInfo.setVisibility(View.GONE);
        holder.bottomLineOne.setVisibility(View.VISIBLE);
        holder.packageMessageDetailLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        holder.updown.setImageDrawable(mContext.getResources().getDrawable(R.drawable.st_drop_down));
        // Final copies so the click listener can toggle this row's own views.
        final ImageView fupdown= holder.updown;
        final View fstationInfo= holder.stationInfo;
        final  TextView  lineView= holder.bottomLineOne;
        final LinearLayout detailLayput = holder.packageMessageDetailLayout;
        // Tapping the station name toggles the panel. Expanding hides the divider, tints the
        // background, shows the up arrow and logs an event; collapsing reverses each step.
        holder.stationNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fstationInfo != null) {
                    if (fstationInfo.getVisibility() == View.GONE) {
                        lineView.setVisibility(View.GONE);
                        detailLayput.setBackgroundColor(mContext.getResources().getColor(R.color.st_station_time_lauyout_bg_color));
                        fupdown.setImageDrawable(mContext.getResources().getDrawable(R.drawable.st_drop_up));
                        fstationInfo.setVisibility(View.VISIBLE);

                        if (mUnsignedSelfPickBagsFragmemt != null) {
                            MilavanStatistics.ctrlClick("waitpickup_info");
                        } else {
                            MilavanStatistics.ctrlClick("pickup_info");
                        }
                    } else if (fstationInfo.getVisibility() == View.VISIBLE) {
                        lineView.setVisibility(View.VISIBLE);
                        detailLayput.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                        fupdown.setImageDrawable(mContext.getResources().getDrawable(R.drawable.st_drop_down));
                        fstationInfo.setVisibility(View.GONE);
                    }
                }
            }
        });


        // The proxy button needs a proxy order and crowd-sourcing on. It is then hidden again when
        // status is 0 or -1 outside pickup mode, so isShowOtherPickUp ends up false.
        if(forder.isProxyOrder() && showCrowdSourceTabMain){
            isShowOtherPickUp = true;
            holder.otherPickUp.setVisibility(View.VISIBLE);

            if((forder.getProxyOrderStatus() == 0 || forder.getProxyOrderStatus() == -1) && !mShowPickUp) {
                isShowOtherPickUp = false;
                holder.otherPickUp.setVisibility(View.GONE);
            }
            // The status text is set even when the button ends up hidden.
            String showTxt = BizEntrustOrderStatusOperater.getProxyOrderStatusDesc(forder.getProxyOrderStatus(),forder.getProxyOrderOptions());
            holder.findOtherPackage.setText(showTxt);
            holder.otherPickUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation needs buttonEnable and a station DTO; status 0 or below also logs
                    // recruit_order. The row index is passed along with the order, station and
                    // code fields.
                    if (buttonEnable && forder.getStationDTO() != null) {
                        if (forder.getProxyOrderStatus() <= 0) {
                            MilavanStatistics.ctrlClick("recruit_order");
                        }
                        BizEntrustOrderStatusOperater.navToEntrustOrderPage(mContext, forder.getProxyOrderStatus()
                                , forder.getProxyOrderOptions(), forder.getStationOrderCode(), forder.getStationDTO().getStationId()
                                , forder.getProxyOrderCode(), index
                                , forder.getStationDTO().getStationName(), forder.getCpCompanyName(), forder.getAuthCode());
                    }
                }
            });
        }else {
            isShowOtherPickUp = false;
            holder.otherPickUp.setVisibility(View.GONE);
        }
        // Chooses the divider only after both button flags for this row are final.
        isShowLine(isShowPickup,isShowOtherPickUp,holder.selfPickLineOne,holder.selfPickLineTwo);

        return view;
    }

    /**
     * Picture URL of the first goods item, or null when the goods list is null or empty.
     */
    private String getGoodUrl(MBStationOrderDTO forder) {
        if (forder.getGoods() != null
                && !forder.getGoods().isEmpty()
                ) {
            return forder.getGoods().get(0).itemPic;
        }
        return null;
    }

    /**
     * Ignores a null or empty list, an index out of range and status -2. Status -1 resets the code
     * to "" and the status to 0. Any other status fills the proxy code only if it is empty, and
     * stores the status unless it is 0. For example, status 3 with code "A" on an empty-code order
     * sets both.
     */
    public void changeListDate(int position,int status,String proxyOrderCode){
        if (mList == null || position < 0 || status == -2 || mList.size() == 0 || position >= mList.size()){
            return;
        }
        if (status == -1) {
            mList.get(position).setProxyOrderCode("");
            mList.get(position).setProxyOrderStatus(0);
            notifyDataSetChanged();
        } else {
            if (TextUtils.isEmpty(mList.get(position).getProxyOrderCode())) {
                mList.get(position).setProxyOrderCode(proxyOrderCode);
            }
            if(status != 0 ){
                mList.get(position).setProxyOrderStatus(status);

            }
            notifyDataSetChanged();
        }

    };

    /**
     * Out-of-range positions are ignored; a valid removal refreshes the list.
     */
    public void removeListItem(int removePosition){
        if(removePosition >= 0 && removePosition < mList.size()){
            mList.remove(removePosition);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns null for a null or empty list, for position -1, or for a position past the end.
     */
    public Object getListItem(int removePosition) {
        Object object = null;
        if (mList == null || mList.size() == 0 || removePosition == -1 || removePosition >= mList.size()){
            return object;
        }
        object = mList.get(removePosition);
        return object;
    }

    /**
     * Puts the order at the top of the list; the refresh runs even when nothing was added.
     */
    public void addDateIntoList(MBStationOrderDTO thisDate){
        if(thisDate != null && mList != null){
            mList.add(0,thisDate);
        }
        notifyDataSetChanged();
    }

    /**
     * Picks one divider for the row: line two whenever the proxy button shows, line one when only
     * the pickup button shows, none when neither does.
     */
    public void isShowLine(boolean isShowPickup , boolean isShowOtherPickUp , TextView selfPickLineOne , TextView selfPickLineTwo){

        // One-pixel-wide, full-height divider with 8 left and 20 top and bottom margins in pixels,
        // applied to whichever line is made visible.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(8,20,0,20);
        if(isShowPickup && isShowOtherPickUp){

            selfPickLineOne.setVisibility(View.GONE);
            selfPickLineTwo.setVisibility(View.VISIBLE);
            selfPickLineTwo.setLayoutParams(params);
        }else if((isShowPickup && !isShowOtherPickUp) ){

            selfPickLineOne.setVisibility(View.VISIBLE);
            selfPickLineOne.setLayoutParams(params);
            selfPickLineTwo.setVisibility(View.GONE);
        }else if((!isShowPickup && isShowOtherPickUp)){

            selfPickLineOne.setVisibility(View.GONE);
            selfPickLineTwo.setVisibility(View.VISIBLE);
            selfPickLineTwo.setLayoutParams(params);
        }else if(!isShowPickup && !isShowOtherPickUp){

            selfPickLineOne.setVisibility(View.GONE);
            selfPickLineTwo.setVisibility(View.GONE);
        }
    }

}
