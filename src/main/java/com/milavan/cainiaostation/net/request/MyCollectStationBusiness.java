/*
 * Requests the stations the user has collected for a given latitude and longitude and turns the
 * reply into app events. requestMyCollectStation sends the request tagged with
 * Constant.MY_COLLECT_STATION_REQUEST_TYPE. The typed response handler posts a
 * MyCollectStationEvent, and the ErrorEvent handler rewraps failures as BaseErrorEvent on the same
 * mEventBus.
 */
package com.milavan.cainiaostation.net.request;

import android.content.Context;

import com.milavan.cainiaostation.etc.Constant;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.MyCollectStationEvent;
import com.milavan.cainiaostation.net.mtop.collect.MtopMilavanStationStationrelationGetUserCollectedStationRequest;
import com.milavan.cainiaostation.net.mtop.collect.MtopMilavanStationStationrelationGetUserCollectedStationResponse;
import com.milavan.cainiaostation.net.mtop.collect.MtopMilavanStationStationrelationGetUserCollectedStationResponseData;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

public class MyCollectStationBusiness extends BaseMTopBusiness {

    public MyCollectStationBusiness(Context context) {
        super(false, true, new BaseBusinessListener(context));
    }

    /**
     * Coordinates are set as longs with no conversion here, so the caller decides their scale.
     */
    public void requestMyCollectStation(long lat, long lng) {
        MtopMilavanStationStationrelationGetUserCollectedStationRequest request = new MtopMilavanStationStationrelationGetUserCollectedStationRequest();
        request.setLat(lat);
        request.setLng(lng);
        startRequest(request, MtopMilavanStationStationrelationGetUserCollectedStationResponse.class, Constant.MY_COLLECT_STATION_REQUEST_TYPE);
    }

    /**
     * A null response, or one whose data is null, posts nothing, so listeners get neither a
     * success nor an error event in that case.
     */
    public void onEvent(MtopMilavanStationStationrelationGetUserCollectedStationResponse response) {
        if (response == null || !(response instanceof MtopMilavanStationStationrelationGetUserCollectedStationResponse)) {
            return;
        }
        if (response.getData() != null) {
            MtopMilavanStationStationrelationGetUserCollectedStationResponseData data = response.getData();
            mEventBus.post(new MyCollectStationEvent(data.getModel()));
        }
    }

    /**
     * Rewraps the shared error event so listeners in this app receive it as a BaseErrorEvent.
     */
    public void onEvent(ErrorEvent event) {
        mEventBus.post(new BaseErrorEvent(event));
    }
}
