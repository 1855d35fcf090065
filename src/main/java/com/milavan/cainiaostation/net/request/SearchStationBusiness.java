/*
 * Turns a latitude/longitude pair into a nearby-station page request and passes the outcome to the
 * rest of the app as events. requestSearchNearbyStation copies the coordinates out of a
 * NearbyStationInfo and starts the request, tagged with Constant.SEARCH_NEARBY_STATION_TYEP. The
 * typed response handler unwraps the model into a SearchNearbyStationEvent, and any ErrorEvent is
 * rewrapped as a BaseErrorEvent. No state is kept between calls, so requests can be issued again
 * at any time.
 */
package com.milavan.cainiaostation.net.request;

import android.content.Context;

import com.milavan.cainiaostation.etc.Constant;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.SearchNearbyStationEvent;
import com.milavan.cainiaostation.net.domain.SelectNearbyStationDTO;
import com.milavan.cainiaostation.net.mtop.sent.MtopMilavanStationStationsendGetStationSelectPageInfoRequest;
import com.milavan.cainiaostation.net.mtop.sent.MtopMilavanStationStationsendGetStationSelectPageInfoResponse;
import com.milavan.cainiaostation.net.param.NearbyStationInfo;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

public class SearchStationBusiness extends BaseMTopBusiness{
    public SearchStationBusiness(Context context) {
        super(false, true, new BaseBusinessListener(context));
    }

    /**
     * info must not be null, since both of its getters are called; only the latitude and longitude
     * are sent.
     */
    public void requestSearchNearbyStation(NearbyStationInfo info) {
        MtopMilavanStationStationsendGetStationSelectPageInfoRequest request =
                new MtopMilavanStationStationsendGetStationSelectPageInfoRequest();
        request.setLat(info.getLatitude());
        request.setLng(info.getLongitude());
        startRequest(request, MtopMilavanStationStationsendGetStationSelectPageInfoResponse.class, Constant.SEARCH_NEARBY_STATION_TYEP);
    }

    /**
     * A null response or null data ends the call silently, so subscribers get no event at all.
     * Data whose model is null still posts an event, and that event's payload is null.
     */
    public void onEvent(MtopMilavanStationStationsendGetStationSelectPageInfoResponse response){
        if (response == null || !(response instanceof MtopMilavanStationStationsendGetStationSelectPageInfoResponse)
                || response.getData() == null) {
            return;
        }

        SelectNearbyStationDTO data = response.getData().getModel();
        mEventBus.post(new SearchNearbyStationEvent(data));
    }

    /**
     * Every ErrorEvent reaching this object is forwarded whatever its request type, unlike
     * SendOrderDetailBusiness, which switches on it.
     */
    public void onEvent(ErrorEvent response){
        mEventBus.post(new BaseErrorEvent(response));
    }

}
