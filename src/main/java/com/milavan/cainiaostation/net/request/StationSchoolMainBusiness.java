/*
 * Requests the campus station main page for a coordinate pair and republishes its model as a
 * StationSchoolMainEvent, tagged with Constant.STATION_SCHOOL_MAIN_DATA_TYEP. Errors are rewrapped
 * as BaseErrorEvent without filtering, and no state is kept between calls.
 */
package com.milavan.cainiaostation.net.request;

import android.content.Context;

import com.milavan.cainiaostation.etc.Constant;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.StationSchoolMainEvent;
import com.milavan.cainiaostation.net.domain.StationShcoolMainDTO;
import com.milavan.cainiaostation.net.mtop.schoolstation.MtopMilavanStationSchoolMainpageGetRequest;
import com.milavan.cainiaostation.net.mtop.schoolstation.MtopMilavanStationSchoolMainpageGetResponse;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

/**
 * 获取校园驿站主页数据
 *
 */
public class StationSchoolMainBusiness extends BaseMTopBusiness {

    public StationSchoolMainBusiness(Context context) {
        super(false, true, new BaseBusinessListener(context));
    }

    /**
     * The coordinates are passed straight to the request; the reply comes back through the handler
     * below.
     */
    public void requestSchoolMainData(double lat, double lng) {
        MtopMilavanStationSchoolMainpageGetRequest request = new MtopMilavanStationSchoolMainpageGetRequest();
        request.setLatitude(lat);
        request.setLongitude(lng);
        startRequest(request, MtopMilavanStationSchoolMainpageGetResponse.class, Constant.STATION_SCHOOL_MAIN_DATA_TYEP);
    }

    /**
     * A null response or null data posts nothing, so the screen sees neither data nor an error in
     * that case. A null model is still posted.
     */
    public void onEvent(MtopMilavanStationSchoolMainpageGetResponse response){
        if (response == null || !(response instanceof MtopMilavanStationSchoolMainpageGetResponse)
                || response.getData() == null) {
            return;
        }
        StationShcoolMainDTO data = response.getData().getModel();
        mEventBus.post(new StationSchoolMainEvent(data));
    }

    public void onEvent(ErrorEvent response){
        mEventBus.post(new BaseErrorEvent(response));
    }
}
