/*
 * Sends the request that reports a user's picture URL and turns each outcome into a posted
 * UploadUserPicURLEvent. uploadUserPicURL fills the request and starts it tagged with request type
 * 80013. The onEvent methods receive either the typed response or an ErrorEvent, and errors are
 * forwarded only when they carry this request type.
 */
package com.milavan.cainiaostation.net.mtop.photo.upload;

import android.content.Context;

import com.milavan.cainiaostation.eventbus.event.UploadUserPicURLEvent;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

public class UploadUserPicURLMtopBusiness extends BaseMTopBusiness {
    private static final int REQUEST_TYPE = 80013;
    public UploadUserPicURLMtopBusiness(Context context) {
        super(false, true, new BaseBusinessListener(context));
    }
    public void uploadUserPicURL(String userUrl){
        MtopCnwirelessCNStationCrowdSourceServiceUploadUserPicURLRequest request = new MtopCnwirelessCNStationCrowdSourceServiceUploadUserPicURLRequest();
        request.setUserPicURL(userUrl);
        startRequest(request, MtopCnwirelessCNStationCrowdSourceServiceUploadUserPicURLResponse.class, getRequestType());
    }

    @SuppressWarnings("unused")
    public void onEvent(MtopCnwirelessCNStationCrowdSourceServiceUploadUserPicURLResponse newResponse) {
        // The event starts as failed and becomes the model's Boolean only when both data and model
        // are non-null, so a reply without data is reported as failure.
        UploadUserPicURLEvent newEvent = new UploadUserPicURLEvent(false);
        if (newResponse.getData() != null && newResponse.getData().getModel() != null) {
            newEvent.setSuccess(newResponse.getData().getModel());
        }
        mEventBus.post(newEvent);
    }

    @SuppressWarnings("unused")
    public void onEvent(ErrorEvent event){
        // ErrorEvents from other requests are ignored here.
        if (event.getRequestType() == getRequestType()) {
            UploadUserPicURLEvent newEvent = new UploadUserPicURLEvent(event);
            mEventBus.post(newEvent);
        }
    }

    private static int getRequestType() {
        return REQUEST_TYPE;
    }
}
