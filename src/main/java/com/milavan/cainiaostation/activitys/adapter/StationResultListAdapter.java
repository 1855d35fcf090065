/*
 * Binds each station record into a list row showing its picture, name, distance and service tags.
 * The row layout depends on which screen the adapter serves: search results, favourites or nearby,
 * given by the fromType constants. onBindItemViewHolder reuses an ItemHolder cached in the view
 * tag, then fills the row from the current station so recycled rows drop the previous station's
 * data. Tags are rebuilt as new TextViews on each bind from the station's service list and its
 * flags. A pickup description tag is added when setShowPickup(true) has been called. The
 * navigation listener is shared by all rows and finds its station through the nav panel's tag.
 */
package com.milavan.cainiaostation.activitys.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.anyimageview.AnyImageView;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.PicturePreviewActivity;
import com.milavan.cainiaostation.activitys.adapter.base.IStationAdapterCallback;
import com.milavan.cainiaostation.activitys.adapter.base.StationEasyBaseAdapter;
import com.milavan.cainiaostation.constants.enums.StationServiceCodeEnum;
import com.milavan.cainiaostation.net.domain.MBStationDTO;
import com.milavan.cainiaostation.net.domain.MBStationServiceDTO;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.milavan.commonsharelibrary.utils.SystemUtil;
import com.milavan.commonsharelibrary.utils.ThumbnailsUtil;
import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;

/**
 * Relies on the base adapter's getItem and getCount during binding; the station for a row is
 * looked up by position on every bind.
 */
public class StationResultListAdapter extends StationEasyBaseAdapter<MBStationDTO> {

    private Context mContext;

    protected LayoutInflater mInflater;

    /**
     * 查询到的站点 0，收藏站点 1，附近站点 2
     **/
    private int fromType = 0;
    /**
     * 展示揽件服务标签
     **/
    private boolean isShowPickupService = false;
    /**
     * 查询到的站点
     **/
    public final static int FROM_TYPE_FIND_STATION = 0;
    /**
     * 收藏站点
     **/
    public final static int FROM_TYPE_STATION_FAV = 1;
    /**
     * 附近站点
     **/
    public final static int FROM_TYPE_STATION_HOME = 2;

    /**
     * Optional; with the three-argument constructor it is null and the nav panel gets no click
     * listener from this adapter.
     */
    private final View.OnClickListener mNavClickListener;

    /**
     * View holder kept in the row's tag so findViewById runs only when a row is first inflated,
     * not on every bind.
     */
    class ItemHolder {

        TextView stationName;// 站点名称

        TextView stationDistance;// 站点距离

        TextView activityName;// 站点活动名称

        AnyImageView stationPic;// 站点图片

        ViewGroup tagsPanel;// 站点服务标签

        View stationItemLayout;// 站点条目布局（查询有值。收藏，热点站点有值）

        View moreStationItemLayout;// 更多站点试图（附近有值）

        View stationNavPanel;// 导航按钮

        View stationPicLayout;// 站点图片布局
    }

    /**
     * fromType is expected to be one of the FROM_TYPE_ constants; any other value skips the
     * per-screen visibility block in binding entirely.
     */
    public StationResultListAdapter(Context context, int fromType, View.OnClickListener navClickListener, IStationAdapterCallback stationResultCallback) {
        super(context, stationResultCallback);
        this.fromType = fromType;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        mNavClickListener = navClickListener;
    }

    public StationResultListAdapter(Context context, int fromType, IStationAdapterCallback stationResultCallback) {
        this(context, fromType, null, stationResultCallback);
    }

