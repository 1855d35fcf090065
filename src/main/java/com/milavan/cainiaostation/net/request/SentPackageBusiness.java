/*
 * Loads the sender main page for a location and station, publishing the model as a
 * SentPackageMessageEvent and forwarding errors as BaseErrorEvent. getSentPackageMessageRequest
 * starts the request without a request-type argument, unlike the sibling classes. The error
 * handler forwards every ErrorEvent without looking at its type.
 */
package com.milavan.cainiaostation.net.request;

import android.content.Context;

import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.SentPackageMessageEvent;
import com.milavan.cainiaostation.net.mtop.sent.MtopMilavanStationStationsendGetSenderMainPageRequest;
import com.milavan.cainiaostation.net.mtop.sent.MtopMilavanStationStationsendGetSenderMainPageResponse;
import com.milavan.commonlibrary.net.dto.SentPackageDTO;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

public class SentPackageBusiness extends BaseMTopBusiness {

    public SentPackageBusiness(Context context) {
        super(false, true, new BaseBusinessListener(context));
    }

    public void commitSentPackageMessageRequest(){

    }

    /**
     * The coordinates and station id are sent exactly as given; this method checks no ranges.
     */
    public void getSentPackageMessageRequest(double latitude,double longitude,long stationid){
        MtopMilavanStationStationsendGetSenderMainPageRequest request =
                new MtopMilavanStationStationsendGetSenderMainPageRequest();
        request.setLat(latitude);
        request.setLng(longitude);
        request.setStationId(stationid);
        startRequest(request, MtopMilavanStationStationsendGetSenderMainPageResponse.class);
    }

    /**
     * A missing response or missing data yields no event, so a listener waiting for
     * SentPackageMessageEvent hears nothing. A null model is still posted.
     */
    public void onEvent(MtopMilavanStationStationsendGetSenderMainPageResponse response) {
        if (response == null || !(response instanceof MtopMilavanStationStationsendGetSenderMainPageResponse)
                || response.getData() == null) {
            return;
        }
        SentPackageDTO data = response.getData().getModel();
        mEventBus.post(new SentPackageMessageEvent(data));
    }

    /**
     * Forwards every error unfiltered.
     */
    public void onEvent(ErrorEvent response){
        mEventBus.post(new BaseErrorEvent(response));
    }
}
