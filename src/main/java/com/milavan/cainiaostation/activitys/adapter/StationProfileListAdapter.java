/*
 * Binds a list of stations, each row showing a logo, a name, a formatted distance and either a
 * text message or a group of service tags. Each row's left block and distance text carry the row's
 * station as their view tag. Two shared click listeners read that tag, so they never need the
 * position. The left block opens the station profile by URI. The distance opens a map page built
 * from the station's coordinates and id, and it records a click statistic only when mFromType is
 * FROM_STATION_HOME.
 */
package com.milavan.cainiaostation.activitys.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.anyimageview.AnyImageView;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.adapter.base.IStationAdapterCallback;
import com.milavan.cainiaostation.activitys.adapter.base.StationEasyBaseAdapter;
import com.milavan.cainiaostation.net.domain.MBStationDTO;
import com.milavan.commonlibrary.router.Router;
import com.milavan.commonlibrary.router.biz.YzRouter;
import com.milavan.commonsharelibrary.etc.UrlEnvEnum;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.milavan.commonsharelibrary.utils.StationH5Util;
import com.milavan.commonsharelibrary.utils.SystemUtil;
import com.milavan.commonsharelibrary.utils.ToastUtil;
import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;
import com.milavan.commonsharelibrary.view.StationServiceTagGroupView;

import java.util.HashMap;
import java.util.Map;

public class StationProfileListAdapter extends StationEasyBaseAdapter<MBStationDTO> {

    //nearby_station  station
    public static final int FROM_STATION_HOME = 0;
    public static final int FROM_FIND_STATION = 1;
    /**
     * Holds one of the FROM_ constants and is read only by the distance click listener.
     */
    private int mFromType;
    private Context mContext;

    public StationProfileListAdapter(Context context, IStationAdapterCallback adapterCallback, int mFromType) {
        super(context, adapterCallback);
        this.mContext = context;
        this.mFromType = mFromType;
    }
    @Override
    protected View onBindItemViewHolder(int position, View convertView, ViewGroup parent) {
        HolderView holderView;
        if(convertView == null || !(convertView.getTag() instanceof HolderView)){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.st_nearby_station_item_layout, parent, false);
            holderView = new HolderView();
            holderView.logoMainLayout = (RelativeLayout) convertView.findViewById(R.id.rl_station_logo_main_layout);
            holderView.ivStationLogoView = (AnyImageView) convertView.findViewById(R.id.iv_staion_logo);
            holderView.tvStationNameView = (TextView) convertView.findViewById(R.id.tv_nearby_station_name);
            holderView.tvLocationDistanceView = (TextView) convertView.findViewById(R.id.tv_location_distance);
            holderView.lStationItemLeftLayout = (RelativeLayout) convertView.findViewById(R.id.l_station_item_left_layout);
            holderView.lStationBookmarkLayout = (StationServiceTagGroupView) convertView.findViewById(R.id.l_station_bookmark_layout);
            holderView.stationCententLayout = (LinearLayout) convertView.findViewById(R.id.l_station_centent_layout);
            holderView.tagContentView = (TextView) convertView.findViewById(R.id.tv_station_centent_message);

            convertView.setTag(holderView);
        }else{
            holderView = (HolderView) convertView.getTag();
        }
        // mList comes from the base class; position must be a valid index into it.
        MBStationDTO stationDTO = mList.get(position);
        String ivStationLogoViewUrl = stationDTO.getPicUrl();
        STImageLoaderSupport.getInstance().loadImage(holderView.ivStationLogoView,ivStationLogoViewUrl);
        // Tagging both clickable views with the station lets the shared listeners recover it on
        // click.
        holderView.lStationItemLeftLayout.setTag(stationDTO);
        holderView.tvLocationDistanceView.setTag(stationDTO);

        //设置驿站名称
        holderView.tvStationNameView.setText(stationDTO.getStationName());

