/*
 * Delivers one page object of exclusive data, and the reference is fixed at construction because
 * there is no setter.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.cainiaostation.net.domain.PageDTO;

/**
 * 专享数据event
 */
public class StationExclusiveEvent {

    private PageDTO pageDTO;

    public StationExclusiveEvent(PageDTO pageDTO) {
        this.pageDTO = pageDTO;
    }

    public PageDTO getPageDTO() {
        return pageDTO;
    }
}
