/*
 * Binds station rows for a StationEasyBaseAdapter from mList, each with a logo, a name, a distance
 * and one of three content areas: a notice, an activity description or a service tag group. Two
 * listeners are shared by all rows. The left area opens the station profile, and the distance text
 * opens the station map. Each listener finds its station through the view tag set during binding,
 * so the tag must be set before any tap can arrive. Both listeners report the spm value given to
 * the constructor to MilavanStatistics.
 */
package com.milavan.cainiaostation.activitys.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import com.milavan.commonlibrary.router.biz.YzRouter;
import com.milavan.commonsharelibrary.etc.UrlEnvEnum;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.milavan.commonsharelibrary.utils.StationH5Util;
import com.milavan.commonsharelibrary.utils.SystemUtil;
import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;
import com.milavan.commonsharelibrary.view.StationServiceTagGroupView;

import java.util.HashMap;
import java.util.Map;

public class CommunityStationProfileListAdapter extends StationEasyBaseAdapter<MBStationDTO> {

	public static final int FROM_FIND_STATION = 1;
	public static final int FROM_STATION_HOME = 0;

	private Context mContext;
	private String utSpmParam;

	/**
	 * The caller must pass at least one spm value, since element 0 is read directly; any extra
	 * values are ignored.
	 */
	public CommunityStationProfileListAdapter(Context context, IStationAdapterCallback adpter, String... spmParam) {
		super(context, adpter);
		mContext = context;
		utSpmParam = spmParam[0];
	}

	@Override
	protected View onBindItemViewHolder(int position, View convertView, ViewGroup parent) {
		HolderView holder = null;
		// Reuses the holder when the recycled view carries a HolderView tag; otherwise it inflates
		// the row, looks up the children and stores the new holder as the tag.
		if(convertView != null && convertView.getTag() instanceof HolderView){
			holder = (HolderView)convertView.getTag();
		}else{
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.st_community_mainpage_nearby_station_item_layout, parent, false);
			holder = new HolderView();
			holder.logoMainLayout = (RelativeLayout) convertView.findViewById(R.id.rl_station_logo_main_layout);
			holder.ivStationLogoView = (AnyImageView) convertView.findViewById(R.id.iv_staion_logo);
			holder.tvStationNameView = (TextView) convertView.findViewById(R.id.tv_nearby_station_name);
			holder.tvLocationDistanceView = (TextView) convertView.findViewById(R.id.tv_location_distance);
			holder.lStationItemLeftLayout = (RelativeLayout) convertView.findViewById(R.id.l_station_item_left_layout);
			holder.lStationBookmarkLayout = (StationServiceTagGroupView) convertView.findViewById(R.id.l_station_bookmark_layout);
			holder.stationCententLayout = (LinearLayout) convertView.findViewById(R.id.l_station_centent_layout);
			holder.tagContentView = (TextView) convertView.findViewById(R.id.tv_station_centent_message);
			convertView.setTag(holder);
		}
		
		MBStationDTO dto = mList.get(position);
		STImageLoaderSupport.getInstance().loadImage(holder.ivStationLogoView, dto.getPicUrl());
		// Both clickable views carry the DTO, because the shared listeners have no other way to
		// know which station was tapped.
		holder.lStationItemLeftLayout.setTag(dto);
		holder.tvLocationDistanceView.setTag(dto);
		holder.tvStationNameView.setText(dto.getStationName());
		
		double distance = dto.getDistance();
		String distanceStr = "";
		// Same distance rules as the other station lists: whole meters below 1000, kilometers from
		// 1000 up (integer from 10 km, ">99km" from 100 km), and the fixed message for zero or
		// negative.
		if(distance > 0){
			//距离大于1000米，转化为多少KM
			if(distance >= 1000){
				double ds = SystemUtil.divideDouble(distance+"","1000");
				distanceStr = ds >= 100 ? ">99km"
						: (ds  >= 10 ? (int)ds + mContext.getResources().getString(R.string.st_kilometer)
						: ds + mContext.getResources().getString(R.string.st_kilometer));
				holder.tvLocationDistanceView.setText(distanceStr);
			}else{
				distanceStr = (int)distance + mContext.getResources().getString(R.string.st_meter);
				holder.tvLocationDistanceView.setText(distanceStr);
			}
		}
		else{
			holder.tvLocationDistanceView.setText(mContext.getResources().getString(R.string.distance_message_txt));
		}

