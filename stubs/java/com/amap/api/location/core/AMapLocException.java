package com.amap.api.location.core;

/**
 * Stand-in of the AMap location SDK (not served by any registry): the error of a fix; 0 means none.
 */
public class AMapLocException extends Exception {
    private final int errorCode;

    public AMapLocException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
