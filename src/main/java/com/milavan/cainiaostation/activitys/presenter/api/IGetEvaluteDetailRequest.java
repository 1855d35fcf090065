/*
 * Declares requests that load an order's evaluation detail and submit a filled-in evaluation.
 */
package com.milavan.cainiaostation.activitys.presenter.api;

import com.milavan.cainiaostation.net.param.EvaluateSubmitInfo;

/**
 * Description: 获取评价详情、提交评价 请求的接口。
 */
public interface IGetEvaluteDetailRequest {
    public void getEvaluateOrderDetail(long orderId, String cpCode);


    public void submitEvaluateDetail(EvaluateSubmitInfo evaluateSubmitInfo);

}
