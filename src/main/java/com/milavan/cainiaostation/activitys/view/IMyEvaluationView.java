/*
 * Callbacks that deliver the user's own evaluation list, or report without detail that loading it
 * failed.
 */
package com.milavan.cainiaostation.activitys.view;

import com.milavan.cainiaostation.net.domain.TopEvaluationDTO;

import java.util.List;

public interface IMyEvaluationView {

    void getMyEvaluationList(List<TopEvaluationDTO> topEvalutationDTOS);

    void getMyEvaluationListFailed();
}
