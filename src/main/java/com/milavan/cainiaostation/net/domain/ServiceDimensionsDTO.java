/*
 * One rating dimension of a service: a title and its score, both kept as strings as received, so
 * any number parsing falls to the reader.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;

/**
 * 一个评价维度的得分.
 */
public class ServiceDimensionsDTO implements Serializable {

    private String title;
    private String score;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
