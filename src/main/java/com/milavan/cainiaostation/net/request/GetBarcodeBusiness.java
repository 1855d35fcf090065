/*
 * Requests the current user's bar code URL and reposts the result on mEventBus. getBarcodeRequest
 * sends a request with no parameters, tagged Constant.GET_BARCODE_TYPE. The response handler posts
 * GetBarcodeEvent with the reply's model, and any ErrorEvent is reposted as BaseErrorEvent.
 */
package com.milavan.cainiaostation.net.request;

import android.content.Context;

import com.milavan.cainiaostation.etc.Constant;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.GetBarcodeEvent;
import com.milavan.cainiaostation.net.mtop.barcode.MtopMilavanStationStationuserGetUserBarCodeUrlRequest;
import com.milavan.cainiaostation.net.mtop.barcode.MtopMilavanStationStationuserGetUserBarCodeUrlResponse;
import com.milavan.cainiaostation.net.mtop.barcode.MtopMilavanStationStationuserGetUserBarCodeUrlResponseData;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

public class GetBarcodeBusiness extends BaseMTopBusiness {

    public GetBarcodeBusiness(Context context) {
        super(false, true, new BaseBusinessListener(context));
    }

    public void getBarcodeRequest() {
        MtopMilavanStationStationuserGetUserBarCodeUrlRequest request = new MtopMilavanStationStationuserGetUserBarCodeUrlRequest();
        startRequest(request, MtopMilavanStationStationuserGetUserBarCodeUrlResponse.class, Constant.GET_BARCODE_TYPE);
    }

    public void onEvent(MtopMilavanStationStationuserGetUserBarCodeUrlResponse response) {
        // A missing response or missing data posts nothing.
        if (response == null || !(response instanceof MtopMilavanStationStationuserGetUserBarCodeUrlResponse) || response.getData() == null) {
            return;
        }

        MtopMilavanStationStationuserGetUserBarCodeUrlResponseData responseData = response.getData();
        // The model is passed on unchecked, so GetBarcodeEvent may hold null.
        GetBarcodeEvent event = new GetBarcodeEvent(responseData.getModel());
        mEventBus.post(event);
    }

    /**
     * Error events are wrapped and reposted whatever request type they carry.
     */
    public void onEvent(ErrorEvent errorEvent) {
        BaseErrorEvent event = new BaseErrorEvent(errorEvent);
        mEventBus.post(event);
    }
}
