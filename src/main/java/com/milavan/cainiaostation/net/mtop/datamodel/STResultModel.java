/*
 * Wraps a server reply in one generic shape: a success flag, a message code and message text, and
 * a model of type T that carries the payload.
 */
package com.milavan.cainiaostation.net.mtop.datamodel;

import java.io.Serializable;

/**
 * The server's result wrapper: success flag, message code and text, and the model of type T.
 */
public class STResultModel<T> implements Serializable {

    private boolean success;
    private String msgCode;
    private String msgInfo;
    private T model;

    /**
     * Named getSuccess rather than isSuccess; the primitive flag reads false until set.
     */
    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public String getMsgInfo() {
        return msgInfo;
    }

    public void setMsgInfo(String msgInfo) {
        this.msgInfo = msgInfo;
    }

    public T getModel() {
        return model;
    }

    public void setModel(T model) {
        this.model = model;
    }
}
