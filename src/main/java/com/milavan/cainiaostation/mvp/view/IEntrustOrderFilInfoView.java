/*
 * Callbacks for a form that receives a user profile, offers a choice of station orders, opens
 * detail by order code, and resets the commit button's text and state.
 */
package com.milavan.cainiaostation.mvp.view;

import com.milavan.cainiaostation.net.domain.MBStationOrderDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.CNUserDTO;

import java.util.List;

import unnamed.fk;

public interface IEntrustOrderFilInfoView extends fk {

    void getCNUserDTOSuccess(CNUserDTO userDTO);
    
    void switchToDetailFragment(String stationOrderCode);

    void showEntrustOrderSelectDialog(List<MBStationOrderDTO> confirmOrderList);
    
    void resetCommitButton(int textRes, boolean enable);
}
