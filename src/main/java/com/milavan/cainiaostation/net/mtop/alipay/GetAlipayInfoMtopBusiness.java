/*
 * Fetches the app's Alipay settings from an MTOP service and passes them to PayInfoHelper.
 * getAppAlipayInfo registers this object on the event bus and starts the request. The reply comes
 * back as a QuerySenderAliapyInfo event, or as an ErrorEvent whose type matches this request type.
 * Both handlers unregister first, then retry through a shared counter when the reply is empty, the
 * store fails or an error arrives.
 */
package com.milavan.cainiaostation.net.mtop.alipay;

import android.content.Context;

import com.milavan.cainiaostation.etc.Constant;
import com.milavan.cainiaostation.net.api.IAlipayInfoAPI;
import com.milavan.cainiaostation.pay.PayInfoHelper;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

import java.util.concurrent.atomic.AtomicInteger;

public class GetAlipayInfoMtopBusiness extends BaseMTopBusiness implements IAlipayInfoAPI {

    private static GetAlipayInfoMtopBusiness mInstance;
    public static final String SERVICE_TYPE_SENDER = "SENDER";

    /**
     * Starts at 2, and getAndDecrement tests the value before lowering it, so 2 and 1 pass and 0
     * stops. That allows at most two retries over the object's whole life, because nothing resets
     * the counter.
     */
    private AtomicInteger retryTimes = new AtomicInteger(2);

    private GetAlipayInfoMtopBusiness(Context context) {
        super(false, true, new BaseBusinessListener(context, getRequestType()));
    }

    /**
     * Lazy singleton with no locking; once the instance exists, the Context passed to later calls
     * is ignored.
     */
    public static GetAlipayInfoMtopBusiness getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new GetAlipayInfoMtopBusiness(context);
        }
        return mInstance;
    }

    private static int getRequestType() {
        return Constant.GET_APP_ALIPAY_INFO_REQUEST_TYPE;
    }

    public void getAppAlipayInfo(String serviceType) {
        if (serviceType == null)
            return;

        MtopCnwirelessCNMilavanAppServiceGetAppAlipayInfoRequest request =
                new MtopCnwirelessCNMilavanAppServiceGetAppAlipayInfoRequest();
        request.setServiceType(serviceType);
        registeEventBus();
        startRequest(request, QuerySenderAliapyInfo.class, getRequestType());
    }

    private void retry(String serviceType) {
        if (retryTimes.getAndDecrement() > 0) {
            getAppAlipayInfo(serviceType);
        }
    }

    /**
     * Retries always ask for SERVICE_TYPE_SENDER, whatever service type the first call used.
     */
    public void onEvent(QuerySenderAliapyInfo object) {
        unregisterEventBus();
        if (object == null || object.getData() == null) {
            retry(SERVICE_TYPE_SENDER);
            return;
        }
        CNAppAlipayInfo data = object.getData();
        if(!PayInfoHelper.instance().setAlipayInfo(SERVICE_TYPE_SENDER,data.getPartnerId(),
                data.getPrivateKey(), data.getNotifyUrl())) {
            //设置失败
            retry(SERVICE_TYPE_SENDER);
        }
    }

    public void onEvent(ErrorEvent errorEvent) {
        if (errorEvent.getErrorType() == getRequestType()) {
            mEventBus.unregister(this);
            retry(SERVICE_TYPE_SENDER);
        }
    }

    public static final class QuerySenderAliapyInfo extends MtopCnwirelessCNMilavanAppServiceGetAppAlipayInfoResponse {
    }
}
