/*
 * Callbacks that deliver the list of items not yet evaluated, or report without detail that
 * loading failed.
 */
package com.milavan.cainiaostation.activitys.view;

import com.milavan.cainiaostation.net.domain.NotEvaluationDTO;

import java.util.List;

public interface INotEvaluationView {

    void getNotEvaluationList(List<NotEvaluationDTO> mData);

    void getNotEvaluationListFailed();
}
