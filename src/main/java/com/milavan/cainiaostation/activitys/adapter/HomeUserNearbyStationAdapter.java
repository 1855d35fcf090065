/*
 * Lists the user's nearby stations and marks the one whose id equals stationId with a visible
 * marker and the selected text color. setNearbyStationsList updates the selected id and refills
 * the held list in place, then tells the view to redraw. Each row shows the station name and a
 * distance: whole meters below 1000, kilometers from 1000 up with a ">99km" cap, or a fixed
 * message when the distance is zero or negative.
 */
package com.milavan.cainiaostation.activitys.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.net.domain.UseNearbyStationDTO;
import com.milavan.commonsharelibrary.utils.SystemUtil;

import java.util.ArrayList;

public class HomeUserNearbyStationAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Id of the station to highlight; each row's station id is compared with it on every bind.
	 */
	private long stationId;
	private ArrayList<UseNearbyStationDTO> nearbyStationsList;
	private LayoutInflater inflater;
	
	public HomeUserNearbyStationAdapter(Context context , ArrayList<UseNearbyStationDTO> stationList, long stationId){
		this.context = context;
		this.stationId = stationId;
		// Keeps the caller's list object. Because setNearbyStationsList clears and refills this
		// same object, the caller's list changes along with the adapter.
		this.nearbyStationsList = stationList;
		inflater = LayoutInflater.from(context);
 	}
	
	public void setNearbyStationsList(ArrayList<UseNearbyStationDTO> stationsList, long stationId){
		this.stationId = stationId;
		// Clears first and then copies. If the argument is the very list already held, clear
		// empties it before addAll runs, and the adapter ends up with no rows.
		this.nearbyStationsList.clear();
		this.nearbyStationsList.addAll(stationsList);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return nearbyStationsList.size();
	}

	@Override
	public Object getItem(int position) {
		return nearbyStationsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final UseNearbyStationDTO userNearbyStation = nearbyStationsList.get(position);
		ItemHolder itemHolder = null;
		// A holder is reused only when the recycled view's tag is an ItemHolder; otherwise a new
		// row is inflated and its children are looked up.
		if(convertView != null && convertView.getTag() instanceof ItemHolder){
			itemHolder = (ItemHolder)convertView.getTag();
		}else{
			itemHolder = new ItemHolder();
			convertView = inflater.inflate(R.layout.st_home_user_nearby_station_item_layout, parent, false);
			itemHolder.nearbyStationNameView = (TextView)convertView.findViewById(R.id.st_home_station_name_view);
			itemHolder.nearbyDistanceView = (TextView)convertView.findViewById(R.id.st_home_nearby_station_distance_view);
			itemHolder.userSelectImageView = (ImageView)convertView.findViewById(R.id.st_home_nearby_station_logo_view);
		}
		itemHolder.nearbyStationNameView.setTag(userNearbyStation);
		double distance = userNearbyStation.getDistance();
		String distanceStr = "";
		// Example: 850.7 shows "850" plus the meter string. 2500 gives ds 2.5 and shows "2.5" plus
		// the kilometer string. 15300 gives ds 15.3 and shows "15" plus the kilometer string. Any
		// ds of 100 or more shows ">99km".
		if(distance > 0){
			//距离大于1000米，转化为多少KM
			if(distance >= 1000){
				double ds = SystemUtil.divideDouble(distance+"","1000");
				distanceStr = ds >= 100 ? ">99km"
						: (ds  >= 10 ? (int)ds + context.getResources().getString(R.string.st_kilometer)
						: ds + context.getResources().getString(R.string.st_kilometer));
				itemHolder.nearbyDistanceView.setText(distanceStr);
			}else{
				distanceStr = (int)distance + context.getResources().getString(R.string.st_meter);
				itemHolder.nearbyDistanceView.setText(distanceStr);
			}
		}
		else{
			itemHolder.nearbyDistanceView.setText(context.getResources().getString(R.string.distance_message_txt));
		}
		// A null or empty name becomes an empty string, so the row never shows the name of an
		// earlier station.
		itemHolder.nearbyStationNameView.setText(TextUtils.isEmpty(userNearbyStation.getStationName()) ? "": userNearbyStation.getStationName());
		
		// The marker and the colors are set in both branches on each bind, since a recycled row
		// may hold the other state. INVISIBLE, not GONE, keeps the marker's space, so text lines
		// up across rows.
		if(userNearbyStation.getStationId() == stationId){
			itemHolder.userSelectImageView.setVisibility(View.VISIBLE);
			itemHolder.nearbyStationNameView.setTextColor(context.getResources().getColor(R.color.st_evaluation_tag_select_color));
			itemHolder.nearbyDistanceView.setTextColor(context.getResources().getColor(R.color.st_evaluation_tag_select_color));
		}else{
			itemHolder.userSelectImageView.setVisibility(View.INVISIBLE);
			itemHolder.nearbyStationNameView.setTextColor(context.getResources().getColor(R.color.st_home_evaluation_content_txt_color));
			itemHolder.nearbyDistanceView.setTextColor(context.getResources().getColor(R.color.st_home_evaluation_content_txt_color));
		}
		return convertView;
	}

	class ItemHolder{
		TextView nearbyStationNameView;
		TextView nearbyDistanceView;
		ImageView userSelectImageView;
	}
}
