/*
 * Pairs a success flag with a take-order page for the my-station list. It has the same shape as
 * CommunityMyStationPackageListEvent, and as a separate class a handler can subscribe to one list
 * without receiving the other.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.cainiaostation.net.mtop.datamodel.MBTakeOrderPageDTO;

/**
 * 我的驿站，代领快递列表数据event
 */

public class MyStationPackageListEvent {

    private boolean isSuccess;
    private MBTakeOrderPageDTO orderPageDTO;

    /**
     * Both values are stored unchecked.
     */
    public MyStationPackageListEvent(boolean isSuccess, MBTakeOrderPageDTO orderPageDTO) {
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
