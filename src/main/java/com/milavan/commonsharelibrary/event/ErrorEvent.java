package com.milavan.commonsharelibrary.event;

/**
 * A failed gateway call, posted by BaseBusinessListener (or by a business itself) for the
 * business's onEvent(ErrorEvent). requestType is the type the business gave its request.
 */
public class ErrorEvent {

    /** errorType of a call that got no answer (no network). */
    public static final int ERROR_TYPE_NETWORK = 39313;
    /** errorType of a call that the server answered with a business error. */
    public static final int ERROR_TYPE_BIZ = 16385;
    /** errorType of a call that failed in the gateway (system error). */
    public static final int ERROR_TYPE_SYSTEM = 16386;

    private int requestType;
    private int errorType;
    private int errorBusinessType;
    private int errorNetWorkType;
    private boolean isNetworkError;
    private String retCode;
    private String retMsg;

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public void setErrorBusinessType(int errorBusinessType) {
        this.errorBusinessType = errorBusinessType;
    }

    public void setErrorNetWorkType(int errorNetWorkType) {
        this.errorNetWorkType = errorNetWorkType;
    }

    public boolean isNetworkError() {
        return isNetworkError;
    }

    public void setIsNetworkError(boolean isNetworkError) {
        this.isNetworkError = isNetworkError;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }
}
