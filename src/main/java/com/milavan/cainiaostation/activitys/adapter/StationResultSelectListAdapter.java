/*
 * Binds station records into selectable list rows and handles the row clicks itself.
 * onBindItemViewHolder reuses an ItemHolder cached in the view tag and shows the selected state
 * through the picture background. On every bind it re-tags three clickable areas: the nav panel
 * and the details area carry the station, and the picture area carries the row position. onClick
 * dispatches on view id: details and nav open pages through StationH5Util, and a picture click
 * passes the position and the adapter's list to the IRefOnItemClick callback. Tags are drawn by
 * SentPackageTagGroupView from the whole station.
 */
package com.milavan.cainiaostation.activitys.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.adapter.base.IStationAdapterCallback;
import com.milavan.cainiaostation.activitys.adapter.base.StationEasyBaseAdapter;
import com.milavan.cainiaostation.net.domain.MBStationDTO;
import com.milavan.commonlibrary.view.SentPackageTagGroupView;
import com.milavan.commonsharelibrary.etc.UrlEnvEnum;
import com.milavan.commonsharelibrary.utils.StationH5Util;
import com.milavan.commonsharelibrary.utils.SystemUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the click listener for row areas, so onClick must handle every id that
 * binding wires to this adapter.
 */
public class StationResultSelectListAdapter extends StationEasyBaseAdapter<MBStationDTO> implements View.OnClickListener {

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
     * When null, the nav panel falls back to this adapter's own onClick, which opens the map page.
     */
    private final View.OnClickListener mNavClickListener;

    /**
     * Receives picture-area clicks; when null, those clicks do nothing.
     */
    public IRefOnItemClick refOnItemClick;

    /**
     * View holder kept in the row's tag so the views are looked up only when a row is first
     * inflated.
     */
    class ItemHolder {

        TextView stationName;// 站点名称

        TextView stationDistance;// 站点距离

        TextView activityName;// 站点活动名称

        ImageView stationPic;// 站点图片

        SentPackageTagGroupView tagsPanel;

        View stationItemLayout;// 站点条目布局（查询有值。收藏，热点站点有值）

        View moreStationItemLayout;// 更多站点试图（附近有值）

        View stationNavPanel;// 导航按钮

        View stationPicLayout;// 站点图片布局

        View stationResultLinearLayout;
    }

    /**
     * This constructor leaves refOnItemClick null; set the public field later or use the
     * five-argument form to receive picture clicks.
     */
    public StationResultSelectListAdapter(Context context, int fromType, View.OnClickListener navClickListener, IStationAdapterCallback stationResultCallback) {
        super(context, stationResultCallback);
        this.fromType = fromType;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        mNavClickListener = navClickListener;
    }

    public StationResultSelectListAdapter(Context context, int fromType, View.OnClickListener navClickListener, IStationAdapterCallback stationResultCallback, IRefOnItemClick refOnItemClick) {
        super(context, stationResultCallback);
        this.fromType = fromType;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        mNavClickListener = navClickListener;
        this.refOnItemClick = refOnItemClick;
    }

    public StationResultSelectListAdapter(Context context, int fromType, IStationAdapterCallback stationResultCallback) {
        this(context, fromType, null, stationResultCallback);
    }

    public StationResultSelectListAdapter(Context context, int fromType, IStationAdapterCallback stationResultCallback, IRefOnItemClick refOnItemClick) {
        this(context, fromType, null, stationResultCallback, refOnItemClick);
    }

