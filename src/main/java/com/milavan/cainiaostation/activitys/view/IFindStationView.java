/*
 * View contract for the find-new-station screen; it extends BaseView with a callback for the found
 * station list and one for network status.
 */
package com.milavan.cainiaostation.activitys.view;

import com.milavan.cainiaostation.net.domain.MBStationDTO;
import com.milavan.commonsharelibrary.base.BaseView;

import java.util.List;

/**
 * 寻找新驿站页面的View接口定义
 */

public interface IFindStationView extends BaseView {

    void findStationsSuccess(List<MBStationDTO> mbStationDTOS);

    void showNetworkStatus(boolean hasData);

}
