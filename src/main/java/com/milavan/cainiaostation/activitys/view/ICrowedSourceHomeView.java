/*
 * Callbacks for a crowd-source home screen extending BaseView: banner picture with its jump URL,
 * list end and error states, refresh completion, examine and grab results with messages, loaded
 * proxy orders and schools, and an undone-order notice.
 */
package com.milavan.cainiaostation.activitys.view;

import com.milavan.cainiaostation.net.domain.MBSchoolItemDTO;
import com.milavan.cainiaostation.net.domain.MBStationProxyOrderDTO;
import com.milavan.commonsharelibrary.base.BaseView;

import java.util.List;

public interface ICrowedSourceHomeView extends BaseView {
    public void updateBannerPic(String urlStr, String jumpUrlStr);

    public void listIsEnd(boolean isEnd);

    public void refreshCompelete();

    public void examineResult(boolean isSuccess, int mType, String msg);

    public void robTicketResult(boolean isSuccess, String msg);

    public void onLoadRobOrdersSuccess(List<MBStationProxyOrderDTO> list);

    public void onLoadSchoolSuccess(List<MBSchoolItemDTO> list);

    public void showUndoOrderNotify(boolean isShow);

    public void listIsError(boolean isSuccess);
}
