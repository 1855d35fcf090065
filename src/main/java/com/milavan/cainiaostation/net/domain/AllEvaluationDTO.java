/*
 * Serializable pair of lists: evaluation tags and top comments, each null until set.
 * EvaluationTagDTO resolves from this package, unlike in CommentDataDTO, which imports it from
 * commonsharelibrary.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;
import java.util.ArrayList;

public class AllEvaluationDTO implements Serializable{
    private ArrayList<EvaluationTagDTO> tags;
    private ArrayList<TopEvaluationDTO> commentList;

    public ArrayList<EvaluationTagDTO> getTags() {
        return tags;
    }

    public void setTags(ArrayList<EvaluationTagDTO> tags) {
        this.tags = tags;
    }

    public ArrayList<TopEvaluationDTO> getCommentList() {
        return commentList;
    }

    public void setCommentList(ArrayList<TopEvaluationDTO> commentList) {
        this.commentList = commentList;
    }


}
