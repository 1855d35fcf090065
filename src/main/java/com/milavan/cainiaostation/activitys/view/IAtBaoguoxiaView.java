/*
 * Callbacks for a pull-to-refresh list of ProxyUserDO rows: new data, end of list, error state,
 * stopping the refresh and redrawing.
 */
package com.milavan.cainiaostation.activitys.view;

import com.milavan.cainiaostation.net.domain.ProxyUserDO;

import java.util.List;

public interface IAtBaoguoxiaView {
    public void pullRefreshComplete();

    public void swapData(List<ProxyUserDO> list, boolean isAppend);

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
