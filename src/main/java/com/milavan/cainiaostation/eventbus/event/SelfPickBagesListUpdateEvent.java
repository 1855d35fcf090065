/*
 * Event whose constructor sets only updateType. The other public fields stay 0 or null unless the
 * sender assigns them before posting.
 */
package com.milavan.cainiaostation.eventbus.event;

public class SelfPickBagesListUpdateEvent {
    public int updateType;
    public int proxyOrderStatus;
    public long stationId;
    public String proxyOrderCode;

    public SelfPickBagesListUpdateEvent(int type){
        this.updateType = type;
    }

}
