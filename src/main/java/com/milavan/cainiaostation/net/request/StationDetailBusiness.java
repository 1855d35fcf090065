/*
 * Backs a station detail screen with four calls: the basic profile, extra profile data for a
 * location, and adding or removing the user's favourite relation with the station. Each request
 * carries its own Constant tag. The two profile handlers build an ErrorEvent with that tag up
 * front, so a failure can be posted as a BaseErrorEvent the screen can attribute. Those handlers
 * tell a missing model, where the error type is set to the tag, from a missing response or data,
 * which is flagged as a network error. The favourite handlers report only through
 * CreateUserCollectEvent and DeleteUserCollectEvent. deleteUserCollect takes a relation id, which
 * is the kind of value CreateUserCollectEvent carries.
 */
package com.milavan.cainiaostation.net.request;

import android.content.Context;

import com.milavan.cainiaostation.etc.Constant;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.CreateUserCollectEvent;
import com.milavan.cainiaostation.eventbus.event.DeleteUserCollectEvent;
import com.milavan.cainiaostation.eventbus.event.StationBaseEvent;
import com.milavan.cainiaostation.eventbus.event.StationProfileExtraDataEvent;
import com.milavan.cainiaostation.net.domain.StationBaseDTO;
import com.milavan.cainiaostation.net.domain.StationProfileExtraDataDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;
import com.milavan.cainiaostation.net.mtop.detail.MtopMilavanStationCommunityStationprofileBasicRequest;
import com.milavan.cainiaostation.net.mtop.detail.MtopMilavanStationCommunityStationprofileBasicResponse;
import com.milavan.cainiaostation.net.mtop.detail.MtopMilavanStationCommunityStationprofileExtraRequest;
import com.milavan.cainiaostation.net.mtop.detail.MtopMilavanStationCommunityStationprofileExtraResponse;
import com.milavan.cainiaostation.net.mtop.detail.MtopMilavanStationStationrelationCreateUserCollectRequest;
import com.milavan.cainiaostation.net.mtop.detail.MtopMilavanStationStationrelationCreateUserCollectResponse;
import com.milavan.cainiaostation.net.mtop.detail.MtopMilavanStationStationrelationDeleteUserCollectRequest;
import com.milavan.cainiaostation.net.mtop.detail.MtopMilavanStationStationrelationDeleteUserCollectResponse;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

/**
 * 获取驿站详情数据
 *
 */
public class StationDetailBusiness extends BaseMTopBusiness {

    private Context context;

    public StationDetailBusiness(Context context) {
        super(false, true, new BaseBusinessListener(context));
        this.context = context;
    }

    /**
     * 获取驿站详情基础数据
     * @param stationId
     */
    public void getBaseStation(long stationId){
        MtopMilavanStationCommunityStationprofileBasicRequest request =
                new MtopMilavanStationCommunityStationprofileBasicRequest();
        request.setStationId(stationId);
        startRequest(request, MtopMilavanStationCommunityStationprofileBasicResponse.class, Constant.STATION_DETAIL_BASE_TYPE);
    }

    /**
     * 获取驿站详情的额外数据
     * @param stationId
     */
    public void getStationDetailExtraData(long stationId,double latitude,double longitude){
       MtopMilavanStationCommunityStationprofileExtraRequest request =
               new MtopMilavanStationCommunityStationprofileExtraRequest();
        request.setStationId(stationId);
        request.setLatitude(latitude);
        request.setLongitude(longitude);
        startRequest(request, MtopMilavanStationCommunityStationprofileExtraResponse.class, Constant.STATION_DETAIL_EXTRA_TYPE);
    }

    /**
     * 创建用户与驿站收藏关系
     * @param stationId
     */
    public void createUserCollect(long stationId){
        MtopMilavanStationStationrelationCreateUserCollectRequest request =
                new MtopMilavanStationStationrelationCreateUserCollectRequest();
        request.setStationId(stationId);
        startRequest(request, MtopMilavanStationStationrelationCreateUserCollectResponse.class, Constant.STATION_DETAIL_CREATE_USER_COLLECT);
    }

