/*
 * Loads the station home screen's basic information and, in the same call, requests the city area
 * code for the same coordinates. The view gets the basic-information reply. A null DTO and a
 * BaseErrorEvent of the home basic type are both reported to the view as an error. The area-code
 * reply is cached in the GuoGuo shared preferences instead of being shown.
 */
package com.milavan.cainiaostation.activitys.presenter.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.milavan.cainiaostation.activitys.view.IStationHomeBasicView;
import com.milavan.cainiaostation.etc.Constant;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.CityAreCodeEvent;
import com.milavan.cainiaostation.eventbus.event.HomeBasicStationInfoEvent;
import com.milavan.cainiaostation.net.request.HomeMainBasicInformationBusiness;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;

public class StationHomeBasicPresentImpl extends BaseImpl {
    private HomeMainBasicInformationBusiness business;
    private Context context;
    private IStationHomeBasicView homeMainView;

    public StationHomeBasicPresentImpl(Context context) {
        this.context = context;
        business = new HomeMainBasicInformationBusiness(context);
    }

    @Override
    protected void responseType() {

    }

    @Override
    public BaseMTopBusiness getBusiness() {
        return business;
    }
    public void setView(IStationHomeBasicView view) {
        this.homeMainView = view;
    }

    public void getHomeMainBasicInformation(double latitude,double longitude,long stationID,boolean needChange){
        // Each call sends two requests, and separate events answer them; nothing here orders their
        // replies.
        business.getHomeMainBasicInformation(latitude, longitude, stationID,needChange);
        requestAreCode(latitude,longitude);
    }

    private void requestAreCode(double latitude,
                                double longitude) {
        business.requestAreCode(latitude, longitude);
    }
    public void onEvent(HomeBasicStationInfoEvent event) {
        if (event!=null&&event.getHomeBasicStationInfoDTO()!=null){
            homeMainView.getHomeMainBasicInformation(event.getHomeBasicStationInfoDTO());
        }else{
            homeMainView.getHomeMainBasicInformationError();
        }
    }
    public void onEvent(CityAreCodeEvent event){
        // Empty or null codes are dropped, so a failed lookup never overwrites the last cached
        // code.
        if (!TextUtils.isEmpty(event.getAreCode())) {
            String cacheKey = "cached_area_code";
            SharePreferenceHelper.getInstance(context);
            SharedPreferences areaCodeCache
                    = SharePreferenceHelper.getGuoGuoSharedPreferences(context);
            // apply writes asynchronously, so the call returns before the value reaches disk.
            areaCodeCache.edit().putString(cacheKey, event.getAreCode()).apply();
        }
    }
    public void onEvent(BaseErrorEvent event) {
        // 90015: request type of the home basic information
        if (event!=null&&event.getErrorEvent()!=null&&event.getErrorEvent().getRequestType()==Constant.STATION_HOME_BASIC_TYPE){
            homeMainView.getHomeMainBasicInformationError();
        }
    }

}
