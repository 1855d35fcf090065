package com.milavan.cainiaostation.view.business;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.adapter.HomeNearbyStationAdapter;
import com.milavan.cainiaostation.engine.render.view.NearbyStationList;
import com.milavan.cainiaostation.net.domain.MBStationDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近站点view
 */
public class HomeNearbyStationView extends LinearLayout{

    private Context context;
    private View nearbyStationView;
    private NearbyStationList nearbyStationListView;
    private HomeNearbyStationAdapter nearbyStationAdapter;
    private List<MBStationDTO> nearbyStations = new ArrayList<MBStationDTO>();

    /**
     * The list must be stored before initView, because initView hands it to the adapter. The
     * attribute constructors start with an empty list.
     */
    public HomeNearbyStationView(Context context, List<MBStationDTO> listData) {
        super(context);
        this.context = context;
        this.nearbyStations = listData;
        initView(context);
    }

    public HomeNearbyStationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public HomeNearbyStationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        nearbyStationView = inflater.inflate(R.layout.st_home_nearby_station_layout, this);
        nearbyStationListView = (NearbyStationList) nearbyStationView.findViewById(R.id.st_home_nearby_station_list_view);
        // The adapter keeps the list it receives here. Redraws through notifyDataSetChanged show
        // later changes to that same list.
        nearbyStationAdapter = new HomeNearbyStationAdapter(context, nearbyStations);
        nearbyStationListView.setAdapter(nearbyStationAdapter);
    }

    /**
     * Shows the given stations. The list is copied first, because the adapter clears the list it
     * holds before it adds the new rows, and that may be the same list.
     */
    public void setNearbyStationListView(List<MBStationDTO> mNearbyStationList) {
        nearbyStationAdapter.setNearbyStationsList(new ArrayList<MBStationDTO>(mNearbyStationList));
    }

    /**
     * Returned typed as ListView, though the field is a NearbyStationList.
     */
    public ListView getNearbyStationListView() {
        return nearbyStationListView;
    }
}
