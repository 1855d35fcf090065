/*
 * Builds a coordinate request, starts it through BaseMTopBusiness, and passes the STAddressInfo
 * from the matching response event to an optional callback, then leaves the event bus. requestType
 * goes to BaseBusinessListener and is also kept on the instance.
 */
package com.milavan.commonsharelibrary.net.request;

import android.content.Context;

import com.milavan.commonsharelibrary.net.BaseBusinessListener;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.net.callback.IReverseGeoCodingCallback;
import com.milavan.commonsharelibrary.net.domain.STAddressInfo;
import com.milavan.commonsharelibrary.net.mtop.address.MtopCnwirelessCNAddressServiceReverseGeoCodingRequest;
import com.milavan.commonsharelibrary.net.mtop.address.MtopCnwirelessCNAddressServiceReverseGeoCodingResponse;

/**
 * 逆地址编码业务类
 */
public class ReverseGeoCodingBusiness extends BaseMTopBusiness {

    private IReverseGeoCodingCallback mCallback;

    private int requestType;

    /**
     * 构造函数
     *
     * @param context     上下文
     * @param requestType 请求类型，用于回调时的标识，根据该标识，页面可以判断进行对应的刷新操作
     * @param callback    结果回调
     */
    public ReverseGeoCodingBusiness(Context context, int requestType, IReverseGeoCodingCallback callback) {
        super(false, true, new BaseBusinessListener(context, requestType));
        this.mCallback = callback;
        this.requestType = requestType;
        // Only this constructor calls setRegisteEventBus(true, this). The two-argument constructor
        // does not, and its callback can be added later through setCallback.
        setRegisteEventBus(true, this);
    }

    /**
     * 构造函数
     *
     * @param context     上下文
     * @param requestType 请求类型，用于回调时的标识，根据该标识，页面可以判断进行对应的刷新操作
     */
    public ReverseGeoCodingBusiness(Context context, int requestType) {
        super(false, true, new BaseBusinessListener(context, requestType));
        this.requestType = requestType;
    }

    /**
     * 设置回调
     */
    public void setCallback(IReverseGeoCodingCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Latitude comes first. Passing the pair swapped sends the wrong coordinates without any error
     * here.
     */
    public void reverseGeoCoding(double lat, double lon) {
        MtopCnwirelessCNAddressServiceReverseGeoCodingRequest request = new MtopCnwirelessCNAddressServiceReverseGeoCodingRequest();
        request.setLatitude(lat);
        request.setLongitude(lon);
        startRequest(request, MtopCnwirelessCNAddressServiceReverseGeoCodingResponse.class);
    }

    /**
     * 解析返回api返回的数据
     */
    public void onEvent(MtopCnwirelessCNAddressServiceReverseGeoCodingResponse event) {
        // A null event skips both callbacks, and a null mCallback makes both success and error
        // silent. In every case the instance is still unregistered.
        if (event != null) {
            if (event.getData() != null) {
                STAddressInfo data = event.getData();

                if (mCallback != null) {
                    mCallback.onSuccess(data);
                }
            } else {
                if (mCallback != null) {
                    mCallback.onError();
                }
            }
        }

        // This runs for every delivered event, so after one response this instance stops receiving
        // events until it is registered again.
        unregisterEventBus(this);
    }
}
