/*
 * Wraps one all-evaluations result object so it can be posted as a single event and read back by
 * subscribers.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.cainiaostation.net.domain.AllEvaluationDTO;

/**
 * 全部评价事件
 */

public class AllEvaluationDataEvent {
    private AllEvaluationDTO allEvaluationDTO;

    /**
     * Stores the reference as given, with no null check, and the setter can replace it later.
     */
    public AllEvaluationDataEvent(AllEvaluationDTO allEvaluationDTO) {
        this.allEvaluationDTO = allEvaluationDTO;
    }

    public AllEvaluationDTO getAllEvaluationDTO() {
        return allEvaluationDTO;
    }

    public void setAllEvaluationDTO(AllEvaluationDTO allEvaluationDTO) {
        this.allEvaluationDTO = allEvaluationDTO;
    }
}
