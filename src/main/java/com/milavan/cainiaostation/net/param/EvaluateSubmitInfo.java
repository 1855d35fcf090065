/*
 * Carries one review to submit: the station id, the proxy order code it refers to, an integer
 * score, the review text and the ids of the chosen tags.
 */
package com.milavan.cainiaostation.net.param;

import java.io.Serializable;
import java.util.List;

/**
 * 提交的评价.
 */
public class EvaluateSubmitInfo implements Serializable {

    private long stationId;
    private String proxyOrderCode;
    /**
     * Primitive int, so an unset score reads as 0.
     */
    private int score;
    private String evalText;
    /**
     * Null until set; the setter stores the caller's list without copying it.
     */
    private List<String> tagIds;

    public long getStationId() {
        return stationId;
    }

    public void setStationId(long stationId) {
        this.stationId = stationId;
    }

    public String getProxyOrderCode() {
        return proxyOrderCode;
    }

    public void setProxyOrderCode(String proxyOrderCode) {
        this.proxyOrderCode = proxyOrderCode;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getEvalText() {
        return evalText;
    }

    public void setEvalText(String evalText) {
        this.evalText = evalText;
    }

    public List<String> getTagIds() {
        return tagIds;
    }

    public void setTagIds(List<String> tagIds) {
        this.tagIds = tagIds;
    }
}
