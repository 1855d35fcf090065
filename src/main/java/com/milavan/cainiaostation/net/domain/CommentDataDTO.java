/*
 * Serializable rating summary: a float star value, a long comment count and a list of tags. The
 * numbers default to 0 and the list to null when they are never set.
 */
package com.milavan.cainiaostation.net.domain;

import com.milavan.commonsharelibrary.net.domain.EvaluationTagDTO;

import java.io.Serializable;
import java.util.List;

public class CommentDataDTO implements Serializable {
    private float star;
    private long commentCount;
    private List<EvaluationTagDTO> tags;

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public List<EvaluationTagDTO> getTags() {
        return tags;
    }

    public void setTags(List<EvaluationTagDTO> tags) {
        this.tags = tags;
    }
}