        // The value is taken as meters, and zero or below falls through to the no-location
        // message.
        double distance = stationDTO.getDistance();
        if (distance > 0) {
            String leftStationDistance = "";
            if (distance >= 1000) {   //超过1000米，用公里表示
                // For example, 25,300 m gives about 25.3 km, which is truncated and shown as 25
                // plus the kilometer string. 150,000 m gives 150, which shows the fixed ">99km".
                // 2,500 m shows the full decimal value.
                double distance_km = SystemUtil.divideDouble(distance + "", 1000 + "");
                if (distance_km >= 100) {
                    leftStationDistance = ">99km";
                } else if (distance_km >= 10) {
                    leftStationDistance = (int) distance_km + mContext.getResources().getString(R.string.st_kilometer);
                } else {
                    leftStationDistance = distance_km + mContext.getResources().getString(R.string.st_kilometer);
                }
                holderView.tvLocationDistanceView.setText(leftStationDistance);
            } else {  //不满1000米，用米为单位表示
                // The int cast truncates, so 650.7 m is shown as 650 plus the meter string.
                leftStationDistance = ((int) distance + mContext.getResources().getString(R.string.st_meter));
                holderView.tvLocationDistanceView.setText(leftStationDistance);
            }
        } else {  //不能获取用户位置，所以无法算出距离
            holderView.tvLocationDistanceView.setText(mContext.getResources().getString(R.string.distance_message_txt));
        }

        // A notice takes priority over the activity description, and the service tags appear only
        // when both are empty.
        if(!TextUtils.isEmpty(stationDTO.getStationNotice())){
            holderView.lStationBookmarkLayout.setVisibility(View.GONE);
            holderView.stationCententLayout.setVisibility(View.VISIBLE);
            holderView.tagContentView.setText(stationDTO.getStationNotice());
        }else if(!TextUtils.isEmpty(stationDTO.getStationActivityDesc())){
            holderView.lStationBookmarkLayout.setVisibility(View.GONE);
            holderView.stationCententLayout.setVisibility(View.VISIBLE);
            holderView.tagContentView.setText(stationDTO.getStationActivityDesc());
        }else {
            //只展示4
            holderView.stationCententLayout.setVisibility(View.GONE);
            // This writes to the DTO held in mList, so collect service stays false on later binds
            // of the same station.
            if(stationDTO.isSendMailSupport() && stationDTO.isCollectService() && stationDTO.isSupportAlipay() && stationDTO.isKuaidiNoHand()){
                stationDTO.setCollectService(false);
            }
            holderView.lStationBookmarkLayout.setValue(stationDTO);
        }

        holderView.lStationItemLeftLayout.setOnClickListener(leftLayoutOnClickListener);
        holderView.tvLocationDistanceView.setOnClickListener(rightLayoutOnClickListener);

        return convertView;
    }

    /**
     * One listener instance is shared by every row's left block.
     */
    View.OnClickListener leftLayoutOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //跳详情页
            MBStationDTO stationDTO = (MBStationDTO) view.getTag();
            if (stationDTO != null) {
                // The station id is appended directly to the profile URI as a query parameter.
                Router.from(mContext).toUri("guoguo://go/stationProfile?stationId="+stationDTO.getStationId());
            } else {
                ToastUtil.show(mContext, "跳转失败，缺少关键参数!");
            }
        }
    };

    View.OnClickListener rightLayoutOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only the FROM_STATION_HOME origin records a statistic; the FROM_FIND_STATION branch
            // does nothing.
            if(mFromType == FROM_STATION_HOME){ //驿站附近地图点击
                MilavanStatistics.ctrlClick("station_map");
            }else if(FROM_FIND_STATION == mFromType){  //地图
            }
            //跳转到地图导航
            MBStationDTO stationDTO = (MBStationDTO) view.getTag();
            Map<String,Object> args = new HashMap<String,Object>();
            args.put("Lat", stationDTO.getLatitude());
            args.put("Lng", stationDTO.getLongitude());
            args.put("stationId", stationDTO.getStationId());
            String url = StationH5Util.getUrl(mContext, UrlEnvEnum.STATION_MAP_PAGE_URL,args);
            YzRouter.from(mContext).toUri(url);
        }
    };

    class HolderView{
        private RelativeLayout logoMainLayout;//LOGO布局
        private AnyImageView ivStationLogoView;//驿站logo
        private TextView tvStationNameView;//驿站名称布局
        private TextView tvLocationDistanceView;//距离布局（按钮）
        private RelativeLayout lStationItemLeftLayout;//左边布局
        private StationServiceTagGroupView lStationBookmarkLayout;//标签布局
        private LinearLayout stationCententLayout;//驿站标签布局
        private TextView tagContentView;//标签文本内容布局

        /**
         * The private constructor still lets the enclosing adapter create holders, because Java
         * grants an outer class access to its nested class's private members.
         */
        private HolderView() {}
    }
}
