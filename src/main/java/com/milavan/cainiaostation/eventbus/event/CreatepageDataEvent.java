/*
 * Wraps one create-page data object for delivery as an event.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.cainiaostation.net.domain.CreatepageDataDTO;

public class CreatepageDataEvent {
    /**
     * Package-private rather than private, so classes in this package can read or replace it
     * without the accessors.
     */
    CreatepageDataDTO createpageDataDTO;

    public CreatepageDataEvent(CreatepageDataDTO createpageDataDTO) {
        this.createpageDataDTO = createpageDataDTO;
    }

    public CreatepageDataDTO getCreatepageDataDTO() {
        return createpageDataDTO;
    }

    public void setCreatepageDataDTO(CreatepageDataDTO createpageDataDTO) {
        this.createpageDataDTO = createpageDataDTO;
    }
}
