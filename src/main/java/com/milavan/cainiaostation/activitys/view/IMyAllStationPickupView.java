/*
 * Delivers one MBTakeOrderPageDTO page of the user's pickup packages across all stations.
 */
package com.milavan.cainiaostation.activitys.view;

import com.milavan.cainiaostation.net.mtop.datamodel.MBTakeOrderPageDTO;

public interface IMyAllStationPickupView {

    public void getAllMyStationPickupPackageList(MBTakeOrderPageDTO orderPageDTO);

}
