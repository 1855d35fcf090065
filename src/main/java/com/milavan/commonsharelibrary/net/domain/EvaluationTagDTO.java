package com.milavan.commonsharelibrary.net.domain;

import java.io.Serializable;

/**
 * One evaluation tag of a station: its text and how many evaluations carry it.
 */
public class EvaluationTagDTO implements Serializable {

    private String content;
    private String count;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
