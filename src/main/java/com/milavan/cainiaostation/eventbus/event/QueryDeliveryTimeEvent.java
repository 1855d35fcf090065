/*
 * Event whose constructor takes only a success flag. getData returns null until setData is called,
 * and afterwards returns the same list reference that was passed in.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.cainiaostation.net.mtop.datamodel.QueryDeliveryCpDTO;

import java.util.ArrayList;

public class QueryDeliveryTimeEvent extends BaseEvent{
    private ArrayList<QueryDeliveryCpDTO> queryDeliveryList;

    public QueryDeliveryTimeEvent(boolean isEventSuccessfully){
        super(isEventSuccessfully);
    }
    public void setData(ArrayList<QueryDeliveryCpDTO> queryDeliveryList){
        this.queryDeliveryList = queryDeliveryList;
    }
    public ArrayList<QueryDeliveryCpDTO> getData(){
        return queryDeliveryList;
    }
}
