/*
 * Serves the exclusive-station view with two independent lookups by coordinates: the division code
 * for a point, and the community main page data. Each request carries its own Constant tag. The
 * division handler posts a CityAreCodeEvent or nothing. The page handler posts either a
 * StationExclusiveEvent or a BaseErrorEvent tagged STATION_EXCLUSIVE_SHOP_TYPE. The two calls
 * share no state and can be made in either order.
 */
package com.milavan.cainiaostation.net.request;

import android.content.Context;

import com.milavan.cainiaostation.etc.Constant;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.CityAreCodeEvent;
import com.milavan.cainiaostation.eventbus.event.StationExclusiveEvent;
import com.milavan.cainiaostation.net.domain.PageDTO;
import com.milavan.cainiaostation.net.mtop.arecode.MtopMilavanStationAddressGetDivisionIdByXYRequest;
import com.milavan.cainiaostation.net.mtop.arecode.MtopMilavanStationAddressGetDivisionIdByXYResponse;
import com.milavan.cainiaostation.net.mtop.component.MtopMilavanStationMainpageCommunityGetRequest;
import com.milavan.cainiaostation.net.mtop.component.MtopMilavanStationMainpageCommunityGetResponse;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

/**
 * 获取专属驿站
 *
 */
public class StationExclusiveBusiness extends BaseMTopBusiness {

    private Context context;

    public StationExclusiveBusiness(Context context) {
        super(false, true, new BaseBusinessListener(context));
        this.context = context;
    }

    /**
     * Takes lat before lng; the order in which the setters are called has no effect on the
     * request.
     */
    public void requestAreCode(double lat, double lng) {
        MtopMilavanStationAddressGetDivisionIdByXYRequest request = new MtopMilavanStationAddressGetDivisionIdByXYRequest();
        request.setLongitude(lng);
        request.setLatitude(lat);
        startRequest(request, MtopMilavanStationAddressGetDivisionIdByXYResponse.class, Constant.GET_CITY_ARE_CODE_TYPE);
    }

    /**
     * A missing response or missing data is dropped without an event; a null area code string is
     * still posted.
     */
    public void onEvent(MtopMilavanStationAddressGetDivisionIdByXYResponse response){
        if (response == null || !(response instanceof MtopMilavanStationAddressGetDivisionIdByXYResponse)
                || response.getData() == null) {
            return;
        }
        String  areaCode = response.getData().getModel();
        mEventBus.post(new CityAreCodeEvent(areaCode));
    }

    /**
     * 获取专属驿站数据
     */
    public void getStationExclusiveRequest(double latitude,double longitude){
        MtopMilavanStationMainpageCommunityGetRequest request = new MtopMilavanStationMainpageCommunityGetRequest();
        request.setLatitude(latitude);
        request.setLongitude(longitude);
        startRequest(request, MtopMilavanStationMainpageCommunityGetResponse.class, Constant.STATION_EXCLUSIVE_SHOP_TYPE);
    }
    
    /**
     * Whenever the response, data or model is missing, a BaseErrorEvent is posted, flagged as a
     * network error and carrying request type STATION_EXCLUSIVE_SHOP_TYPE. A present model posts
     * StationExclusiveEvent.
     */
    public void onEvent(MtopMilavanStationMainpageCommunityGetResponse response){
        ErrorEvent error = new ErrorEvent();
        error.setRequestType(Constant.STATION_EXCLUSIVE_SHOP_TYPE);
        if(response != null && response.getData() != null && response.getData().getModel() != null){
            PageDTO dto = response.getData().getModel();
            if(dto != null){
                mEventBus.post(new StationExclusiveEvent(dto));
            }else{
                error.setErrorType(Constant.STATION_EXCLUSIVE_SHOP_TYPE);
                mEventBus.post(new BaseErrorEvent(error));
            }
        }else{
            error.setIsNetworkError(true);
            mEventBus.post(new BaseErrorEvent(error));
        }
    }

    /**
     * Every ErrorEvent is forwarded, including those from the area code request.
     */
    public void onEvent(ErrorEvent response){
        mEventBus.post(new BaseErrorEvent(response));
    }
}
