/*
 * Sends two location-based requests through StationExclusiveBusiness: one for the city area code
 * and one for the page of exclusive stations near a latitude and longitude. The area-code reply is
 * stored in shared preferences rather than shown. The station page is passed to the view.
 */
package com.milavan.cainiaostation.activitys.presenter.impl;

import android.content.Context;

import com.milavan.cainiaostation.activitys.view.IStationExclusiveView;
import com.milavan.cainiaostation.eventbus.event.CityAreCodeEvent;
import com.milavan.cainiaostation.eventbus.event.StationExclusiveEvent;
import com.milavan.cainiaostation.net.domain.PageDTO;
import com.milavan.cainiaostation.net.request.StationExclusiveBusiness;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;

public class StationExclusiveRequestImpl extends BaseImpl {

    private Context context;
    private StationExclusiveBusiness business;
    private IStationExclusiveView view;

    public StationExclusiveRequestImpl(Context context){
        business = new StationExclusiveBusiness(context);
        this.context = context;
    }

    public void setView(IStationExclusiveView view){
        this.view = view;
    }

    @Override
    protected void responseType() {

    }

    @Override
    public BaseMTopBusiness getBusiness() {
        return business;
    }

    public void requestGetAreCode(double latitude,
                                  double longitude){
        business.requestAreCode(latitude, longitude);
    }

    public void getStationExclusiveRequest(double latitude,
                                           double longitude){
        business.getStationExclusiveRequest(latitude, longitude);
    }

    public void onEvent(CityAreCodeEvent event){
        // There is no empty or null check, so whatever the event carries replaces the stored area
        // code. StationHomeBasicPresentImpl instead keeps only non-empty codes, under its own key.
        String areCode = event.getAreCode();
        SharePreferenceHelper.getInstance(context).setAreaCode(areCode);
    }

    public void onEvent(StationExclusiveEvent event){
        // Null events are skipped, but a null page DTO is still forwarded.
        if (event != null){
            PageDTO pageDTO = event.getPageDTO();
            view.refPageStationExclusiveView(pageDTO);
        }
    }
}
