/*
 * Loads the school station main data for a location through StationSchoolMainBusiness and caches
 * each non-null result as JSON. It reports success or failure to the view given at construction or
 * through setView. Failure is reported only from a BaseErrorEvent whose request type is the school
 * main data type. destoryView drops the view reference.
 */
package com.milavan.cainiaostation.activitys.presenter.impl;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.milavan.cainiaostation.activitys.view.IStationSchoolMainView;
import com.milavan.cainiaostation.etc.Constant;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.StationSchoolMainEvent;
import com.milavan.cainiaostation.net.domain.StationShcoolMainDTO;
import com.milavan.cainiaostation.net.request.StationSchoolMainBusiness;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;

import unnamed.UserUtils;

/**
 * 校园驿站页面数据
 */
public class StationSchoolMainDataPresentImpl extends BaseImpl {

    private Context context;
    private StationSchoolMainBusiness business;
    private IStationSchoolMainView mView;

    public StationSchoolMainDataPresentImpl(Context context, IStationSchoolMainView view) {
        this.context = context;
        mView = view;
        business = new StationSchoolMainBusiness(context);
    }

    @Override
    protected void responseType() {

    }

    @Override
    public BaseMTopBusiness getBusiness() {
        return business;
    }

    public void setView(IStationSchoolMainView view) {
        mView = view;
    }

    public void requestSchoolMainData(double latitude,double longitude ){
        business.requestSchoolMainData(latitude,longitude);
    }



    public void onEvent(StationSchoolMainEvent event) {
        StationShcoolMainDTO stationShcoolMainDTO = event.getStationShcoolMainDTO();
        if (stationShcoolMainDTO!=null){
            String result = JSON.toJSONString(stationShcoolMainDTO);
            // Appending the user id gives each user a separate cache entry; the DTO is stored as a
            // fastjson string.
            String cacheKey = "cached_station_school_mainpapa_data_fav" + UserUtils.getUserId();
            SharePreferenceHelper.getInstance(context).saveStorage(cacheKey, result);
        }
        // The view is called even when the DTO is null, so requestSchoolMainDataSuccess must
        // handle a null argument; nothing is cached in that case.
        mView.requestSchoolMainDataSuccess(stationShcoolMainDTO);
    }

    public void onEvent(BaseErrorEvent event) {
        // This handler reads the error without a null check, so it expects a non-null event
        // carrying an ErrorEvent.
        ErrorEvent errorEvent = event.getErrorEvent();
        // 90006: request type of the school main data
        if (errorEvent.getRequestType() == Constant.STATION_SCHOOL_MAIN_DATA_TYEP) {
            mView.requestSchoolMainDataFailed(errorEvent);
        }
    }

    @Override
    public void destoryView() {
        mView = null;
    }
}
