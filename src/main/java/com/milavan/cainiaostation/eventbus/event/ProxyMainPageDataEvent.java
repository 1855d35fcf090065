/*
 * Carries the proxy main page data, with the success flag passed to BaseEvent.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.cainiaostation.net.mtop.crowdsource.takeorder.orderlist.MBProxyMainPageDTO;

/**
 * 众包主页数据
 */

public class ProxyMainPageDataEvent extends BaseEvent{

    /**
     * Public and mutable, so it can be read directly as well as through getResult. The
     * one-argument constructor leaves it null.
     */
    public MBProxyMainPageDTO result;

    public ProxyMainPageDataEvent(boolean isSuccess) {
        super(isSuccess);
    }

    public ProxyMainPageDataEvent(boolean isSuccess, MBProxyMainPageDTO result) {
        super(isSuccess);
        this.result = result;
    }

    public MBProxyMainPageDTO getResult() {
        return result;
    }
}
