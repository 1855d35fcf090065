/*
 * Event holding a single int in a package-private field. The setter lets the value change after
 * construction, so receivers read whatever was last set.
 */
package com.milavan.cainiaostation.eventbus.event;

public class ExtraDiscountEvent {

    int extraDiscountDTO;

    public ExtraDiscountEvent(int extraDiscountDTO) {
        this.extraDiscountDTO = extraDiscountDTO;
    }

    public int getExtraDiscountDTO() {
        return extraDiscountDTO;
    }

    public void setExtraDiscountDTO(int extraDiscountDTO) {
        this.extraDiscountDTO = extraDiscountDTO;
    }
}
