/*
 * Declares requests for nearby stations, a user's collected stations within a radius, and an area
 * code from coordinates.
 */
package com.milavan.cainiaostation.activitys.presenter.api;

import com.milavan.cainiaostation.net.param.NearbyStationInfo;

public interface IFindNearbyStation {

    public void requestNearbyStation(NearbyStationInfo info);

    public void requestMyCollectStation(long userId, long radius);

    public void requestAreCode(double latitude, double longtitude);

}
