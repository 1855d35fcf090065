/*
 * Fetches a page of the user's packages across stations through PickupPackageBusiness. Before
 * handing the page to the view, it inserts an extra station entry at the front of the station
 * list. That entry has id 0 and its title comes from a string resource.
 */
package com.milavan.cainiaostation.activitys.presenter.impl;

import android.content.Context;

import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.view.IMyAllStationPickupView;
import com.milavan.cainiaostation.eventbus.event.MyStationPackageListEvent;
import com.milavan.cainiaostation.net.domain.StationDTO;
import com.milavan.cainiaostation.net.request.PickupPackageBusiness;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

import java.util.List;

public class StationPickupRequestPresentImpl extends BaseImpl{

    private Context context;
    private PickupPackageBusiness business;
    private IMyAllStationPickupView mView;

    public StationPickupRequestPresentImpl(Context context){
        business = new PickupPackageBusiness(context);
        this.context = context;
    }

    public void setView(IMyAllStationPickupView view){
        mView = view;
    }

    @Override
    protected void responseType() {

    }

    @Override
    public BaseMTopBusiness getBusiness() {
        return business;
    }

    public void getMyStationPackageList(long stationId,
                                        int orderType,
                                        int pageIndex,
                                        int pageSize){
        business.getMyStationPackageList(stationId, orderType, pageIndex, pageSize);
    }

    public void onEvent(MyStationPackageListEvent event){
        // The order page DTO and its station list must be non-null, and the list must accept add,
        // or this handler throws.
        List<StationDTO> myStationList = event.getOrderPageDTO().getStationList();
        // Prepend an "all stations" entry with id 0
        StationDTO mStationDTO = new StationDTO();
        mStationDTO.setStationId(0L);
        mStationDTO.setStationName(context.getResources().getString(R.string.st_pickup_package_title_txt));
        // The list is changed in place, so the event's own DTO carries the new entry. For example,
        // a list [A, B] becomes [entry 0, A, B] and the view receives three stations.
        myStationList.add(0, mStationDTO);
        event.getOrderPageDTO().setStationList(myStationList);
        mView.getAllMyStationPickupPackageList(event.getOrderPageDTO());
    }
}
