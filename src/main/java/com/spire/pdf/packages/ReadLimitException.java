package com.spire.pdf.packages;

/** Raised when a stream gives more data than the copy allows; unchecked. */
public class ReadLimitException extends RuntimeException {
    public ReadLimitException(String message) {
        super(message);
    }

    /**
     * Keeps the failure that stopped the read as its cause.
     */
    public ReadLimitException(String message, Throwable cause) {
        super(message, cause);
    }
}
