/*
 * Lists nearby stations in a ListView backed by CommunityStationProfileListAdapter, or shows an
 * empty layout from a ViewStub when there are none. Callers pass the station list to
 * updateNearByStationList, which either hands it to the adapter or switches to the empty layout.
 * setEmptyLayout and setEmptyLayoutGone toggle that layout, which is inflated on first use and
 * reused after that.
 */
package com.milavan.cainiaostation.engine.render.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.adapter.CommunityStationProfileListAdapter;
import com.milavan.cainiaostation.net.domain.MBStationDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近的站点view
 */
public class NearbyStationView extends LinearLayout {

    //附近的站点
    private List<MBStationDTO> nearbyStations = new ArrayList<>();
    private ListView stationListView;
    private CommunityStationProfileListAdapter communityStationProfileListAdapter;
    private ViewStub stub;
    /**
     * Stays null until the stub is first inflated.
     */
    private View emptyView;

    public NearbyStationView(Context context) {
        super(context);
        initView(context);
    }

    public NearbyStationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NearbyStationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NearbyStationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * The layout is inflated into this view. The adapter starts with null data and the
     * "FROM_STATION_HOME" source value.
     */
    private void initView(Context context) {
        View nearbyStationView = LayoutInflater.from(context).inflate(R.layout.st_nearby_station_layout,this);
        stationListView = (ListView)nearbyStationView.findViewById(R.id.st_nearby_station_list_view);
        stub = (ViewStub)nearbyStationView.findViewById(R.id.st_vs_empty_layout);
        communityStationProfileListAdapter = new CommunityStationProfileListAdapter(context,null,"FROM_STATION_HOME");
        stationListView.setAdapter(communityStationProfileListAdapter);
    }

    /**
     * A null list and an empty list both show the empty layout. A non-empty list replaces the
     * adapter's data, and the adapter's end flag is then set to true.
     */
    public void updateNearByStationList(List<MBStationDTO> nearbyStations){
        if(nearbyStations == null){
            setEmptyLayout();
        }else if(nearbyStations.size() == 0){
            setEmptyLayout();
        }else{
            communityStationProfileListAdapter.changeData(nearbyStations);
            communityStationProfileListAdapter.setIsEnd(true);
        }
    }

    /**
     * 显示空页面
     */
    public void setEmptyLayout() {
        // A ViewStub can be inflated only once, since inflation replaces the stub in its parent,
        // so later calls reuse the inflated view and only make it visible.
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView = stub.inflate();
        }
    }

    /**
     * 取消显示空页面
     */
    public void setEmptyLayoutGone() {
        // Does nothing if the empty layout was never inflated.
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }
}
