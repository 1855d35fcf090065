/*
 * Gathers the extra sections of a station profile: comment data, a list of activity banners,
 * nearby stations and marketing data. MarketDataDTO carries the layout and the items. Every field
 * starts null, so each section is absent until its setter runs, and readers must check each one
 * before use.
 */
package com.milavan.cainiaostation.net.domain;

import com.milavan.cainiaostation.net.domain.MBStationDTO;

import java.io.Serializable;
import java.util.List;

public class StationProfileExtraDataDTO implements Serializable {

    private CommentDataDTO commentData;
    private List<BannerDTO> activitys;
    private List<MBStationDTO> nearbyStations;
    private MarketDataDTO marketData;

    public CommentDataDTO getCommentData() {
        return commentData;
    }

    public void setCommentData(CommentDataDTO commentData) {
        this.commentData = commentData;
    }

    public List<BannerDTO> getActivitys() {
        return activitys;
    }

    public void setActivitys(List<BannerDTO> activitys) {
        this.activitys = activitys;
    }

    public List<MBStationDTO> getNearbyStations() {
        return nearbyStations;
    }

    public void setNearbyStations(List<MBStationDTO> nearbyStations) {
        this.nearbyStations = nearbyStations;
    }

    public MarketDataDTO getMarketData() {
        return marketData;
    }

    public void setMarketData(MarketDataDTO marketData) {
        this.marketData = marketData;
    }
}