		// The notice wins over the activity description, and both win over the tag group. The
		// content text view is shown or hidden on each bind, so a recycled row does not keep old
		// text.
		if (!TextUtils.isEmpty(dto.getStationNotice())) {
			//显示特殊公告
			holder.lStationBookmarkLayout.setVisibility(View.GONE);
			holder.stationCententLayout.setVisibility(View.VISIBLE);
			holder.tagContentView.setText(dto.getStationNotice());
		} else if (!TextUtils.isEmpty(dto.getStationActivityDesc())) {
			//显示优惠活动
			holder.lStationBookmarkLayout.setVisibility(View.GONE);
			holder.stationCententLayout.setVisibility(View.VISIBLE);
			holder.tagContentView.setText(dto.getStationActivityDesc());
		} else {
			holder.stationCententLayout.setVisibility(View.GONE);
			//四项服务都支持时不显示代收标签
			if (dto.isSendMailSupport() && dto.isCollectService() && dto.isSupportAlipay() && dto.isKuaidiNoHand()) {
				dto.setCollectService(false);
			}
			holder.lStationBookmarkLayout.setValue(dto);
		}
		
		// The same two listener instances are set on every row; they tell rows apart only by the
		// tag on the tapped view.
		holder.lStationItemLeftLayout.setOnClickListener(leftLayoutOnClickListener);
		holder.tvLocationDistanceView.setOnClickListener(rightLayoutOnClickListener);
		
		return convertView;
	}

	View.OnClickListener leftLayoutOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			MBStationDTO mPickDirectoryItem = (MBStationDTO) v.getTag();
			MilavanStatistics.updateSpmUrl(utSpmParam);
			// Reads is_student from the "userdata" preferences, which defaults to false when the
			// key is absent.
			SharedPreferences sf = mContext.getSharedPreferences("userdata", Context.MODE_APPEND);
			boolean isstudent = sf.getBoolean("is_student",false);
			if (isstudent){
				// Students go to the H5 detail URL with the station id. Everyone else goes to the
				// native profile route, with stationId passed as a long in a Bundle.
				String stationDetailUrl = StationH5Util.getUrl(mContext, UrlEnvEnum.STATION_DETAIL_URL,
						"stationId", Long.valueOf(mPickDirectoryItem.getStationId()));
				YzRouter.from(mContext)
						.toUri(stationDetailUrl);
			} else {
				Bundle bundle = new Bundle();
				bundle.putLong("stationId", mPickDirectoryItem.getStationId());
				YzRouter.from(mContext)
						.withExtras(bundle)
						.toUri("http://milavan.com/station/stationProfile");
			}
		}
	};
	
	View.OnClickListener rightLayoutOnClickListener = new View.OnClickListener() {		
		@Override
		public void onClick(View v) {
			// Logs the tap with ctrlClick, then builds the map page URL from the keys Lat, Lng and
			// stationId taken from the tapped row's DTO.
			MilavanStatistics.ctrlClick(utSpmParam);
			MBStationDTO stationDTO = (MBStationDTO)v.getTag();
			Map<String,Object> params = new HashMap<String, Object>();
			params.put("Lat", stationDTO.getLatitude());
			params.put("Lng", stationDTO.getLongitude());
			params.put("stationId", stationDTO.getStationId());
			String stationDetailUrl = StationH5Util.getUrl(mContext, UrlEnvEnum.STATION_MAP_PAGE_URL, params);
			YzRouter.from(mContext)
					.toUri(stationDetailUrl);
		}
	};

	class HolderView {
		private RelativeLayout logoMainLayout;
		private AnyImageView ivStationLogoView;
		private TextView tvStationNameView;
		private TextView tvLocationDistanceView;
		private RelativeLayout lStationItemLeftLayout;
		private StationServiceTagGroupView lStationBookmarkLayout;
		private LinearLayout stationCententLayout;
		private TextView tagContentView;
	}

}
