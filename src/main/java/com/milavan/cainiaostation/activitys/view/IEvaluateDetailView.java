/*
 * Callbacks for an evaluation detail screen: submit result, refreshed detail from
 * EvaluateOrderDetailDTO, and request errors as BaseErrorEvent.
 */
package com.milavan.cainiaostation.activitys.view;

import com.milavan.cainiaostation.eventbus.event.BaseErrorEvent;
import com.milavan.cainiaostation.net.domain.EvaluateOrderDetailDTO;

public interface IEvaluateDetailView {

    public void submitDetailViewCallback(boolean isSuccess);

    public void refEvaluateDetailView(EvaluateOrderDetailDTO evaluateOrderDetailDTO);

    public void requestError(BaseErrorEvent event);
}
