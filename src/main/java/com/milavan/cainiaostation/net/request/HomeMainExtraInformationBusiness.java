/*
 * Handles the station favourite actions and the home-page data requests of the station detail
 * screen, reposting each result as an app event on mEventBus. createUserCollect and
 * deleteUserCollect add and remove a favourite, and their handlers post CreateUserCollectEvent and
 * DeleteUserCollectEvent. getHomeExtraMainBasicInformation sends the same basic-page request as
 * the home business, but its handler posts HomeBasicExtraStationInfoEvent.
 * getHomeMainExtraInformation loads the data posted as HomeEvaluationDataEvent. Errors from all of
 * these are reposted as BaseErrorEvent.
 */
package com.milavan.cainiaostation.net.request;

import android.content.Context;

import com.milavan.cainiaostation.etc.Constant;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.CreateUserCollectEvent;
import com.milavan.cainiaostation.eventbus.event.DeleteUserCollectEvent;
import com.milavan.cainiaostation.eventbus.event.HomeBasicExtraStationInfoEvent;
import com.milavan.cainiaostation.eventbus.event.HomeEvaluationDataEvent;
import com.milavan.cainiaostation.net.domain.EvaluationMainDataDTO;
import com.milavan.cainiaostation.net.domain.HomeBasicStationInfoDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;
import com.milavan.cainiaostation.net.mtop.detail.MtopMilavanStationStationrelationCreateUserCollectRequest;
import com.milavan.cainiaostation.net.mtop.detail.MtopMilavanStationStationrelationCreateUserCollectResponse;
import com.milavan.cainiaostation.net.mtop.detail.MtopMilavanStationStationrelationDeleteUserCollectRequest;
import com.milavan.cainiaostation.net.mtop.detail.MtopMilavanStationStationrelationDeleteUserCollectResponse;
import com.milavan.cainiaostation.net.mtop.home.MtopMilavanStationStationtabGetMainPageBasicRequest;
import com.milavan.cainiaostation.net.mtop.home.MtopMilavanStationStationtabGetMainPageBasicResponse;
import com.milavan.cainiaostation.net.mtop.home.MtopMilavanStationStationtabGetMainPageExtraRequest;
import com.milavan.cainiaostation.net.mtop.home.MtopMilavanStationStationtabGetMainPageExtraResponse;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

/**
 * 首页主界面信息和其他信息
 */
public class HomeMainExtraInformationBusiness extends BaseMTopBusiness {

    public HomeMainExtraInformationBusiness(Context context) {
        super(false, true, new BaseBusinessListener(context));
    }

    /**
     * 收藏驿站
     * @param stationId
     */
    public void createUserCollect(long stationId){
        MtopMilavanStationStationrelationCreateUserCollectRequest request = new MtopMilavanStationStationrelationCreateUserCollectRequest();
        request.setStationId(stationId);
        // The reply's Long model is what the handler below posts in CreateUserCollectEvent.
        startRequest(request, MtopMilavanStationStationrelationCreateUserCollectResponse.class, Constant.STATION_DETAIL_CREATE_USER_COLLECT);
    }

    /**
     * Posts exactly one event: the Long from the reply, or 0 when the response, its data or its
     * model is missing, so 0 stands for no id received.
     */
    public void onEvent(MtopMilavanStationStationrelationCreateUserCollectResponse response) {
        ErrorEvent errorEvent = new ErrorEvent();
        errorEvent.setRequestType(Constant.STATION_DETAIL_CREATE_USER_COLLECT);
        if (response != null) {
            STResultModel<Long> stResultModel = response.getData();
            if (stResultModel != null && stResultModel.getModel() != null) {
                // The Long model is unboxed here only after the null check above, so a missing
                // model cannot throw at this point.
                long model = stResultModel.getModel();
                CreateUserCollectEvent event = new CreateUserCollectEvent(model);
                mEventBus.post(event);
                return;
            }
        }
        CreateUserCollectEvent event = new CreateUserCollectEvent(0L);
        mEventBus.post(event);

    }

