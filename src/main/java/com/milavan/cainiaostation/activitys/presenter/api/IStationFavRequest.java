/*
 * Requests the user's collected stations by page number and page size.
 */
package com.milavan.cainiaostation.activitys.presenter.api;

/**
 * 驿站收藏接口
 */
public interface IStationFavRequest {
    public  void requestMyCollectStation(int pageNo,int pageSize);
}
