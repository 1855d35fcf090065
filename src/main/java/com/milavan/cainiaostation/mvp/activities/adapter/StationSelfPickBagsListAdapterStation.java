/*
 * Renders each CNStationOrder as a list row and handles the row's actions: confirming a package
 * pickup, calling the station, expanding station details and opening the proxy-pickup flow.
 * onBindItemViewHolder reuses an ItemHolder cached in the row view's tag and fills its widgets
 * from the order. The mShowPickUp flag, set only by the three-argument constructor, chooses
 * between the pending-pickup layout (code, arrival bar, pickup button) and the other layout (dated
 * arrival text, rack row hidden). The crowd-source flag loaded by initDate and the buttonEnable
 * flag set through setButtonStat gate the proxy-pickup button, and the fragment passed to
 * setmUnsignedSelfPickBagsFragmemt is required before a pickup confirmation can open and also
 * selects which event tags are sent. changeListDate, removeListItem and addDateIntoList edit mList
 * in place and call notifyDataSetChanged so the rows bind again.
 */
package com.milavan.cainiaostation.mvp.activities.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.config.OrangeConfigDataUtils;
import com.milavan.cainiaostation.fragments.StationUnsignedSelfPickBagsFragmemt;
import com.milavan.cainiaostation.mvp.activities.adapter.base.StationBaseAdapter;
import com.milavan.cainiaostation.mvp.activities.base.IStationAdapterCallback;
import com.milavan.cainiaostation.net.mtop.datamodel.CNStationOrder;
import com.milavan.cainiaostation.net.request.UnsignedSelfPickBagsImpl;
import com.milavan.wireless.uikit.utils.StringUtil;
import com.milavan.wireless.uikit.view.CustomDialog;
import com.milavan.wireless.uikit.view.PhoneCallConfirmDialog;
import com.milavan.wireless.uikit.view.feature.ImageLoadFeature;

import java.util.ArrayList;
import java.util.List;

import unnamed.fo;
import unnamed.gw;
import unnamed.gz;
import unnamed.hh;
import unnamed.hv;

/**
 * Adapter for the station self-pick package list.
 */
public class StationSelfPickBagsListAdapterStation extends StationBaseAdapter<CNStationOrder> {

    private final String userId = hv.b(); //用户体系的userId
    protected LayoutInflater mInflater;
    /**
     * Only the three-argument constructor sets this; with the two-argument constructor it stays
     * false and every row binds in the non-pickup layout.
     */
    private boolean mShowPickUp; // 判断是否是待取列表页
    Context mContext;
    /**
     * While this is null, tapping the pickup button does nothing, and the phone and station-info
     * taps send the non-waiting event tags.
     */
    StationUnsignedSelfPickBagsFragmemt mUnsignedSelfPickBagsFragmemt; //fragment adapter 回调的引用

    private List<CNStationOrder> bags = new ArrayList<CNStationOrder>();
    /**
     * These two flags are overwritten during each bind and read by isShowLine at the end of that
     * same bind, so they only describe the row being bound.
     */
    private boolean isShowPickup;
    private boolean isShowOtherPickUp;
    /**
     * Read when the proxy-pickup button is clicked, not at bind time, so setButtonStat takes
     * effect on rows already on screen without a refresh.
     */
    boolean buttonEnable = true; //是否可以点击按钮
    /**
     * When false, every pending row shows the pickup button whatever its proxy status, and the
     * proxy-pickup button stays hidden.
     */
    private boolean showCrowdSourceTabMain = false; //众包货源是否可以打开

    public void setButtonStat(boolean stat) {
        this.buttonEnable = stat;
    }

    public void setmUnsignedSelfPickBagsFragmemt(StationUnsignedSelfPickBagsFragmemt fragmemt) {
        this.mUnsignedSelfPickBagsFragmemt = fragmemt;
    }


    /**
     * Reads the config flag, then stores the inflater and context that binding needs; mShowPickUp
     * keeps its default false here.
     */
    public StationSelfPickBagsListAdapterStation(Context context, final IStationAdapterCallback mStationAdapterCallback) {
        super(context, mStationAdapterCallback);
        initDate();
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
    }

