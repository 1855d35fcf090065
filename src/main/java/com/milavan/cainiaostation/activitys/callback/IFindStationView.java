/*
 * Callback a station search view implements to receive the found stations and a network-status
 * flag after a failed request.
 */
package com.milavan.cainiaostation.activitys.callback;

import com.milavan.cainiaostation.net.domain.MBStationDTO;

import java.util.List;

public interface IFindStationView {
		public abstract void findStationsSuccess(List<MBStationDTO> stationDtoList);
		
		public void showNetworkStatus(boolean isNetWorking);

}
