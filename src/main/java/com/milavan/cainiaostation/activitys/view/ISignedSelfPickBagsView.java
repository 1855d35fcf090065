/*
 * List callbacks for signed self-pickup parcels: the same calls as the unsigned list, without
 * BaseView and without its header and pickup-result methods.
 */
package com.milavan.cainiaostation.activitys.view;

import com.milavan.cainiaostation.net.domain.MBStationOrderDTO;

import java.util.List;

public interface ISignedSelfPickBagsView {
    void pullRefreshComplete();

    /**
     * 刷新成功，附带新的数据
     *
     * @param list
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
}
