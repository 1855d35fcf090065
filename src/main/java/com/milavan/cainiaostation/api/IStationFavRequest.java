/*
 * Request side of the collected-station list, which is paged through with the exposed
 * MyCollectStationBusiness.
 */
package com.milavan.cainiaostation.api;

import com.milavan.cainiaostation.net.request.MyCollectStationBusiness;

public interface IStationFavRequest {

    MyCollectStationBusiness getMyCollectStationBusiness();

    public void requestMyCollectStation(int pageNo, int pageSize);
}
