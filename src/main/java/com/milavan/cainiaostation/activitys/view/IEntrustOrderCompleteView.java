/*
 * Single callback that refreshes a completed entrust-order screen from a ProxyOrdexDTO; extends
 * BaseView.
 */
package com.milavan.cainiaostation.activitys.view;

import com.milavan.cainiaostation.net.domain.ProxyOrdexDTO;
import com.milavan.commonsharelibrary.base.BaseView;

public interface IEntrustOrderCompleteView extends BaseView {

    public void updataView(ProxyOrdexDTO proxyOrdexDTO);

}