    /**
     * mInflater and mContext are also assigned by the two-argument constructor, and binding a row
     * needs them.
     */
    public StationSelfPickBagsListAdapterStation(Context context, boolean showPickUp, final IStationAdapterCallback mStationAdapterCallback) {
        this(context, mStationAdapterCallback);
        initDate();
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        // Set last, after the delegated constructor, and this flag is the only difference between
        // the two constructors.
        mShowPickUp = showPickUp;
    }

    /**
     * Compares by turning stationId into a decimal string, so an entry such as "0042" does not
     * match 42. A null or empty list gives false; for stationId 42 and entries "7" and "42" the
     * loop returns true at the second entry.
     */
    private Boolean isRightStation(long stationId, List<String> stationIds) {
        if (stationIds == null) {
            return false;
        }

        if (0 < stationIds.size()) {
            for (int i = 0; i < stationIds.size(); i++) {
                if (stationIds.get(i).equals(Long.toString(stationId))) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    //read the configer data
    public void initDate() {
        // The flag is read only when this runs, not on each bind, so a config change reaches the
        // rows only after initDate is called again.
        showCrowdSourceTabMain = OrangeConfigDataUtils.getCrowedSourceData();
    }


    /**
     * Binds one row. Text, visibility and listeners are set on every call because a recycled view
     * still carries the previous order's state.
     */
    @Override
    public View onBindItemViewHolder(final int position, View contentview, ViewGroup parent) {
        final ItemHolder holder;
        final CNStationOrder item = (CNStationOrder) getItem(position); // 当前ITEM实体对象
        // A view is reused only when its tag is an ItemHolder; otherwise the layout is inflated
        // without attaching it, since the list adds the returned view itself.
        if (contentview != null && contentview.getTag() instanceof ItemHolder) {
            holder = (ItemHolder) contentview.getTag();
        } else {
            contentview = mInflater.inflate(R.layout.st_self_pick_bags_list_item,
                    parent, false);

            holder = new ItemHolder();
            holder.description = (TextView) contentview.findViewById(R.id.self_pick_bags_description_text_view);
            holder.rackNo = (TextView) contentview.findViewById(R.id.self_pick_bags_rack_no_text_view);
            holder.authCode = (TextView) contentview.findViewById(R.id.self_pick_bags_auth_code_text_view);
            holder.otherPickUp = (LinearLayout) contentview.findViewById(R.id.self_pick_bags_find_others_take_bag);
            holder.companyName = (TextView) contentview.findViewById(R.id.self_pick_bags_company_name_text_view);
            holder.mailNo = (TextView) contentview.findViewById(R.id.self_pick_bags_mail_number_text_view);
            holder.arriveTime = (TextView) contentview.findViewById(R.id.self_pick_bags_arrive_time_text_view);
            holder.pickup = (LinearLayout) contentview.findViewById(R.id.self_pick_bags_pickup);
            holder.stationName = (TextView) contentview.findViewById(R.id.self_pick_bags_station_name_text_view);
            holder.imageParentView = contentview.findViewById(R.id.flag_dependcy);
            holder.imageView = (ImageView) contentview.findViewById(R.id.st_station_getpackage_page_logo_image);
            holder.imageLoadFeature = new ImageLoadFeature();
            holder.imageLoadFeature.setPlaceHoldForground(mContext.getResources().getDrawable(R.drawable.product_listview)); //占位图
            holder.imageLoadFeature.setErrorImageResId(R.drawable.product_listview); //加载失败图

            holder.stationAddress = (TextView) contentview.findViewById(R.id.self_pick_bags_station_addr_text_view);
            holder.stationMobile = (TextView) contentview.findViewById(R.id.self_pick_bags_station_mobile_text_view);
            holder.stationTime = (TextView) contentview.findViewById(R.id.self_pick_bags_station_time_text_view);

            holder.updown = (ImageView) contentview.findViewById(R.id.self_pick_bags_updown);
            holder.stationInfo = contentview.findViewById(R.id.self_pick_bags_station_info);
            holder.stationNameLayout = contentview.findViewById(R.id.self_pick_bags_station_name_layout);
            //隐藏的选择线
            holder.selfPickLineOne = (TextView) contentview.findViewById(R.id.st_self_pick_line_one);
            holder.selfPickLineTwo = (TextView) contentview.findViewById(R.id.st_self_pick_line_two);
            holder.stArriveTimelayout = (LinearLayout) contentview.findViewById(R.id.st_ll_self_pick_arrive_timelayout);
            holder.titleView = (TextView) contentview.findViewById(R.id.self_pick_bags_title_view);
            holder.packageMessageDetailLayout = (LinearLayout) contentview.findViewById(R.id.st_ll_get_package_message_detail_layout);
            holder.selfPickBagsLayout = (LinearLayout) contentview.findViewById(R.id.st_self_pick_bags_layout);
            holder.selfPickBagsRackNo = (LinearLayout) contentview.findViewById(R.id.st_self_pick_bags_rack_no);
            holder.getPackageArriveTimeTextView = (TextView) contentview.findViewById(R.id.st_get_package_arrive_time_text_view);
            holder.findOtherPackage = (TextView) contentview.findViewById(R.id.st_tv_find_other_package);
            holder.tagPicUrlView = (ImageView) contentview.findViewById(R.id.st_iv_tag_pic_url);
            holder.bottomLineOne = (TextView) contentview.findViewById(R.id.st_bottom_self_pick_line_one);

            // Storing the holder in the tag lets the reuse branch above skip all the findViewById
            // calls.
            contentview.setTag(holder);
        }

        //包裹图片
        if (item.tradeId != null && item.tradeId != 0 && !TextUtils.isEmpty(getGoodUrl(item))) {
            // The goods image is used only when tradeId is non-null and non-zero and the first
            // goods entry has a non-empty itemPic; otherwise the courier logo goes into the same
            // image views.
            hh.a(getGoodUrl(item), holder.imageParentView, holder.imageView, R.drawable.st_bg_default_loading, 1);
        } else {             // 全部加载快递公司Logo
            hh.a(item.cpCompanyPic, holder.imageParentView, holder.imageView, R.drawable.st_bg_default_loading, 1);
        }


        // 包裹描述
        if (item.goods != null && item.goods.size() > 0) {
            // Only the first goods entry supplies the title; any further entries are ignored.
            holder.description.setText(item.goods.get(0).title);
            holder.description.setVisibility(View.VISIBLE);
        } else {
            // Without goods the text is the company name followed by 包裹; string concatenation
            // turns a null cpCompanyName into the text null.
            holder.description.setText(item.cpCompanyName + "包裹");
            holder.description.setVisibility(View.VISIBLE);
        }

        // 通过schoolStation来确定显示自取码还是货架号
        // 货架号
        holder.rackNo.setText("");
        // Both texts are cleared first so that a recycled row meeting neither condition below
        // shows nothing. At most one of the two blocks runs because they require opposite
        // schoolStation values, and both require mShowPickUp.
        holder.authCode.setText("");
        if (!TextUtils.isEmpty(item.rackNo) && item.schoolStation && mShowPickUp) {
            // School stations put the rack-number label in rackNo and the rack value in authCode.
            StringBuilder rackNoBuilder = new StringBuilder(mContext.getResources().getString(R.string.self_pick_bags_rack_no));
            holder.rackNo.setText(rackNoBuilder.toString());
            holder.authCode.setText(item.rackNo);
        }
        // 显示自取码
        if (!TextUtils.isEmpty(item.authCode) && !item.schoolStation && mShowPickUp) {
            // Non-school stations reuse the same two views for the self-pick code label and value.
            StringBuilder authCodeBuilder = new StringBuilder(mContext.getResources().getString(R.string.st_self_pick_bags_auth_code));
            holder.rackNo.setText(authCodeBuilder.toString());
            holder.authCode.setText(item.authCode);
        }
        // 展示包裹标签
        hh.a(item.tagPicUrl, holder.tagPicUrlView, 0, 0, 200, 200);

        // 物流公司
        String companyName = "";
        // The company prefix appears only when the order has a stationDTO and a company name;
        // otherwise the empty string clears any old text.
        if (item.stationDTO != null && !TextUtils.isEmpty(item.cpCompanyName)) {
            companyName = item.cpCompanyName + new StringBuffer().append(":"); //物流公司名字 + ":"
        }
        holder.companyName.setText(companyName);

        // 物流单号
        if (!TextUtils.isEmpty(item.mailNo)) {
            holder.mailNo.setText(item.mailNo);
            holder.mailNo.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a missing mail number takes no space in the row.
            holder.mailNo.setVisibility(View.GONE);
        }


        // 提取时间
        //=============
        // 到达时间
        //==============
        if (mShowPickUp) { //待取件列表
            // In the pickup list the "more" arrival text is always hidden. The arrival bar below
            // is shown only when gmtArrived is non-null.
            holder.getPackageArriveTimeTextView.setVisibility(View.GONE);
            // The arrival bar appears only for group orders. On the same day it shows fixed text,
            // and on other days it shows month and day. Non-group orders and orders without a time
            // show the default title instead.
            if (item.gmtArrived != null) {
                // 显示Item上在外型上的不同
                String checkArriveTime = gz.a(item.gmtArrived, "yyyyMMdd");
                // The same-day test is a string equality, and the arrival is formatted as
                // yyyyMMdd, so only the calendar day is compared, never the hour.
                String stCheckTime = gz.a();
                // 到达时间
                //如果到达时间等于当前时间并且是直接参团
                if (stCheckTime.equals(checkArriveTime) && item.isGroup) {
                    // Bar and title are mutually exclusive in every branch, so a recycled row
                    // never shows both.
                    holder.stArriveTimelayout.setVisibility(View.VISIBLE); //显示到达时间条
                    holder.titleView.setVisibility(View.GONE); //隐藏默认头部

                    holder.arriveTime.setText(mContext.getResources().getString(R.string.st_self_pick_time_bar_txt));

                } else if (!stCheckTime.equals(checkArriveTime) && item.isGroup) {
                    // A group order that arrived on another day gets its date in MM月dd日 form in
                    // place of the fixed text.
                    holder.stArriveTimelayout.setVisibility(View.VISIBLE);
                    holder.titleView.setVisibility(View.GONE);
                    String showTime = gz.a(item.gmtArrived, "MM月dd日");
                    holder.arriveTime.setText(showTime);

                } else { //不展示时间
                    // Non-group orders land here whatever their arrival day.
                    holder.stArriveTimelayout.setVisibility(View.GONE);
                    holder.titleView.setVisibility(View.VISIBLE);
                }
            } else {
                holder.stArriveTimelayout.setVisibility(View.GONE);
                holder.titleView.setVisibility(View.VISIBLE);
            }

        } else { //更多按钮点开的列表

            // The arrival date goes into the text view as the label followed by yyyy-MM-dd, and it
            // is cleared when missing so a recycled row shows no stale date.
            if (item.gmtArrived != null) {
                // 到达时间
                String checkValidateTime = gz.a(item.gmtArrived, "yyyy-MM-dd");
                StringBuilder selfPickTime = new StringBuilder(mContext.getResources().getString(R.string.st_self_pick_bags_time_txt));
                selfPickTime.append(checkValidateTime); //更多时间
                holder.getPackageArriveTimeTextView.setText(selfPickTime.toString());
            } else {
                holder.getPackageArriveTimeTextView.setText("");
            }
            // The rack row and the arrival bar are hidden in this mode; the rack texts are already
            // empty because both code blocks require mShowPickUp.
            holder.selfPickBagsRackNo.setVisibility(View.GONE);
            holder.stArriveTimelayout.setVisibility(View.GONE);
            holder.titleView.setVisibility(View.VISIBLE);

        }

        //==================
        // 直接参团的取包取件操作
        //==================
        if (mShowPickUp && (showCrowdSourceTabMain == false || item.proxyOrderStatus == null || item.proxyOrderStatus == 0
                || item.proxyOrderStatus == -1)) {
            // The pickup button shows in the pending list when crowd-source is off or the order
            // has no active proxy state (null, 0 or -1). For example, status 1 with crowd-source
            // on hides it.
            isShowPickup = true;
            holder.pickup.setVisibility(View.VISIBLE);
            // The listener is replaced on each bind so it captures this row's item and not a
            // previous one.
            holder.pickup.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View view) {
                    // A tap needs the fragment, a station and a stationOrderId; if any of them is
                    // missing, no dialog opens.
                    if (mUnsignedSelfPickBagsFragmemt != null && item.stationDTO != null && item.stationOrderId != null) {
                        CustomDialog dialog = new CustomDialog.Builder(mContext).setNoTitlebar(true).setMessage(mContext.getString(R.string.self_pick_bags_pickup_confirm))
                                .setPositiveButton(mContext.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ((UnsignedSelfPickBagsImpl) mUnsignedSelfPickBagsFragmemt.getPresenterImpl()).fetchStationPackage(item.stationDTO.stationId, item.stationOrderCode);
                                        // After confirming, the request goes through the
                                        // fragment's presenter with the station id and order code,
                                        // and the tapped button hides at once without waiting for
                                        // a result. The next bind sets its visibility again from
                                        // the item.
                                        view.setVisibility(View.GONE);
                                    }
                                }).setNegativeButton(mContext.getString(R.string.cancel), null).create();
                        //显示；
                        dialog.show();
                    }
                }
            });
        } else {
            isShowPickup = false;
            holder.pickup.setVisibility(View.GONE);
        }
        // 站点信息

        //预防没有站点的情况发生
        String stationName = "";
        // Name and address fall back to empty strings so a row without stationDTO clears text left
        // by a recycled view.
        if (item.stationDTO != null && item.stationDTO.stationName != null) {
            stationName = item.stationDTO.stationName;
        }
        holder.stationName.setText(stationName);
        // 站点信息里
        String stationAddress = "";
        if (item.stationDTO != null && item.stationDTO.deliveryAddress != null) {
            stationAddress = StringUtil.replaceStationAddress(item.stationDTO.deliveryAddress);
        }
        holder.stationAddress.setText(stationAddress);
        //获取站点电话
        String showTel = null;
        // The mobile number is preferred over the landline, and blank values are skipped, so an
        // empty mobile falls through to telephone.
        if (item.stationDTO != null && !TextUtils.isEmpty(item.stationDTO.mobile)) {
            showTel = item.stationDTO.mobile;
        } else if (item.stationDTO != null && !TextUtils.isEmpty(item.stationDTO.telephone)) {
            showTel = item.stationDTO.telephone;
        }
        //是否有电话号码
        if (showTel != null) {
            // When a number exists, the text turns blue and becomes tappable.
            holder.stationMobile.setTextColor(Color.rgb(0x25, 0x88, 0xED));
            holder.stationMobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mUnsignedSelfPickBagsFragmemt != null) {
                        // The event tag depends only on whether a fragment reference was set, not
                        // on the row.
                        gw.a("tackpackage_waitpickupphone");
                    } else {
                        gw.a("tackpackage_pickupphone");
                    }
                    //点击即打开电话
                    if (v instanceof TextView && !TextUtils.isEmpty(((TextView) v).getText())) {
                        // The number is read back from the view's text at tap time, and that text
                        // is the showTel set after this block.
                        String phoneNum = ((TextView) v).getText().toString();

                        PhoneCallConfirmDialog.showDialog(mContext, phoneNum, null);

                    }

                }
            });

        } else {
            // The listener must be removed because a recycled view may still hold the previous
            // station's call handler. The placeholder text is then shown in dark grey.
            holder.stationMobile.setOnClickListener(null);
            holder.stationMobile.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            showTel = "暂时没有电话";
        }
        holder.stationMobile.setText(showTel);

        // 营业时间
        String timeShow = "";
        // Falls back to a fixed no-hours text when there is no station or its office time is
        // blank.
        if (item.stationDTO != null && !TextUtils.isEmpty(item.stationDTO.officeTime)) {
            timeShow = item.stationDTO.officeTime;
        } else {
            timeShow = "暂无营业时间";
        }

        //是否有营业时间
        holder.stationTime.setText(timeShow);

        // Every bind collapses the details and resets the divider, background and arrow, so an
        // expanded state never moves to another order through a recycled view; it is also lost
        // whenever the row binds again.
        holder.stationInfo.setVisibility(View.GONE); // 默认详细站点信息隐藏
        holder.bottomLineOne.setVisibility(View.VISIBLE);
        holder.packageMessageDetailLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        holder.updown.setImageDrawable(mContext.getResources().getDrawable(R.drawable.st_drop_down));
        // Copied into final locals so the anonymous listener captures this bind's views.
        final ImageView updown = holder.updown;
        final View stationInfo = holder.stationInfo;
        final TextView bottomLineOne = holder.bottomLineOne;
        final LinearLayout packageMessageDetailLayout = holder.packageMessageDetailLayout;
        // 全部包裹中，有一个Station_name展开站点信息的按钮，添加一个OnClick事件
        holder.stationNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toggle reads the current visibility. GONE expands the details (divider
                // hidden, tinted background, up arrow), and VISIBLE restores the bind defaults;
                // INVISIBLE is left unchanged.
                if (stationInfo != null) {
                    if (stationInfo.getVisibility() == View.GONE) {
                        bottomLineOne.setVisibility(View.GONE);
                        packageMessageDetailLayout.setBackgroundColor(mContext.getResources().getColor(R.color.st_station_time_lauyout_bg_color));
                        updown.setImageDrawable(mContext.getResources().getDrawable(R.drawable.st_drop_up));
                        stationInfo.setVisibility(View.VISIBLE);
                        if (mUnsignedSelfPickBagsFragmemt != null) {

                            // An event is sent only when expanding, and its tag depends on whether
                            // the fragment was set.
                            gw.a("waitpickup_info");
                        } else {
                            gw.a("pickup_info");
                        }
                    } else if (stationInfo.getVisibility() == View.VISIBLE) {
                        bottomLineOne.setVisibility(View.VISIBLE);
                        packageMessageDetailLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                        updown.setImageDrawable(mContext.getResources().getDrawable(R.drawable.st_drop_down));
                        stationInfo.setVisibility(View.GONE);

                    }

                }
            }
        });
        //==========
        // 找人代领
        //==========

        if (item.isProxyOrder && showCrowdSourceTabMain == true) {

            // The proxy button appears only for proxy orders while crowd-source is on.
            isShowOtherPickUp = true;
            holder.otherPickUp.setVisibility(View.VISIBLE);
            // A null status is written back into the item as 0, so the checks below and later taps
            // all see 0.
            if (item.proxyOrderStatus == null) {
                item.proxyOrderStatus = 0;
            }

            // Outside the pickup list, statuses 0 and -1 hide the button again. For example,
            // status 2 in that list keeps it visible.
            if ((item.proxyOrderStatus == 0 || item.proxyOrderStatus == -1) && !mShowPickUp) {
                isShowOtherPickUp = false;
                holder.otherPickUp.setVisibility(View.GONE);
            }
            String textString = fo.a(item.proxyOrderStatus, item.proxyOrderOptions);

            holder.findOtherPackage.setText(textString);
            holder.otherPickUp.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // buttonEnable and the station are checked at tap time. The recruit event is
                    // sent only for a status of 0 or below, and the row position is passed on with
                    // the order fields.
                    if (buttonEnable && item.stationDTO != null) { //是否可以点击
                        if (item.proxyOrderStatus <= 0) {
                            gw.a("recruit_order");
                        }
                        fo.a(mContext, item.proxyOrderStatus, item.proxyOrderOptions, item.stationOrderCode, item.stationDTO.stationId, item.proxyOrderCode, position);
                    }

                }
            });
        } else {
            // Hidden for non-proxy orders or when crowd-source is off, and the flag is cleared so
            // the divider logic sees no proxy button.
            isShowOtherPickUp = false;
            holder.otherPickUp.setVisibility(View.GONE);
        }
        // The divider is chosen from the two flags this bind has just set.
        isShowLine(isShowPickup, isShowOtherPickUp, holder.selfPickLineOne, holder.selfPickLineTwo);

        return contentview;
    }

    /**
     * Returns the first goods entry's itemPic, or null when goods is null or empty; the caller
     * treats null and an empty string alike through TextUtils.isEmpty.
     */
    private String getGoodUrl(CNStationOrder order) {
        if (order.goods != null && !order.goods.isEmpty()) {
            return order.goods.get(0).itemPic;
        }
        return null;
    }


    /**
     * Updates one row's proxy fields, then refreshes. Status -2, a negative position or one past
     * the end is ignored. Status -1 resets the row to no proxy (code null, status 0). Other
     * statuses fill in a code only when none is stored, and status 0 leaves the stored status
     * unchanged. For example, position 3 with status 2 and code "A" on a row without a code stores
     * "A" and 2.
     */
    public void changeListDate(int position, int proxyOrderStatus, String proxyOrderCode) {
        if (mList != null && position >= 0 && proxyOrderStatus != -2) {
            if (mList.size() != 0 && position < mList.size()) {
                if (proxyOrderStatus == -1) {
                    mList.get(position).proxyOrderCode = null;
                    mList.get(position).proxyOrderStatus = 0;
                    notifyDataSetChanged();
                } else {
                    if (mList.get(position).proxyOrderCode == null) {
                        mList.get(position).proxyOrderCode = proxyOrderCode;
                    }
                    if (proxyOrderStatus != 0) {
                        mList.get(position).proxyOrderStatus = proxyOrderStatus;
                    }
                    notifyDataSetChanged();
                }
            }
        }

    }


    /**
     * Out-of-range positions are ignored, and the list refreshes only after a removal.
     */
    public void removeListItem(int position) {
        if (position >= 0 && position < mList.size()) {
            mList.remove(position);
            notifyDataSetChanged();
        }
    }


    /**
     * Returns null instead of an element for position -1, an index at or past the size, or a null
     * or empty list.
     */
    public Object getListItem(int position) {
        Object object = null;
        if (mList != null && mList.size() != 0 && position != -1 && position < mList.size()) {
            object = mList.get(position);
        }
        return object;
    }


    /**
     * Inserting at index 0 puts the new order at the top. A null item or list skips the insert,
     * but the refresh still runs.
     */
    public void addDateIntoList(CNStationOrder item) {
        if (item != null && mList != null) {
            mList.add(0, item);
        }
        notifyDataSetChanged();
    }


    /**
     * Shows at most one divider: line2 whenever the proxy button is visible, line1 only when the
     * pickup button alone is visible, and neither when both are hidden. The chosen line gets fresh
     * params 1 px wide and full height, with pixel margins of 8 on the left and 20 on the top and
     * bottom.
     */
    public void isShowLine(boolean isPickUp, boolean isFindOthers, TextView line1, TextView line2) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(8, 20, 0, 20);

        if (isPickUp && isFindOthers) {
            // 线1隐藏，线2显示
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
            line2.setLayoutParams(params);
        } else if (isPickUp && !isFindOthers) {
            // 线1显示，线2隐藏
            line1.setVisibility(View.VISIBLE);
            line1.setLayoutParams(params);
            line2.setVisibility(View.GONE);
        } else if (!isPickUp && isFindOthers) {
            // 线1隐藏，线2显示
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
            line2.setLayoutParams(params);
        } else if (!isPickUp && !isFindOthers) {
            // 线隐藏
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }
    }

    /**
     * Caches a row's child views once per inflated view; onBindItemViewHolder finds it again
     * through the view tag.
     */
    class ItemHolder {
        TextView description;
        TextView rackNo;
        TextView authCode;
        LinearLayout otherPickUp;
        TextView companyName;
        TextView mailNo;
        TextView arriveTime;
        LinearLayout pickup;
        TextView stationName;
        View imageParentView;
        ImageView imageView;
        ImageLoadFeature imageLoadFeature;
        TextView stationAddress;
        TextView stationMobile; // 站点电话
        TextView stationTime;
        ImageView updown;
        ImageView tagPicUrlView; // 包裹标签图片View

        View stationInfo;  //站点信息
        View stationNameLayout; //点击查看站点详情，下拉


        TextView selfPickLineOne; //分割线
        TextView selfPickLineTwo; //分割线
        /**
         * Arrival bar, shown only for group orders in the pickup list.
         */
        LinearLayout stArriveTimelayout;

        /**
         * Default header, visible whenever the arrival bar is hidden.
         */
        TextView titleView;
        LinearLayout packageMessageDetailLayout; // 包裹详情布局


        LinearLayout selfPickBagsLayout;
        /**
         * Rack row, hidden in the non-pickup list.
         */
        LinearLayout selfPickBagsRackNo;
        /**
         * Arrival text, filled only in the non-pickup list and hidden in the pickup list.
         */
        TextView getPackageArriveTimeTextView;
        TextView findOtherPackage; //找人代领

        TextView bottomLineOne; //底部分割线

    }

}
