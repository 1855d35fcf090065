/*
 * Serializable page of take-order data: the order list, the station list and three permission
 * flags, each behind a plain getter and setter. The lists are null until set and the flags default
 * to false.
 */
package com.milavan.cainiaostation.net.mtop.datamodel;

import com.milavan.cainiaostation.net.domain.MBStationOrderDTO;
import com.milavan.cainiaostation.net.domain.StationDTO;

import java.io.Serializable;
import java.util.List;

public class MBTakeOrderPageDTO implements Serializable
{
    /**
     * The getter returns this stored list itself, so callers share it.
     */
    private List<MBStationOrderDTO> orderList;

    /**
     * Primitive booleans, so each flag reads false unless its setter is called with true.
     */
    private boolean authorizePick;
    private boolean canScanCheck;
    private boolean canScanPick;

    private List<StationDTO> stationList;

    public List<StationDTO> getStationList()
    {
        return stationList;
    }

    public void setStationList(List<StationDTO> stationList)
    {
        this.stationList = stationList;
    }

    public boolean isCanScanPick()
    {
        return canScanPick;
    }

    public void setCanScanPick(boolean canScanPick)
    {
        this.canScanPick = canScanPick;
    }

    public boolean isCanScanCheck()
    {
        return canScanCheck;
    }

    public void setCanScanCheck(boolean canScanCheck)
    {
        this.canScanCheck = canScanCheck;
    }

    public boolean isAuthorizePick()
    {
        return authorizePick;
    }

    public void setAuthorizePick(boolean authorizePick)
    {
        this.authorizePick = authorizePick;
    }

    public List<MBStationOrderDTO> getOrderList()
    {
        return orderList;
    }

    public void setOrderList(List<MBStationOrderDTO> orderList)
    {
        this.orderList = orderList;
    }
}
