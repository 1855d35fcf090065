/*
 * Serializable bundle of comment data, public-account feeds, nearby stations and sample items.
 * Every field is a plain value with a getter and setter. The sampleItems field is declared after
 * its accessors, which Java allows because field order does not affect access.
 */
package com.milavan.cainiaostation.net.domain;

import com.milavan.cainiaostation.net.domain.MBStationDTO;

import java.io.Serializable;
import java.util.List;

public class EvaluationMainDataDTO implements Serializable {
    /**
     * Typed EvaluationDataDTO, which is a different type from CommentDataDTO despite the field
     * name.
     */
    private EvaluationDataDTO commentData;
    private PubAccountFeedsDTO pubAccountFeeds;
    private List<MBStationDTO> nearbyStations;

    public List<SendSamplesDTO> getSampleItems() {
        return sampleItems;
    }

    public void setSampleItems(List<SendSamplesDTO> sampleItems) {
        this.sampleItems = sampleItems;
    }

    private List<SendSamplesDTO> sampleItems;


    public List<MBStationDTO> getNearbyStations() {
        return nearbyStations;
    }

    public void setNearbyStations(List<MBStationDTO> nearbyStations) {
        this.nearbyStations = nearbyStations;
    }

    public PubAccountFeedsDTO getPubAccountFeeds() {
        return pubAccountFeeds;
    }

    public void setPubAccountFeeds(PubAccountFeedsDTO pubAccountFeeds) {
        this.pubAccountFeeds = pubAccountFeeds;
    }

    public EvaluationDataDTO getCommentData() {
        return commentData;
    }

    public void setCommentData(EvaluationDataDTO commentData) {
        this.commentData = commentData;
    }

}
