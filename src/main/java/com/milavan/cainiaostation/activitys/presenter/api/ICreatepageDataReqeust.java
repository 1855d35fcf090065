/*
 * Declares requests for send-package page data by location and for a station's discount price.
 */
package com.milavan.cainiaostation.activitys.presenter.api;

/**
 * Description: 发快递页面请求数据的接口。
 */
public interface ICreatepageDataReqeust {

    public void queryCreatePageData(double latitude, double longitude);


    public void getDescountPrice(String stationId);
}
