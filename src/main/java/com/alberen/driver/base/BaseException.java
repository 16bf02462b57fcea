package com.alberen.driver.base;

import java.io.IOException;

/**
 * A failed request: the server's error code (0 when it never answered) and the text to show.
 */
public class BaseException extends IOException {
    private int errorCode;
    private final String errorMsg;

    public BaseException(String message) {
        super(message);
        this.errorMsg = message;
    }

    public BaseException(String message, Throwable cause) {
        super(message, cause);
        this.errorMsg = message;
    }

    public BaseException(int errorCode, String message) {
        this(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