    @Override
    public View onBindItemViewHolder(final int position, View view, ViewGroup viewGroup) {
        ItemHolder itemHolder = null;
        final MBStationDTO stationDTO = getItem(position);

        if (view != null && view.getTag() instanceof ItemHolder) {
            itemHolder = (ItemHolder) view.getTag();
        } else {
            view = mInflater.inflate(R.layout.st_station_result_select_list_item, viewGroup, false);
            itemHolder = new ItemHolder();
            itemHolder.stationName = (TextView) view.findViewById(R.id.station_result_station_name_text_view);
            itemHolder.stationDistance = (TextView) view.findViewById(R.id.station_result_station_distance_text_view);
            itemHolder.activityName = (TextView) view.findViewById(R.id.station_activity_name_tv);
            itemHolder.stationPic = (ImageView) view.findViewById(R.id.station_result_pic_image_view);
            itemHolder.tagsPanel = (SentPackageTagGroupView) view.findViewById(R.id.st_station_result_tags_layout);
            itemHolder.stationItemLayout = view.findViewById(R.id.station_item_layout);
            itemHolder.moreStationItemLayout = view.findViewById(R.id.more_station_item_layout);
            itemHolder.stationNavPanel = view.findViewById(R.id.station_result_item_nav_panel);
            itemHolder.stationPicLayout = view.findViewById(R.id.station_pic_layout);
            itemHolder.stationResultLinearLayout = view.findViewById(R.id.station_result_linear_layout);
            view.setTag(itemHolder);
        }

        //选中效果
        if (stationDTO.isSelect()) {
            // Selection is shown only through this background, so a change to the station's
            // isSelect flag appears only after the list rebinds.
            itemHolder.stationPic.setBackgroundResource(R.drawable.st_staion_choose_click_icon);
        } else {
            itemHolder.stationPic.setBackgroundResource(R.drawable.st_staion_choose_normal_icon);
        }

        // 导航点击事件
        itemHolder.stationNavPanel.setTag(stationDTO);
        // Listeners and tags are set on every bind because each tag identifies this row's station
        // or position, and rows are recycled.
        itemHolder.stationNavPanel.setOnClickListener(mNavClickListener != null ? mNavClickListener : this);
        // 站点详情点击事件
        itemHolder.stationResultLinearLayout.setTag(stationDTO);
        itemHolder.stationResultLinearLayout.setOnClickListener(this);
        //图标点击
        itemHolder.stationPicLayout.setTag(Integer.valueOf(position));
        // The position is boxed as an Integer so onClick can unbox it; the other two areas carry
        // the station object instead.
        itemHolder.stationPicLayout.setOnClickListener(this);

        // A null name is shown as empty text, clearing a recycled row's previous name.
        String name = "";
        if (stationDTO.getStationName() != null) {
            name = stationDTO.getStationName();
        }
        // 站点名称
        itemHolder.stationName.setText(name);

        StringBuilder distance = new StringBuilder();
        double doubleDistance = stationDTO.getDistance();
        // Same rule as the plain result list: 1500 becomes divideDouble("1500.0", "1000") plus the
        // kilometre string, 820.4 shows 820 with the metre string, and zero or below shows the
        // placeholder text.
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

        // Search and favourites always show the station item; only favourites set or hide
        // activityName.
        if (fromType == FROM_TYPE_FIND_STATION) {
            itemHolder.stationItemLayout.setVisibility(View.VISIBLE);
        } else if (fromType == FROM_TYPE_STATION_FAV) {
            itemHolder.stationItemLayout.setVisibility(View.VISIBLE);
            String activityNameStr = stationDTO.getStationActivityName();

            if (!TextUtils.isEmpty(activityNameStr)) {
                itemHolder.activityName.setVisibility(View.VISIBLE);
                itemHolder.activityName.setText(activityNameStr);
            } else {
                itemHolder.activityName.setVisibility(View.GONE);
            }

        } else if (fromType == FROM_TYPE_STATION_HOME) {
            // In the nearby list the final position is replaced by the "more stations" view,
            // hiding that item's station details.
            if (position == getCount() - 1) {
                itemHolder.stationItemLayout.setVisibility(View.GONE);
                itemHolder.moreStationItemLayout.setVisibility(View.VISIBLE);
            } else {
                itemHolder.stationItemLayout.setVisibility(View.VISIBLE);
                itemHolder.moreStationItemLayout.setVisibility(View.GONE);
            }
        }


        itemHolder.stationNavPanel.setTag(stationDTO);

        // Tag rendering is handed to SentPackageTagGroupView with the whole station rather than
        // built here.
        itemHolder.tagsPanel.setValue(stationDTO);

        return view;
    }

    public void setShowPickup(boolean isPickup) {
        isShowPickupService = isPickup;
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id, so these ids must match the views that binding gives this adapter
        // as listener.
        int id = view.getId();
        if (id == R.id.station_result_linear_layout) {
            MBStationDTO stationInfo = (MBStationDTO) view.getTag();
            // 跳转到站点详情
            StationH5Util.getUrl(mContext, UrlEnvEnum.STATION_DETAIL_URL, "stationId", Long.valueOf(stationInfo.getStationId()));
        } else if (id == R.id.station_result_item_nav_panel) {
            // Reached only when no external nav listener was supplied; the station's latitude,
            // longitude and id become the map page parameters.
            MBStationDTO navInfo = (MBStationDTO) view.getTag();
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("Lat", navInfo.getLatitude());
            params.put("Lng", navInfo.getLongitude());
            params.put("stationId", navInfo.getStationId());
            // 跳转到地图页
            StationH5Util.getUrl(mContext, UrlEnvEnum.STATION_MAP_PAGE_URL, params);
        } else if (id == R.id.station_pic_layout) {
            // The tag is the boxed position set during binding; the callback receives it together
            // with the adapter's list mList.
            int pos = (int) view.getTag();
            if (refOnItemClick != null) {
                refOnItemClick.refOnItemSelectClick(pos, mList);
            }
        }
    }

    /**
     * Callback for picture-area clicks, given the clicked position and the adapter's current list.
     */
    public interface IRefOnItemClick {
        void refOnItemSelectClick(int position, List<MBStationDTO> mData);
    }
}
