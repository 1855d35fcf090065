/*
 * Lists nearby stations as rows with a name and a distance text, and opens a map page for a
 * station when its distance area is tapped. Each bind sets the distance in one of three forms:
 * whole meters below 1000, kilometers from 1000 up with a ">99km" cap, or a fixed message when the
 * distance is zero or negative. The tap handler builds the page URL with StationH5Util from the
 * station id and routes to it through YzRouter.
 */
package com.milavan.cainiaostation.activitys.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.net.domain.MBStationDTO;
import com.milavan.commonlibrary.router.biz.YzRouter;
import com.milavan.commonsharelibrary.etc.UrlEnvEnum;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.milavan.commonsharelibrary.utils.StationH5Util;
import com.milavan.commonsharelibrary.utils.SystemUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityStationDetailAdapter extends BaseAdapter{

	private Context context;
	private List<MBStationDTO> allNearbyStationList;
	private LayoutInflater inflater;
	
	public CommunityStationDetailAdapter(Context context, List<MBStationDTO> allNearbyStationList){
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.allNearbyStationList = allNearbyStationList;
		
	}
	
	@Override
	public int getCount() {
		return allNearbyStationList.size();
	}

	@Override
	public Object getItem(int position) {
		return allNearbyStationList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final MBStationDTO mbStationDTO = allNearbyStationList.get(position);
				
		ItemHolder holder = null;
		// A holder is reused only when the recycled view's tag is an ItemHolder; otherwise a fresh
		// row is inflated and its children are looked up.
		if(convertView != null && convertView.getTag() instanceof ItemHolder){
			holder = (ItemHolder)convertView.getTag();
		}else{
			holder = new ItemHolder();
			convertView = inflater.inflate(R.layout.st_community_nearby_station_item_layout, parent, false);
			holder.nearbyStationNameView = (TextView) convertView.findViewById(R.id.st_detail_nearby_station_name_view);
			holder.nearbyDistanceView = (TextView) convertView.findViewById(R.id.st_community_nearby_distance_view);
			holder.distanceLayout = (LinearLayout)convertView.findViewById(R.id.st_detail_nearby_map_layout);
		}
		holder.nearbyStationNameView.setTag(mbStationDTO);
		final double distance = mbStationDTO.getDistance();
		String distanceStr = "";
		// The value ds comes from divideDouble applied to the distance and "1000" as strings. If
		// ds is 100 or more, the text is ">99km". From 10 up, only the integer part is kept, so
		// 15.3 shows as "15" plus the kilometer string. Below 10, ds is shown in full, so 2.5
		// shows as "2.5". Below 1000, the meters are cut to an int, so 850.7 shows as "850" plus
		// the meter string.
		if(distance > 0){
			//距离大于1000米，转化为多少KM
			if(distance >= 1000){
				double ds = SystemUtil.divideDouble(distance+"","1000");
				distanceStr = ds >= 100 ? ">99km"
						: (ds  >= 10 ? (int)ds + context.getResources().getString(R.string.st_kilometer)
						: ds  + context.getResources().getString(R.string.st_kilometer));
				holder.nearbyDistanceView.setText(distanceStr);
			}else{
				distanceStr = (int)distance + context.getResources().getString(R.string.st_meter);
				holder.nearbyDistanceView.setText(distanceStr);
			}
		}
		else{
			// Zero or a negative distance shows the fixed distance message string instead of a
			// number.
			holder.nearbyDistanceView.setText(context.getResources().getString(R.string.distance_message_txt));
		}
		// A null or empty name is shown as an empty string, so the row never keeps the name of an
		// earlier station.
		holder.nearbyStationNameView.setText(TextUtils.isEmpty(mbStationDTO.getStationName()) ? "": mbStationDTO.getStationName());
		// A new listener is created on every bind and captures this row's DTO, so a recycled row
		// opens the map for the station it shows now.
		holder.distanceLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Records the statistics spm value before building the URL and navigating.
				MilavanStatistics.updateSpmUrl("a312p.8275980.6.2");
				Map<String,Object> params = new HashMap<String, Object>();
				params.put("stationId", mbStationDTO.getStationId());
				String targetUrl = StationH5Util.getUrl(context, UrlEnvEnum.STATION_MAP_PAGE_URL,params);
				YzRouter.from(context)
						.toUri(targetUrl);
			}
		});
		return convertView;
	}

	class ItemHolder{
		TextView nearbyStationNameView;
		TextView nearbyDistanceView;
		LinearLayout distanceLayout;
	}

}
