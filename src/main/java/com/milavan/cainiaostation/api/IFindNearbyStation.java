/*
 * Request side of the nearby-station feature: each call hands its work to the exposed
 * NearbyStationBusiness, and the results come back through IStationDetailCallback.
 */
package com.milavan.cainiaostation.api;

import com.milavan.cainiaostation.net.param.NearbyStationInfo;
import com.milavan.cainiaostation.net.request.NearbyStationBusiness;

public interface IFindNearbyStation {

	NearbyStationBusiness getNearbyStationBusiness();

	public void requestAreCode(double clat, double clng);

	public void requestNearbyStation(NearbyStationInfo info);

	public void requestMyCollectStation(long pageNo, long pageSize);

}
