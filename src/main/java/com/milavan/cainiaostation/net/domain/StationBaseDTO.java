/*
 * Bundles a station's info, its collected flag, a relation id and a feed entry with two loosely
 * typed maps. The three string getters pull single values out of these maps.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class StationBaseDTO implements Serializable {

    private StationInfoDTO stationInfo;
    private boolean collected;
    private long relationId;
    private PubAccountFeedsDTO pubAccountFeeds;
    /**
     * Both maps start empty, so the getters return "" before any data arrives. If a setter stores
     * null instead of a map, those getters throw NullPointerException.
     */
    private Map<String, Object> sendMailData = new HashMap<>();
    private Map<String, Object> collectServiceData = new HashMap<>();

    public String getWaitForTakeCount() {
        // Looks the key up twice. A missing key or a null value gives "", and anything else goes
        // through toString. Example: an Integer 3 under waitForTakeCount becomes "3".
        return collectServiceData.get("waitForTakeCount") == null ? "" : collectServiceData.get("waitForTakeCount").toString();
    }

    public String getGlobalOrderCount() {
        return collectServiceData.get("globalOrderCount") == null ? "" : collectServiceData.get("globalOrderCount").toString();
    }

    public void setCollectServiceData(Map<String, Object> collectServiceData) {
        this.collectServiceData = collectServiceData;
    }

    public String getActivityTag() {
        // Reads from sendMailData, not collectServiceData, with the same rule: "" when the entry
        // is absent or null.
        return sendMailData.get("activityTag") == null ? "" : sendMailData.get("activityTag").toString();
    }

    public void setSendMailData(Map<String, Object> sendMailData) {
        this.sendMailData = sendMailData;
    }

    public StationInfoDTO getStationInfo() {
        return stationInfo;
    }

    public void setStationInfo(StationInfoDTO stationInfo) {
        this.stationInfo = stationInfo;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public long getRelationId() {
        return relationId;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }

    public PubAccountFeedsDTO getPubAccountFeeds() {
        return pubAccountFeeds;
    }

    public void setPubAccountFeeds(PubAccountFeedsDTO pubAccountFeeds) {
        this.pubAccountFeeds = pubAccountFeeds;
    }
}
