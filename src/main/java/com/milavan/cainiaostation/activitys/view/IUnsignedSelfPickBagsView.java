/*
 * View side of the unsigned self-pickup list driven by UnsignedSelfPickBagsPresentImpl: it
 * receives the whole accumulated list with isAppend false, header data only for the first page,
 * end and error flags, and the outcome of each pickup with its message.
 */
package com.milavan.cainiaostation.activitys.view;

import com.milavan.cainiaostation.net.domain.MBStationOrderDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.MBTakeOrderPageDTO;
import com.milavan.commonsharelibrary.base.BaseView;

import java.util.List;

public interface IUnsignedSelfPickBagsView extends BaseView {
    void pullRefreshComplete();

    /**
     * 刷新成功，附带新的数据
     */
    public void swapData(List<MBStationOrderDTO> list, boolean isAppend);

    /**
     * 刷新结束
     */
    public void setListEnd(boolean end);

    /**
     * 设置异常
     */
    public void setListError(boolean error);

    /**
     * 通知刷新
     */
    public void notifyDataChanged();

    public void updateHeadButton(MBTakeOrderPageDTO model);

    /**
     * 取件的结果
     *
     * @param success
     * @param msg
     */
    void onFetchStationPackage(boolean success, String msg);
}
