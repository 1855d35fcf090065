/*
 * Carries a request's outcome to event-bus subscribers. The boolean constructor records plain
 * success or failure. The ErrorEvent constructor always marks failure and copies the error's
 * network flag, message and code, and it sets isBizError when the type equals ERROR_TYPE_BIZ.
 * DeleteUserCollectEvent and EvaluateDetailSubmitEvent reuse these fields through the boolean
 * constructor.
 */
package com.milavan.cainiaostation.eventbus.event;

import com.milavan.commonsharelibrary.event.ErrorEvent;

import java.io.Serializable;

/**
 * Result of a request posted on the event bus: a success flag, or the failure taken from an
 * ErrorEvent (network error, business error with the server's message and code).
 */
public class BaseEvent implements Serializable {

    private boolean isSuccess;
    private boolean isBizError;
    /**
     * This flag has no setter, so only the ErrorEvent constructor can set it.
     */
    private boolean isNetworkError;
    private String message;
    private String msgCode;

    /**
     * Leaves isSuccess false, so an event built this way reads as a failure until setSuccess is
     * called.
     */
    public BaseEvent() {
    }

    public BaseEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public BaseEvent(ErrorEvent errorEvent) {
        this.isSuccess = false;
        // A null errorEvent still gives a failed event, with both error flags false and the
        // message and code null.
        if (errorEvent != null) {
            this.isNetworkError = errorEvent.isNetworkError();
            this.isBizError = errorEvent.getErrorType() == ErrorEvent.ERROR_TYPE_BIZ;
            this.message = errorEvent.getRetMsg();
            this.msgCode = errorEvent.getRetCode();
        }
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isBizError() {
        return isBizError;
    }

    public void setIsBizError(boolean isBizError) {
        this.isBizError = isBizError;
    }

    public boolean isNetworkError() {
        return isNetworkError;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }
}
