/*
 * Single callback that redraws a completion screen from one proxy order.
 */
package com.milavan.cainiaostation.mvp.view;

import com.milavan.cainiaostation.net.domain.ProxyOrdexDTO;

import unnamed.fk;

public interface IEntrustOrderCompleteView extends fk {

    void updataView(ProxyOrdexDTO proxyOrder);
}
