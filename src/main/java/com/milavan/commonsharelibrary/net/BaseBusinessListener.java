package com.milavan.commonsharelibrary.net;

import android.content.Context;

import com.milavan.commonsharelibrary.event.ErrorEvent;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * The listener every business hands to BaseMTopBusiness: it posts the response object on the
 * business's EventBus on success, and an ErrorEvent (with the request type, the kind of failure
 * and the server's message) on failure.
 */
public class BaseBusinessListener extends BaseRemoteBusinessListener {

    /** Request type used when the business starts its request without one. */
    private int defaultRequestType;

    public BaseBusinessListener(Context context) {
        super(context);
    }

    public BaseBusinessListener(Context context, int requestType) {
        super(context);
        this.defaultRequestType = requestType;
        setRequestType(requestType);
    }

    @Override
    public void onSuccess(MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o, int requestType) {
        if (mEventBus != null && baseOutDo != null) {
            mEventBus.post(baseOutDo);
        }
    }

    @Override
    public void onError(MtopResponse mtopResponse, Object object, int requestType) {
        postError(mtopResponse, requestType, ErrorEvent.ERROR_TYPE_BIZ, false);
    }

    @Override
    public void onNoNetWorkError(MtopResponse mtopResponse, Object o, int requestType) {
        postError(mtopResponse, requestType, ErrorEvent.ERROR_TYPE_NETWORK, true);
    }

    @Override
    public void onSystemError(MtopResponse mtopResponse, Object o, int requestType) {
        postError(mtopResponse, requestType, ErrorEvent.ERROR_TYPE_SYSTEM, false);
    }

    private void postError(MtopResponse mtopResponse, int requestType, int errorType, boolean networkError) {
        if (mEventBus == null) {
            return;
        }
        ErrorEvent errorEvent = new ErrorEvent();
        errorEvent.setRequestType(requestType != 0 ? requestType : defaultRequestType);
        errorEvent.setErrorType(errorType);
        errorEvent.setIsNetworkError(networkError);
        if (mtopResponse != null) {
            errorEvent.setRetCode(mtopResponse.getRetCode());
            errorEvent.setRetMsg(mtopResponse.getRetMsg());
        }
        mEventBus.post(errorEvent);
    }
}
