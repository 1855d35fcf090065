/*
 * Declares one request that lists nearby stations from the given query parameters.
 */
package com.milavan.cainiaostation.activitys.presenter.api;

import com.milavan.cainiaostation.net.param.NearbyStationInfo;

/**
 * Description: 查询驿站信息的接口类。
 */
public interface ISearchStationRequest {
    public void getNearbyStationList(NearbyStationInfo info);
}
