/*
 * Carries the main evaluation data object to subscribers as a single mutable holder.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.cainiaostation.net.domain.EvaluationMainDataDTO;

/**
 * 评价事件
 */

public class HomeEvaluationDataEvent {

    /**
     * Typed as EvaluationMainDataDTO, although the field and its accessors are named
     * evaluationData.
     */
    private EvaluationMainDataDTO evaluationDataDTO;

    public HomeEvaluationDataEvent(EvaluationMainDataDTO evaluationDataDTO) {
        this.evaluationDataDTO = evaluationDataDTO;
    }

    public EvaluationMainDataDTO getEvaluationDataDTO() {
        return evaluationDataDTO;
    }

    public void setEvaluationDataDTO(EvaluationMainDataDTO evaluationDataDTO) {
        this.evaluationDataDTO = evaluationDataDTO;
    }
}
