package com.spire.pdf.packages;

public class ErrorCodeException extends Exception {
    private int code;
    public static final int CODE_NONE = 0;

    public ErrorCodeException() {
        this(0);
    }

    public ErrorCodeException(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
