package com.spire.pdf.packages;

/**
 * Thrown when a request cannot be served: carries the HTTP status code to answer with
 * (unchecked, as its callers throw it).
 */
public class BadRequestException extends RuntimeException {
    private final int statusCode;

    public BadRequestException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
