/*
 * Finds stations near a position, the user's favourite stations and the area code of a position.
 * Each lookup is one request whose handler reposts the unwrapped model as an event on mEventBus.
 * The three request methods tag their requests with separate Constant request types and need no
 * call order. Replies with no data post nothing, and every error is wrapped in BaseErrorEvent and
 * reposted.
 */
package com.milavan.cainiaostation.net.request;

import android.content.Context;

import com.milavan.cainiaostation.etc.Constant;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.CityAreCodeEvent;
import com.milavan.cainiaostation.eventbus.event.MyCollectStationEvent;
import com.milavan.cainiaostation.eventbus.event.NearbyStationEvent;
import com.milavan.cainiaostation.net.domain.CollectStationDTO;
import com.milavan.cainiaostation.net.mtop.arecode.MtopMilavanStationAddressGetDivisionIdByXYRequest;
import com.milavan.cainiaostation.net.mtop.arecode.MtopMilavanStationAddressGetDivisionIdByXYResponse;
import com.milavan.cainiaostation.net.mtop.collect.MtopMilavanStationStationrelationGetUserCollectedStationRequest;
import com.milavan.cainiaostation.net.mtop.collect.MtopMilavanStationStationrelationGetUserCollectedStationResponse;
import com.milavan.cainiaostation.net.mtop.station.MtopMilavanStationStationmainGetMainPageDataRequest;
import com.milavan.cainiaostation.net.mtop.station.MtopMilavanStationStationmainGetMainPageDataResponse;
import com.milavan.cainiaostation.net.mtop.station.MtopMilavanStationStationmainGetMainPageDataResponseData;
import com.milavan.cainiaostation.net.param.NearbyStationInfo;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

import java.util.List;

public class NearbyStationBusiness extends BaseMTopBusiness {

    public NearbyStationBusiness(Context context) {
        super(false, true, new BaseBusinessListener(context));
    }

    public void requestNearbyStation(NearbyStationInfo stationInfo) {

        // Only latitude and longitude come from stationInfo. The rest is fixed: page 1, page size
        // 5, radius 2000, activities shown, and favourite, school-favourite and send data left
        // out, so every call asks for that same first page.
        MtopMilavanStationStationmainGetMainPageDataRequest request = new MtopMilavanStationStationmainGetMainPageDataRequest();
        request.setLatitude(stationInfo.getLatitude());
        request.setLongitude(stationInfo.getLongitude());
        request.setPageIndex(1L);
        request.setPageSize(5L);
        request.setRadius(2000L);
        request.setShowActivity(true);
        request.setWithCollect(false);
        request.setWithSchoolCollect(false);
        request.setWithSend(false);
        startRequest(request, MtopMilavanStationStationmainGetMainPageDataResponse.class, Constant.NEARBY_STATION_REQUEST_TYPE);
    }

    public void requestMyCollectStation(long lat,long lng){
        // Coordinates are taken as long here and set on the request unchanged. The reply's list of
        // CollectStationDTO is posted as MyCollectStationEvent.
        MtopMilavanStationStationrelationGetUserCollectedStationRequest request = new MtopMilavanStationStationrelationGetUserCollectedStationRequest();
        request.setLat(lat);
        request.setLng(lng);
        startRequest(request, MtopMilavanStationStationrelationGetUserCollectedStationResponse.class, Constant.MY_COLLECT_STATION_REQUEST_TYPE);
    }
    
    /**
     * 根据经纬度获取当前定位城市的区号
     * @param lat
     * @param lng
     */
    public void requestAreCode(double lat,double lng){
        // Longitude and latitude are set by name, so callers must keep the lat, lng argument
        // order.
        MtopMilavanStationAddressGetDivisionIdByXYRequest request = new MtopMilavanStationAddressGetDivisionIdByXYRequest();
        request.setLongitude(lng);
        request.setLatitude(lat);
        startRequest(request, MtopMilavanStationAddressGetDivisionIdByXYResponse.class, Constant.GET_CITY_ARE_CODE_TYPE);
    }

    /**
     * The same handling as in HomeMainBasicInformationBusiness: the model string of the reply is
     * posted as CityAreCodeEvent.
     */
    public void onEvent(MtopMilavanStationAddressGetDivisionIdByXYResponse response){
        if (response == null || !(response instanceof MtopMilavanStationAddressGetDivisionIdByXYResponse) || response.getData() == null) {
            return;
        }
        String areaCode = response.getData().getModel();
        CityAreCodeEvent event = new CityAreCodeEvent(areaCode);
        mEventBus.post(event);
    }

    
    public void onEvent(MtopMilavanStationStationrelationGetUserCollectedStationResponse response){
        if (response == null || !(response instanceof MtopMilavanStationStationrelationGetUserCollectedStationResponse) || response.getData() == null) {
            return;
        }

        // The list is not checked and may reach the event null or empty.
        List<CollectStationDTO> responseData = response.getData().getModel();
        MyCollectStationEvent event = new MyCollectStationEvent(responseData);
        mEventBus.post(event);
    }

    public void onEvent(MtopMilavanStationStationmainGetMainPageDataResponse response) {
        if (response == null || !(response instanceof MtopMilavanStationStationmainGetMainPageDataResponse) || response.getData() == null) {
            return;
        }

        // The model of the nearby-station reply is handed to NearbyStationEvent unchecked.
        MtopMilavanStationStationmainGetMainPageDataResponseData responseData = response.getData();
        NearbyStationEvent event = new NearbyStationEvent(responseData.getModel());
        mEventBus.post(event);
    }

    /**
     * Errors for any of the three request types are reposted without filtering.
     */
    public void onEvent(ErrorEvent errorEvent) {
        BaseErrorEvent event = new BaseErrorEvent(errorEvent);
        mEventBus.post(event);
    }
}