    /**
     * 取消收藏驿站
     * @param relationId
     */
    public void deleteUserCollect(long relationId) {
        MtopMilavanStationStationrelationDeleteUserCollectRequest request = new MtopMilavanStationStationrelationDeleteUserCollectRequest();
        request.setRelationId(relationId);
        // The reply carries a Boolean model and a success flag, and the handler below reads the
        // flag.
        startRequest(request, MtopMilavanStationStationrelationDeleteUserCollectResponse.class, Constant.STATION_DETAIL_DELETE_USER_COLLECT);
    }

    /**
     * Posts DeleteUserCollectEvent(true) when the data reports success and
     * DeleteUserCollectEvent(false) when the response is null. A response whose data is null or
     * not successful posts no event.
     */
    public void onEvent(MtopMilavanStationStationrelationDeleteUserCollectResponse response) {
        ErrorEvent errorEvent = new ErrorEvent();
        errorEvent.setRequestType(Constant.STATION_DETAIL_DELETE_USER_COLLECT);
        if (response != null) {
            STResultModel<Boolean> stResultModel = response.getData();
            if (stResultModel != null && stResultModel.getSuccess()) {
                DeleteUserCollectEvent event = new DeleteUserCollectEvent(stResultModel.getSuccess());
                mEventBus.post(event);
            }
        } else {
            DeleteUserCollectEvent event = new DeleteUserCollectEvent(false);
            mEventBus.post(event);
        }
    }

    /**
     * 获取详情主界面基础额外信息
     * @param  lat，纬度
     * @param  lng，经度
     * @param  stationId驿站id
     */
    public void getHomeExtraMainBasicInformation(double lat, double lng, long stationId, boolean isNeedChangeStation) {
        // This is the same request and request type as the basic-info call of
        // HomeMainBasicInformationBusiness. Only the event posted by this class's handler differs,
        // so subscribers can tell the two results apart by event type.
        MtopMilavanStationStationtabGetMainPageBasicRequest request = new MtopMilavanStationStationtabGetMainPageBasicRequest();
        request.setStationId(stationId);
        request.setLat(lat);
        request.setLng(lng);
        request.setNeedChange(isNeedChangeStation);
        startRequest(request, MtopMilavanStationStationtabGetMainPageBasicResponse.class, Constant.STATION_HOME_BASIC_TYPE);
    }

    /**
     * 详情主界面基础额外信息返回
     * @param response
     */
    public void onEvent(MtopMilavanStationStationtabGetMainPageBasicResponse response) {
        if (response == null || !(response instanceof MtopMilavanStationStationtabGetMainPageBasicResponse) || response.getData() == null) {
            return;
        }
        // Only the response and its data are checked, so the model may reach the event as null.
        STResultModel<HomeBasicStationInfoDTO> model = response.getData();
        HomeBasicExtraStationInfoEvent event = new HomeBasicExtraStationInfoEvent(model.getModel());
        mEventBus.post(event);
    }


    /**
     * 获取详情主界面额外信息
     * @param  lat，纬度
     * @param  lng，经度
     * @param  stationId驿站id
     */
    public void getHomeMainExtraInformation(double lat, double lng, long stationId) {
        // The reply goes to the handler below, which posts its EvaluationMainDataDTO model.
        MtopMilavanStationStationtabGetMainPageExtraRequest request = new MtopMilavanStationStationtabGetMainPageExtraRequest();
        request.setLat(lat);
        request.setLng(lng);
        request.setStationId(stationId);
        startRequest(request, MtopMilavanStationStationtabGetMainPageExtraResponse.class, Constant.STATION_HOME_BASIC_MSG_EXTRA_TYPE);
    }

    /**
     * 详情主界面评价信息返回
     * @param response
     */
    public void onEvent(MtopMilavanStationStationtabGetMainPageExtraResponse response) {
        if (response == null || !(response instanceof MtopMilavanStationStationtabGetMainPageExtraResponse) || response.getData() == null) {
            return;
        }
        // As above, a null model is passed through to HomeEvaluationDataEvent.
        STResultModel<EvaluationMainDataDTO> model = response.getData();
        HomeEvaluationDataEvent event = new HomeEvaluationDataEvent(model.getModel());
        mEventBus.post(event);
    }

    /**
     * Errors for the collect, delete, basic and extra requests all reach this handler and are
     * reposted without filtering.
     */
    public void onEvent(ErrorEvent errorEvent) {
        BaseErrorEvent event = new BaseErrorEvent(errorEvent);
        mEventBus.post(event);
    }
}
