/*
 * One review as shown: reviewer name and head image URL, review text, a date string, a star rating
 * and the package message the review refers to, nested as its own object.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;

/**
 * 一条评价.
 */
public class TopEvaluationDTO implements Serializable {

    private String name;
    private String headUrl;
    private String content;
    /**
     * Kept as the string received; no date parsing happens here.
     */
    private String date;
    /**
     * A float, so fractional ratings such as 4.5 fit; unset reads as 0.
     */
    private float star;
    private EvaluationPackageMessageDTO item;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public EvaluationPackageMessageDTO getItem() {
        return item;
    }

    public void setItem(EvaluationPackageMessageDTO item) {
        this.item = item;
    }
}
