/*
 * Paged station search by text, with an only-send flag passed through.
 */
package com.milavan.cainiaostation.activitys.presenter.api;

public interface IFindStationRequest {

    void searchStations(int currentPage, int pageSize, String searchText, boolean isOnlySend);
}
