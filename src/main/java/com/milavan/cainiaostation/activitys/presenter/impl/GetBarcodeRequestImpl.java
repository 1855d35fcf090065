/*
 * Presenter for the user's barcode screen, kept as a single shared instance. getBarcodeRequest
 * starts the request, and the GetBarcodeEvent handler passes the returned QR code data to the
 * view. The error handler reacts only to errors tagged with the barcode request type. A view must
 * be set with setView before results arrive, and destoryView detaches it.
 */
package com.milavan.cainiaostation.activitys.presenter.impl;

import android.content.Context;

import com.milavan.cainiaostation.activitys.presenter.api.IGetBarcodeRequest;
import com.milavan.cainiaostation.activitys.view.IShowBarcodeView;
import com.milavan.cainiaostation.etc.Constant;
import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.eventbus.event.GetBarcodeEvent;
import com.milavan.cainiaostation.net.request.GetBarcodeBusiness;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.event.ErrorEvent;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;

/**
 * 获取我的条形码Biz层实现
 */
public class GetBarcodeRequestImpl extends BaseImpl implements IGetBarcodeRequest {

    private Context                context;
    /**
     * Shared instance, created lazily by getInstance.
     */
    private static GetBarcodeRequestImpl barcodeRequestImpl;
    private GetBarcodeBusiness barcodeBusiness;
    private IShowBarcodeView           view;

    /**
     * 采用单例模式构造类
     *
     * @param context
     * @return
     */
    public static GetBarcodeRequestImpl getInstance(Context context) {

        // The first call creates the instance with its context; later calls return it and ignore
        // their argument.
        if (barcodeRequestImpl == null) {
            barcodeRequestImpl = new GetBarcodeRequestImpl(context);
        }

        return barcodeRequestImpl;
    }

    /**
     * Keeps the context and creates the business object that getBarcodeRequest calls.
     */
    private GetBarcodeRequestImpl(Context context) {
        this.context = context;
        barcodeBusiness = new GetBarcodeBusiness(context);
    }

    /**
     * 禁止外部程序调用new创建具体实例
     */
    private GetBarcodeRequestImpl() {

    }

    @Override
    public void getBarcodeRequest() {
        barcodeBusiness.getBarcodeRequest();
    }

    /**
     * 监听获取成功返回数据
     *
     * @param event
     */
    public void onEvent(GetBarcodeEvent event) {
        // Passes the QR code data from the event straight to the view.
        view.showMyBarcodeView(event.getQrCodeDTO());
    }

    /**
     * 监听ErrorEvent而做处理
     *
     * @param event
     */
    public void onEvent(BaseErrorEvent event) {
        ErrorEvent errorEvent = event.getErrorEvent();
        // Errors from other request types are ignored, so this presenter can share the error event
        // with other listeners.
        if (errorEvent.getRequestType() == Constant.GET_BARCODE_TYPE) {
            view.showBarcodeRequestError();
        }
    }

    @Override
    protected void responseType() {

    }

    @Override
    public BaseMTopBusiness getBusiness() {
        // Returns null; the business object is exposed through getBarcodeBusiness instead.
        return null;
    }

    public GetBarcodeBusiness getBarcodeBusiness() {
        return barcodeBusiness;
    }

    /**
     * 注销view层对象
     */
    @Override
    public void destoryView() {
        // The base teardown runs before the view is dropped; the shared instance survives for the
        // next setView.
        super.destoryView();
        this.view = null;
    }

    public void setView(IShowBarcodeView view) {
        this.view = view;
    }
}
