/*
 * Callbacks for the entrust-order form screen, extending BaseView: discounted price, a dialog to
 * choose among station orders, loaded user and create-page data, commit button reset with a
 * remaining count, switching to the detail view by proxy code, and error reporting with the raw
 * BaseErrorEvent.
 */
package com.milavan.cainiaostation.activitys.view;

import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.net.domain.CreatepageDataDTO;
import com.milavan.cainiaostation.net.domain.MBStationOrderDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.CNUserDTO;
import com.milavan.commonsharelibrary.base.BaseView;

import java.util.List;

public interface IEntrustOrderFilInfoView extends BaseView {

    public void showDiscountPrice(int reward);

    public void showEntrustOrderSelectDialog(List<MBStationOrderDTO> orders);

    public void getCNUserDTOSuccess(CNUserDTO userDTO);

    public void onLoadCreatePageDataSuccess(CreatepageDataDTO createPageData);

    public void resetCommitButton(int remain, boolean isChange);

    public void switchToDetailFragment(String proxyCode);

    public void requestError(BaseErrorEvent event);
}
