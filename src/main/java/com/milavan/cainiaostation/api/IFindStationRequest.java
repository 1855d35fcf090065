/*
 * Request side of station search: searchStations pages through matches for a keyword using the
 * exposed FindStationBusiness.
 */
package com.milavan.cainiaostation.api;

import com.milavan.cainiaostation.net.request.FindStationBusiness;

public interface IFindStationRequest {

    public FindStationBusiness getFindStationBusiness();

    public void searchStations(int page, int pageSize, String word);

}
