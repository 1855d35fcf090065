/*
 * Shows nearby stations as rows of name and distance, turning the raw distance number into short
 * text. Distances under 1000 use the metre string, larger ones use the kilometre string, and
 * anything of 100 or more kilometres is capped at ">99km". A distance of zero or less shows a
 * fixed message instead. The adapter keeps the list passed to its constructor and refills that
 * same list on updates.
 */
package com.milavan.cainiaostation.activitys.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.net.domain.MBStationDTO;
import com.milavan.commonsharelibrary.utils.SystemUtil;

import java.util.List;

/**
 * 用于主页的附近站点类型数据
 */

public class HomeNearbyStationAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<MBStationDTO> nearbyStationsList;

    /**
     * The list reference is kept, not copied, so changes to it, including those made by
     * setNearbyStationsList, are shared with the caller.
     */
    public HomeNearbyStationAdapter(Context context, List<MBStationDTO> nearbyStationsList){

        this.context = context;
        this.nearbyStationsList = nearbyStationsList;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Empties the held list, copies in the new entries, then tells the view to redraw.
     */
    public void setNearbyStationsList(List<MBStationDTO> nearbyStationsLists){
        this.nearbyStationsList.clear();
        this.nearbyStationsList.addAll(nearbyStationsLists);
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
    public View getView(int position, View convertView, ViewGroup parent) {

        MBStationDTO mbStationDTO = nearbyStationsList.get(position);
        ItemHolder itemHolder;
        if(convertView != null && convertView.getTag() instanceof ItemHolder){

            itemHolder = (ItemHolder) convertView.getTag();
        }else {

            itemHolder = new ItemHolder();
            convertView = inflater.inflate(R.layout.st_home_nearby_station_item_layout,parent,false);
            itemHolder.nearbyStationNameView = (TextView) convertView.findViewById(R.id.st_home_station_name_view);
            itemHolder.nearbyDistanceView = (TextView) convertView.findViewById(R.id.st_home_nearby_station_distance_view);
            convertView.setTag(itemHolder);

        }

        // The name view carries its row's station as its tag; it is rewritten on every bind, so a
        // recycled row never keeps a stale station.
        itemHolder.nearbyStationNameView.setTag(mbStationDTO);

        double distance = mbStationDTO.getDistance();

        // Zero or negative distance is treated as unknown and shows distance_message_txt.
        if(distance > 0){

            if(distance >= 1000){

                // The distance goes to divideDouble as text, e.g. 23456.0 becomes "23456.0" and is
                // divided by "1000".
                String distanceString = "" + distance;
                double distanceDouble = SystemUtil.divideDouble(distanceString,"1000");

                String distances = "";

                // With 150000 the quotient is 150, so ">99km"; with 23456 it is about 23.456,
                // which is 10 or more, so it is truncated to 23 plus the kilometre string.
                if(distanceDouble >= 100){

                    distances = ">99km";

                }else if(distanceDouble >= 10){
                    //取整
                    distances = (((int)distanceDouble) + context.getResources().getString(R.string.st_kilometer));

                }else {

                    // Below 10 km the quotient is printed as Java prints a double, with the
                    // kilometre string appended.
                    distances = distanceDouble + context.getResources().getString(R.string.st_kilometer);

                }

                itemHolder.nearbyDistanceView.setText(distances);

            }else {

                // 取站点距离的整数部分
                int newDistance = (int) distance;

                String distances = newDistance + context.getResources().getString(R.string.st_meter);
                itemHolder.nearbyDistanceView.setText(distances);
            }
        }else {

            itemHolder.nearbyDistanceView.setText(context.getResources().getString(R.string.distance_message_txt));

        }

        // A missing name shows as blank so a recycled row drops the old text.
        String stationName = TextUtils.isEmpty(mbStationDTO.getStationName()) ?"":mbStationDTO.getStationName();
        itemHolder.nearbyStationNameView.setText(stationName);

        return convertView;
    }

    class ItemHolder{

        TextView nearbyStationNameView;
        TextView nearbyDistanceView;
    }
}
