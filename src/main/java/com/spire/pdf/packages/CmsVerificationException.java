package com.spire.pdf.packages;

/** Thrown when a CMS signature cannot be verified. */
public class CmsVerificationException extends RuntimeException {

    public CmsVerificationException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause, so it shows in stack traces.
     */
    public CmsVerificationException(String message, Throwable cause) {
        super(message, cause);
    }
}
