package com.milavan.wireless.location;

/**
 * Why locating failed.
 */
public class CNLocateError {

    /** The app may not read the device's position. */
    public static final int ERROR_NO_PERMISSION = 1;
    /** No location provider of the device is on. */
    public static final int ERROR_NO_PROVIDER = 2;

    private final int errorCode;
    private final String errorMessage;

    public CNLocateError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
