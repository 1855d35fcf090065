/*
 * Sends the station order query and turns each outcome into a StationArSqSandboxEvent posted on
 * the event bus. queryStationOrders tags the request with STATION_AR_SQ_SANDBOX_TYPE. A parsed
 * response reaches onEvent(response), and a network failure reaches onEvent(ErrorEvent), which
 * uses that tag to pick out this query's errors.
 */
package com.milavan.cainiaostation.ar;

import android.content.Context;

import com.milavan.cainiaostation.etc.Constant;
import com.milavan.cainiaostation.net.mtop.crowdsource.queryorderlist.station.MtopMilavanStationStationorderQueryStationOrdersRequest;
import com.milavan.cainiaostation.net.mtop.crowdsource.queryorderlist.station.MtopMilavanStationStationorderQueryStationOrdersResponse;
import com.milavan.cainiaostation.net.mtop.datamodel.MBTakeOrderPageDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.STResultModel;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

public class StationArSqSandboxBusiness extends BaseMTopBusiness {

    private final String TAG = "StArSqSxBusiness";

    public StationArSqSandboxBusiness(Context context) {
        super(false, true, new BaseBusinessListener(context));
    }

    public void queryStationOrders(long stationId) {
        MtopMilavanStationStationorderQueryStationOrdersRequest request =
                new MtopMilavanStationStationorderQueryStationOrdersRequest();
        // Asks only for the first page with a page size of 50, so orders beyond that page are not
        // fetched.
        request.setPageSize(50L);
        request.setPageIndex(1L);
        request.setOrderType(1L);
        request.setStationId(stationId);
        startRequest(request, MtopMilavanStationStationorderQueryStationOrdersResponse.class, Constant.STATION_AR_SQ_SANDBOX_TYPE);
    }

    /**
     * response回调
     */
    public void onEvent(MtopMilavanStationStationorderQueryStationOrdersResponse response ) {

        // Three outcomes: missing data posts a plain failure, so the presenter shows its generic
        // error; success false posts a business error carrying the server's msgInfo; otherwise the
        // model is posted as a success.
        STResultModel<MBTakeOrderPageDTO> resultModel= response.getData();
        if(null == resultModel) {
            StationArSqSandboxEvent baseEvent = new StationArSqSandboxEvent(false);
            mEventBus.post(baseEvent);
            return;
        } else if(!resultModel.getSuccess()) {
            StationArSqSandboxEvent baseEvent = new StationArSqSandboxEvent(false);
            baseEvent.setIsBizError(true);
            baseEvent.setMessage(resultModel.getMsgInfo());
            mEventBus.post(baseEvent);
            return;
        }else{
            MBTakeOrderPageDTO model = resultModel.getModel();
            StationArSqSandboxEvent baseEvent = new StationArSqSandboxEvent(true, model);
            mEventBus.post(baseEvent);
            return;
        }
    }

    /**
     * 网络异常回调
     */
    public void onEvent(ErrorEvent event) {
        // Only errors tagged with this query's request type are rewrapped and reposted; all other
        // types are ignored here.
        switch (event.getRequestType()) {
            case Constant.STATION_AR_SQ_SANDBOX_TYPE:
                StationArSqSandboxEvent baseErrorEvent = new StationArSqSandboxEvent(event);
                mEventBus.post(baseErrorEvent);
                break;
            default:
                break;
        }
    }
}
