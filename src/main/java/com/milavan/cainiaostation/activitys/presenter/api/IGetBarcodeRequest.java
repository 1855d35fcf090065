/*
 * Declares a single no-argument request for a barcode.
 */
package com.milavan.cainiaostation.activitys.presenter.api;

/**
 * Description: 获取条形码的请求接口。
 */
public interface IGetBarcodeRequest {

    void getBarcodeRequest();
}
