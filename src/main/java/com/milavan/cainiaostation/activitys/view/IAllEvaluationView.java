/*
 * Callbacks for a loaded evaluation list: one delivers the AllEvaluationDTO, the other reports
 * failure.
 */
package com.milavan.cainiaostation.activitys.view;

import com.milavan.cainiaostation.net.domain.AllEvaluationDTO;

public interface IAllEvaluationView {

    public void getAllEvaluationList(AllEvaluationDTO allEvaluationDTO);

    public void getAllEvaluationListFailed();

}
