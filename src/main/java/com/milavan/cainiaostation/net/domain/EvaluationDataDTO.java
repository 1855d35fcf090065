/*
 * A serializable summary of a station's evaluations. It holds a star value as a double, a comment
 * count, the counts mineCount and mineCountAll, a list of service dimensions and one top comment.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 驿站评价概要.
 */
public class EvaluationDataDTO implements Serializable {

    /**
     * A double, so fractional values such as 4.5 are kept exactly as sent.
     */
    private double star;
    private int commentCount;
    private int mineCount;
    private int mineCountAll;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only an ArrayList.
     */
    private ArrayList<ServiceDimensionsDTO> dimensions;
    private TopEvaluationDTO topComment;

    public double getStar() {
        return star;
    }

    public void setStar(double star) {
        this.star = star;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getMineCount() {
        return mineCount;
    }

    public void setMineCount(int mineCount) {
        this.mineCount = mineCount;
    }

    public int getMineCountAll() {
        return mineCountAll;
    }

    public void setMineCountAll(int mineCountAll) {
        this.mineCountAll = mineCountAll;
    }

    public ArrayList<ServiceDimensionsDTO> getDimensions() {
        return dimensions;
    }

    public void setDimensions(ArrayList<ServiceDimensionsDTO> dimensions) {
        this.dimensions = dimensions;
    }

    public TopEvaluationDTO getTopComment() {
        return topComment;
    }

    public void setTopComment(TopEvaluationDTO topComment) {
        this.topComment = topComment;
    }
}