    /**
     * 删除用户与驿站收藏关系
     * @param relationId
     */
    public void deleteUserCollect(long relationId){
        MtopMilavanStationStationrelationDeleteUserCollectRequest request =
                new MtopMilavanStationStationrelationDeleteUserCollectRequest();
        request.setRelationId(relationId);
        startRequest(request, MtopMilavanStationStationrelationDeleteUserCollectResponse.class, Constant.STATION_DETAIL_DELETE_USER_COLLECT);
    }

    /**
     * Three outcomes. A present model posts StationBaseEvent. Data with a null model posts a
     * BaseErrorEvent whose error type is STATION_DETAIL_BASE_TYPE. A missing response or data
     * posts one flagged as a network error. Both error events carry the request type set just
     * above.
     */
    public void onEvent(MtopMilavanStationCommunityStationprofileBasicResponse response){
        ErrorEvent error = new ErrorEvent();
        error.setRequestType(Constant.STATION_DETAIL_BASE_TYPE);
        if(response != null && response.getData() != null){
            STResultModel<StationBaseDTO> result = response.getData();
            StationBaseDTO  dto = result.getModel();
            if(dto != null){
                mEventBus.post(new StationBaseEvent(dto));
            }else{
                error.setErrorType(Constant.STATION_DETAIL_BASE_TYPE);
                mEventBus.post(new BaseErrorEvent(error));
            }
        }else{
            error.setIsNetworkError(true);
            mEventBus.post(new BaseErrorEvent(error));
        }
    }

    /**
     * Same three-way split as the basic handler, with STATION_DETAIL_EXTRA_TYPE used as both the
     * request type and the error type.
     */
    public void onEvent(MtopMilavanStationCommunityStationprofileExtraResponse response){
        ErrorEvent error = new ErrorEvent();
        error.setRequestType(Constant.STATION_DETAIL_EXTRA_TYPE);
        if(response != null && response.getData() != null){
            STResultModel<StationProfileExtraDataDTO> result = response.getData();
            StationProfileExtraDataDTO dto = result.getModel();
            if(dto != null){
                mEventBus.post(new StationProfileExtraDataEvent(dto));
            }else{
                error.setErrorType(Constant.STATION_DETAIL_EXTRA_TYPE);
                mEventBus.post(new BaseErrorEvent(error));
            }
        }else{
            error.setIsNetworkError(true);
            mEventBus.post(new BaseErrorEvent(error));
        }
    }

    /**
     * Every outcome posts a CreateUserCollectEvent and never a BaseErrorEvent. A missing response
     * or missing data also gives relation id 0, so 0 is how a listener can recognise that no
     * relation was created.
     */
    public void onEvent(MtopMilavanStationStationrelationCreateUserCollectResponse response){
        ErrorEvent errorEvent = new ErrorEvent();
        errorEvent.setRequestType(Constant.STATION_DETAIL_CREATE_USER_COLLECT);
        if(response != null && response.getData() != null){
            STResultModel<Long> data = response.getData();
            // A null model posts a relation id of 0, the same as missing data.
            Long model = data.getModel();
            long relationId = model != null ? model : 0L;
            mEventBus.post(new CreateUserCollectEvent(relationId));
        }else{
            mEventBus.post(new CreateUserCollectEvent(0L));
        }
    }

    /**
     * Posts DeleteUserCollectEvent(true) only when data is present and its success is TRUE. It
     * posts DeleteUserCollectEvent(false) only when the response itself is null. A response with
     * null data, or with a result that is not successful, posts nothing.
     */
    public void onEvent(MtopMilavanStationStationrelationDeleteUserCollectResponse response){
        ErrorEvent errorEvent = new ErrorEvent();
        errorEvent.setRequestType(Constant.STATION_DETAIL_DELETE_USER_COLLECT);
        if(response != null){
            STResultModel<Boolean> data = response.getData();
            if(data != null && Boolean.TRUE.equals(data.getSuccess())){
                mEventBus.post(new DeleteUserCollectEvent(data.getSuccess()));
            }
        }else {
            mEventBus.post(new DeleteUserCollectEvent(false));
        }
    }

    /**
     * Errors for all four requests pass through unchanged, keeping whatever request type they
     * carry.
     */
    public void onEvent(ErrorEvent response){
        mEventBus.post(new BaseErrorEvent(response));
    }
}
