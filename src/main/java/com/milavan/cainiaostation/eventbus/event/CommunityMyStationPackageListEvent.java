/*
 * Pairs a success flag with one page of take-order data for the community station list. Both are
 * set in the constructor and can be replaced later, and the class keeps its own flag instead of
 * extending BaseEvent.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.cainiaostation.net.mtop.datamodel.MBTakeOrderPageDTO;

/**
 * 社区驿站，我的驿站订单数据event
 */

public class CommunityMyStationPackageListEvent {

    private boolean isSuccess;
    private MBTakeOrderPageDTO orderPageDTO;


    /**
     * Nothing ties the two values together, so a true flag with a null page can be stored.
     */
    public CommunityMyStationPackageListEvent(boolean isSuccess, MBTakeOrderPageDTO orderPageDTO) {

        this.isSuccess = isSuccess;
        this.orderPageDTO = orderPageDTO;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public MBTakeOrderPageDTO getOrderPageDTO() {
        return orderPageDTO;
    }

    public void setOrderPageDTO(MBTakeOrderPageDTO orderPageDTO) {
        this.orderPageDTO = orderPageDTO;
    }
}
