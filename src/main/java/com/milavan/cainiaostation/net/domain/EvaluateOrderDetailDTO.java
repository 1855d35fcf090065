/*
 * A serializable bean with what an evaluation screen needs for an order. It holds the target's
 * name, picture and mobile, the fee and consumed hours, whether it is already commented, and the
 * score, text and selected tag ids. For a score of 4, starConstants.get(4) gives that score's
 * single string and tagConstants.get(4) gives its String-to-String map. A score missing from a map
 * gives null.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 代取订单的评价详情. Star and tag constants are keyed by score.
 */
public class EvaluateOrderDetailDTO implements Serializable {

    private String targetName;
    private String targetPicURL;
    private String mobile;
    private int gender;
    /**
     * A double here, while ProxyOrdexDTO keeps its fee as a String.
     */
    private double fee;
    private String consumedHours;
    private boolean commented;
    /**
     * Defaults to 0, which gives null from both constants maps unless they hold key 0.
     */
    private int score;
    private String evalText;
    /**
     * Tag ids are kept as strings and are null until set.
     */
    private List<String> selectedTagIds;
    private Map<Integer, String> starConstants;
    private Map<Integer, Map<String, String>> tagConstants;

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetPicURL() {
        return targetPicURL;
    }

    public void setTargetPicURL(String targetPicURL) {
        this.targetPicURL = targetPicURL;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public String getConsumedHours() {
        return consumedHours;
    }

    public void setConsumedHours(String consumedHours) {
        this.consumedHours = consumedHours;
    }

    public boolean isCommented() {
        return commented;
    }

    public void setCommented(boolean commented) {
        this.commented = commented;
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

    public List<String> getSelectedTagIds() {
        return selectedTagIds;
    }

    public void setSelectedTagIds(List<String> selectedTagIds) {
        this.selectedTagIds = selectedTagIds;
    }

    public Map<Integer, String> getStarConstants() {
        return starConstants;
    }

    public void setStarConstants(Map<Integer, String> starConstants) {
        this.starConstants = starConstants;
    }

    public Map<Integer, Map<String, String>> getTagConstants() {
        return tagConstants;
    }

    public void setTagConstants(Map<Integer, Map<String, String>> tagConstants) {
        this.tagConstants = tagConstants;
    }
}
