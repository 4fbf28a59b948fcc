package com.spire.pdf.packages;

/**
 * Thrown when a request cannot be served: carries the HTTP status code to answer with
 * (a .NET-style exception, unchecked, as its callers throw it and hand it on as one).
 */
public class BadRequestException extends com.spire.ms.System.Exception {
    private final int statusCode;

    /**
     * The status code is stored as given and is not checked.
     */
    public BadRequestException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
