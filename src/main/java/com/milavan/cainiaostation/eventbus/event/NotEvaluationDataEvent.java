/*
 * Event carrying a list of NotEvaluationDTO. The list is stored and returned by reference without
 * a copy, and the setter can swap it after posting, so a null list passes through unchanged.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.cainiaostation.net.domain.NotEvaluationDTO;

import java.util.List;

public class NotEvaluationDataEvent {
    private List<NotEvaluationDTO> notEvaluationList;

    public NotEvaluationDataEvent(List<NotEvaluationDTO> notEvaluationDTOList){
        this.notEvaluationList = notEvaluationDTOList;
    }

    public List<NotEvaluationDTO> getNotEvaluationList() {
        return notEvaluationList;
    }

    public void setNotEvaluationList(List<NotEvaluationDTO> notEvaluationList) {
        this.notEvaluationList = notEvaluationList;
    }
}
