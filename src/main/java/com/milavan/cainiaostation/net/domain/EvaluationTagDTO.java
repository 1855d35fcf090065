/*
 * A serializable evaluation tag with an id, its text content and a count from the data, plus a
 * select flag.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;

/**
 * 评价标签; select is the view's state.
 */
public class EvaluationTagDTO implements Serializable {

    private String id;
    private String content;
    private int count;
    /**
     * Starts false and, as a non-transient field, is serialized along with the data fields.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
