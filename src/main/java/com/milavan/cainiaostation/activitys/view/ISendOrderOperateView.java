/*
 * Callbacks for operating on a send order: detail query outcome with its MBSendOrderDTO, and
 * cancel outcome.
 */
package com.milavan.cainiaostation.activitys.view;

import com.milavan.cainiaostation.net.mtop.datamodel.sender.MBSendOrderDTO;
import com.milavan.commonsharelibrary.base.BaseView;

public interface ISendOrderOperateView extends BaseView {

    public void onQueryDetailFinish(boolean isQuerySuccess, MBSendOrderDTO mbSendOrderDTO);

    public void onCancelFinish(boolean canceled);
}
