/*
 * Reports whether submitting an evaluation succeeded, using BaseEvent's success flag.
 */
package com.milavan.cainiaostation.eventbus.event;

/**
 * 提交评价结果.
 */
public class EvaluateDetailSubmitEvent extends BaseEvent {

    public EvaluateDetailSubmitEvent(boolean isSuccess) {
        super(isSuccess);
    }
}
