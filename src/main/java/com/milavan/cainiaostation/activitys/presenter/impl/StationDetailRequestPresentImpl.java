/*
 * Presenter for the station detail screen that forwards four requests to StationDetailBusiness:
 * base station data, extra profile data for a location, and creating or deleting a user collect.
 * Each reply arrives as an EventBus event whose payload goes straight to the matching view refresh
 * method. No error event is handled here, and setView must be called before any reply arrives.
 */
package com.milavan.cainiaostation.activitys.presenter.impl;

import android.content.Context;

import com.milavan.cainiaostation.activitys.view.IStationDetailMessageView;
import com.milavan.cainiaostation.eventbus.event.CreateUserCollectEvent;
import com.milavan.cainiaostation.eventbus.event.DeleteUserCollectEvent;
import com.milavan.cainiaostation.eventbus.event.StationBaseEvent;
import com.milavan.cainiaostation.eventbus.event.StationProfileExtraDataEvent;
import com.milavan.cainiaostation.net.domain.StationBaseDTO;
import com.milavan.cainiaostation.net.domain.StationProfileExtraDataDTO;
import com.milavan.cainiaostation.net.request.StationDetailBusiness;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

public class StationDetailRequestPresentImpl extends BaseImpl {

    private Context context;
    private StationDetailBusiness business;
    private IStationDetailMessageView mView;
    public StationDetailRequestPresentImpl(Context context){
        business = new StationDetailBusiness(context);
        this.context = context;
    }

    public void setView(IStationDetailMessageView view){
        this.mView = view;
    }

    @Override
    protected void responseType() {

    }

    @Override
    public BaseMTopBusiness getBusiness() {
        return business;
    }

    public void getStationBaseMessage(long stationId){
        business.getBaseStation(stationId);
    }

    public void getStationProfileExtraData(long stationId,
                                           double latitude,
                                           double longitude){
        business.getStationDetailExtraData(stationId, latitude, longitude);
    }

    public void createUserCollect(long stationId){
        business.createUserCollect(stationId);
    }

    /**
     * Takes the relation id, not the station id; that id is the one CreateUserCollectEvent passes
     * to refCreateUserCollect.
     */
    public void deleteUserCollect(long relationId){
        business.deleteUserCollect(relationId);
    }

    public void onEvent(CreateUserCollectEvent event){
        mView.refCreateUserCollect(event.getRelationId());
    }

    public void onEvent(DeleteUserCollectEvent event){
        // Only the success flag reaches the view on delete.
        mView.refDeleteUserCollect(event.isSuccess());
    }

    public void onEvent(StationBaseEvent event){
        // A null event is skipped, but a null DTO inside a non-null event is still passed to the
        // view, so the view must cope with it. The profile handler below does the same.
        if (event != null){
            StationBaseDTO baseDTO = event.getBaseDTO();
            mView.refStationBaseMessage(baseDTO);
        }
    }

    public void onEvent(StationProfileExtraDataEvent event){
        if (event != null){
            StationProfileExtraDataDTO extraDataDTO = event.getProfileExtraDataDTO();
            mView.refStationProfileExtraData(extraDataDTO);
        }
    }
}
