/*
 * Event carrying a list of TopEvaluationDTO. The list is stored and returned by reference without
 * a copy, and the setter can swap it after posting, so a null list passes through unchanged.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.cainiaostation.net.domain.TopEvaluationDTO;

import java.util.List;

public class MyEvaluationDataEvent {
    private List<TopEvaluationDTO> topEvaluationList;

    public MyEvaluationDataEvent(List<TopEvaluationDTO> topEvaluationDTOList){
        this.topEvaluationList = topEvaluationDTOList;
    }

    public List<TopEvaluationDTO> getTopEvaluationList() {
        return topEvaluationList;
    }

    public void setTopEvaluationList(List<TopEvaluationDTO> topEvaluationList) {
        this.topEvaluationList = topEvaluationList;
    }
}
