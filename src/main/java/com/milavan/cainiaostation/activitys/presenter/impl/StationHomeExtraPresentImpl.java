/*
 * Presenter for the extra parts of the station home screen, sending three kinds of request through
 * HomeMainExtraInformationBusiness: extra station information, evaluation data, and creating or
 * deleting a user collect. Each data reply goes to its own view callback. Every failure ends in
 * the single getHomeMainExtraInformationError call, whether it is a null payload in either reply
 * or a BaseErrorEvent of either handled type. As a result, the view cannot tell which load failed.
 */
package com.milavan.cainiaostation.activitys.presenter.impl;

import android.content.Context;

import com.milavan.cainiaostation.activitys.view.IStationHomeExtraView;
import com.milavan.cainiaostation.etc.Constant;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.CreateUserCollectEvent;
import com.milavan.cainiaostation.eventbus.event.DeleteUserCollectEvent;
import com.milavan.cainiaostation.eventbus.event.HomeBasicExtraStationInfoEvent;
import com.milavan.cainiaostation.eventbus.event.HomeEvaluationDataEvent;
import com.milavan.cainiaostation.net.request.HomeMainExtraInformationBusiness;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

public class StationHomeExtraPresentImpl extends BaseImpl {
    private HomeMainExtraInformationBusiness business;
    private Context context;
    private IStationHomeExtraView homeMainView;

    public StationHomeExtraPresentImpl(Context context) {
        business = new HomeMainExtraInformationBusiness(context);
    }

    @Override
    protected void responseType() {

    }

    @Override
    public BaseMTopBusiness getBusiness() {
        return business;
    }
    public void setView(IStationHomeExtraView view) {
        this.homeMainView = view;
    }

    public void getHomeExtraMainBasicInformation(double latitude, double longitude, long stationId, boolean needChange) {
        // The reply is handled by the HomeBasicExtraStationInfoEvent handler, which feeds the
        // view's getHomeMainBasicInformation callback.
        business.getHomeExtraMainBasicInformation(latitude, longitude, stationId, needChange);
    }

    public void onEvent(HomeBasicExtraStationInfoEvent event) {
        if (event != null && event.getHomeBasicStationInfoDTO() != null) {
            homeMainView.getHomeMainBasicInformation(event.getHomeBasicStationInfoDTO());
        } else {
            homeMainView.getHomeMainExtraInformationError();
        }
    }
    public void createUserCollect(long stationId){
        business.createUserCollect(stationId);
    }

    public void deleteUserCollect(long relationId){
        // Expects the relation id delivered by CreateUserCollectEvent, not a station id.
        business.deleteUserCollect(relationId);
    }

    public void onEvent(CreateUserCollectEvent event){
        // No success flag is checked; the relation id is passed on as it is.
        homeMainView.refCreateUserCollect(event.getRelationId());
    }

    public void onEvent(DeleteUserCollectEvent event){
        homeMainView.refDeleteUserCollect(event.isSuccess());
    }

    public void getHomeMainExtraInformation(double latitude,double longitude,long stationId){
        // The reply is handled by the HomeEvaluationDataEvent handler, which feeds
        // getHomeMainExtraInformation.
        business.getHomeMainExtraInformation(latitude, longitude, stationId);
    }

    public void onEvent(HomeEvaluationDataEvent event){
        if (event!=null&&event.getEvaluationDataDTO()!=null){
            homeMainView.getHomeMainExtraInformation(event.getEvaluationDataDTO());
        }else {
            homeMainView.getHomeMainExtraInformationError();
        }
    }

    public void onEvent(BaseErrorEvent event) {
        // 90015 / 90016: request types of the home extra information and the evaluation data
        if (event!=null&&event.getErrorEvent()!=null&&(event.getErrorEvent().getRequestType()==Constant.STATION_HOME_BASIC_TYPE
                ||event.getErrorEvent().getRequestType()==Constant.STATION_HOME_BASIC_MSG_EXTRA_TYPE)){
            // STATION_HOME_BASIC_TYPE is also matched by StationHomeBasicPresentImpl, so one error
            // of that type can trigger error callbacks in both presenters.
            homeMainView.getHomeMainExtraInformationError();
        }
    }

}