    @Override
    public View onBindItemViewHolder(int position, View view, ViewGroup viewGroup) {
        ItemHolder itemHolder = null;
        final MBStationDTO stationDTO = getItem(position);

        // The instanceof check also rejects a recycled view whose tag is some other object,
        // falling back to inflating a fresh row.
        if (view != null && view.getTag() instanceof ItemHolder) {
            itemHolder = (ItemHolder) view.getTag();
        } else {
            view = mInflater.inflate(R.layout.st_station_result_list_item, viewGroup, false);
            itemHolder = new ItemHolder();
            itemHolder.stationName = (TextView) view.findViewById(R.id.station_result_station_name_text_view);
            itemHolder.stationDistance = (TextView) view.findViewById(R.id.station_result_station_distance_text_view);
            itemHolder.activityName = (TextView) view.findViewById(R.id.station_activity_name_tv);
            itemHolder.stationPic = (AnyImageView) view.findViewById(R.id.station_result_pic_image_view);
            itemHolder.tagsPanel = (ViewGroup) view.findViewById(R.id.station_result_tags_layout);
            itemHolder.stationItemLayout = view.findViewById(R.id.station_item_layout);
            itemHolder.moreStationItemLayout = view.findViewById(R.id.more_station_item_layout);
            itemHolder.stationNavPanel = view.findViewById(R.id.station_result_item_nav_panel);
            itemHolder.stationPicLayout = view.findViewById(R.id.station_pic_layout);
            // Attached only at creation because the same listener serves every row; the station it
            // acts on comes from the tag set at the end of each bind.
            if (mNavClickListener != null) {
                itemHolder.stationNavPanel.setOnClickListener(mNavClickListener);
            }
            view.setTag(itemHolder);
        }

        final String imgUrl = stationDTO.getPicUrl();
        // The picture click is reset on every bind: without clearing it for an empty URL, a
        // recycled row would still open the previous station's picture.
        if(!TextUtils.isEmpty(imgUrl)){
            itemHolder.stationPicLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fromType == FROM_TYPE_STATION_HOME) {
                        // Click statistics are recorded only when the adapter serves the
                        // nearby-stations list.
                        MilavanStatistics.ctrlClick("station_nearbystationpicture");
                    }
                    // Opens the preview with the URL that ThumbnailsUtil.getCustomCdnThumbURL
                    // builds from the picture URL for size 400, not with the raw picture URL.
                    PicturePreviewActivity.start(mContext,
                            ThumbnailsUtil.getCustomCdnThumbURL(imgUrl, 400));
                }
            });
        }else {
            itemHolder.stationPicLayout.setOnClickListener(null);
        }

        // 站点图片
        STImageLoaderSupport.getInstance().loadImage(itemHolder.stationPic, imgUrl);

        // A null name is shown as empty text, which also clears whatever name a recycled row was
        // showing.
        String name = "";
        if (stationDTO.getStationName() != null) {
            name = stationDTO.getStationName();
        }
        // 站点名称
        itemHolder.stationName.setText(name);

        StringBuilder distance = new StringBuilder();
        double doubleDistance = stationDTO.getDistance();
        // Distance rule: 2500 is passed as the strings "2500.0" and "1000" to
        // SystemUtil.divideDouble and suffixed with the kilometre string; 350.7 is truncated to
        // 350 with the metre string; zero or a negative value shows the distance_message_txt text
        // instead.
        if (doubleDistance > 0) {
            if (doubleDistance >= 1000) {
                distance.append(SystemUtil.divideDouble("" + doubleDistance, "1000")).append(mContext.getResources().getString(R.string.st_kilometer));
            } else {
                distance.append((int) doubleDistance).append(mContext.getResources().getString(R.string.st_meter));
            }
        } else {
            distance.append(mContext.getResources().getString(R.string.distance_message_txt));
        }
        // 站点距离
        itemHolder.stationDistance.setText(distance);

        // Search and favourites always show the station item; only favourites touch activityName,
        // hiding it when the station has no activity name.
        if (fromType == FROM_TYPE_FIND_STATION) {
            itemHolder.stationItemLayout.setVisibility(View.VISIBLE);
        } else if (fromType == FROM_TYPE_STATION_FAV) {
            itemHolder.stationItemLayout.setVisibility(View.VISIBLE);
            String activityNameStr = stationDTO.getStationActivityName();

            if(!TextUtils.isEmpty(activityNameStr)) {
                itemHolder.activityName.setVisibility(View.VISIBLE);
                itemHolder.activityName.setText(activityNameStr);
            } else {
                itemHolder.activityName.setVisibility(View.GONE);
            }

        } else if (fromType == FROM_TYPE_STATION_HOME) {
            // In the nearby list the last position is replaced by the "more stations" view, so
            // that item's station details are hidden.
            if (position == getCount() - 1) {
                itemHolder.stationItemLayout.setVisibility(View.GONE);
                itemHolder.moreStationItemLayout.setVisibility(View.VISIBLE);
            } else {
                itemHolder.stationItemLayout.setVisibility(View.VISIBLE);
                itemHolder.moreStationItemLayout.setVisibility(View.GONE);
            }
        }

        // 站点服务标签
        itemHolder.tagsPanel.removeAllViews();

        // The panel was emptied just above because rows are recycled. Each service code is mapped
        // to display text, and codes that map to empty text add no tag.
        if(stationDTO.getStationServiceInfos() != null) {
            itemHolder.tagsPanel.setVisibility(View.VISIBLE);
            // Pickup and school-pickup tags share this flag so at most one of the two appears: for
            // codes mapping to pick service, school pick, then another service, only the first and
            // third produce tags.
            boolean isLadedPic = false;
            for (MBStationServiceDTO stationServiceDTO : stationDTO.getStationServiceInfos()) {
                String stationTag = StationServiceCodeEnum.getStationServiceByCode(stationServiceDTO.getServiceCode());
                if (!TextUtils.isEmpty(stationTag)) {
                    if(stationTag.equals(StationServiceCodeEnum.PICK_SERVICE.getValue())
                            || stationTag.equals(StationServiceCodeEnum.SCHOOL_PICK.getValue())) {
                        if(!isLadedPic) {
                            isLadedPic = true;
                        } else {
                            continue;
                        }
                    }
                    // Each tag is a white, 12sp, centred TextView on the tag background with a
                    // right margin and horizontal padding, built the same way as the flag-based
                    // tags below.
                    TextView tag = new TextView(mContext);
                    tag.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.st_service_tag_button));
                    tag.setTextColor(mContext.getResources().getColor(R.color.white));
                    tag.setTextSize(12.0f);
                    tag.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, mContext.getResources().getDimensionPixelSize(R.dimen.common_margin5), 0);
                    tag.setLayoutParams(layoutParams);
                    final int padding_h = mContext.getResources().getDimensionPixelSize(R.dimen.station_tag_ver_space);
                    tag.setPadding(padding_h, 0, padding_h, 0);
                    tag.setText(StationServiceCodeEnum.getStationServiceByCode(stationServiceDTO.getServiceCode()));
                    itemHolder.tagsPanel.addView(tag);
                }
            }
        }

        // Flag-based tags are appended after the service tags in this order: the no-hand express
        // flag, Alipay support, then the pickup description.
        if (stationDTO.isKuaidiNoHand()) {
            TextView tag = new TextView(mContext);
            tag.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.st_service_tag_button));
            tag.setTextColor(mContext.getResources().getColor(R.color.white));
            tag.setTextSize(12.0f);
            tag.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, mContext.getResources().getDimensionPixelSize(R.dimen.common_margin5), 0);
            tag.setLayoutParams(layoutParams);
            tag.setText(mContext.getResources().getString(R.string.station_tag_express_order_auto));
            final int padding_h = mContext.getResources().getDimensionPixelSize(R.dimen.station_tag_ver_space);
            tag.setPadding(padding_h, 0, padding_h, 0);
            itemHolder.tagsPanel.addView(tag);
        }

        if(stationDTO.isSupportAlipay()){
            TextView tag = new TextView(mContext);
            tag.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.st_service_tag_button));
            tag.setTextColor(mContext.getResources().getColor(R.color.white));
            tag.setTextSize(12.0f);
            tag.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, mContext.getResources().getDimensionPixelSize(R.dimen.common_margin5), 0);
            tag.setLayoutParams(layoutParams);
            tag.setText(mContext.getResources().getString(R.string.station_tag_alipay));
            final int padding_h = mContext.getResources().getDimensionPixelSize(R.dimen.station_tag_ver_space);
            tag.setPadding(padding_h, 0, padding_h, 0);
            itemHolder.tagsPanel.addView(tag);
        }

        // Driven by the adapter-wide setting, not by the station, so when enabled every row gets
        // this tag, each with its own station's getPickupServiceDesc text.
        if(isShowPickupService) {
            TextView tag = new TextView(mContext);
            tag.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.st_service_tag_button));
            tag.setTextColor(mContext.getResources().getColor(R.color.white));
            tag.setTextSize(12.0f);
            tag.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, mContext.getResources().getDimensionPixelSize(R.dimen.common_margin5), 0);
            tag.setLayoutParams(layoutParams);
            tag.setText(stationDTO.getPickupServiceDesc());
            final int padding_h = mContext.getResources().getDimensionPixelSize(R.dimen.station_tag_ver_space);
            tag.setPadding(padding_h, 0, padding_h, 0);
            itemHolder.tagsPanel.addView(tag);
            // Needed here as well because a station with a null service list skips the earlier
            // VISIBLE call.
            itemHolder.tagsPanel.setVisibility(View.VISIBLE);
        }

        // Rebinds the nav panel to this station so the shared listener acts on the row's current
        // station, not the one a recycled row showed before.
        itemHolder.stationNavPanel.setTag(stationDTO);

        return view;
    }

    /**
     * Read only while binding, so call it before the list is drawn, or refresh the list afterwards
     * for the change to show.
     */
    public void setShowPickup(boolean isPickup) {
        isShowPickupService = isPickup;
    }

}
