package com.spire.pdf.packages;

/** Thrown when CMS signed data cannot be read or built. */
public class CmsProcessingException extends RuntimeException {

    /**
     * A RuntimeException, so methods throwing it need not declare it.
     */
    public CmsProcessingException(String message) {
        super(message);
    }

    public CmsProcessingException(String message, Throwable cause) {
        super(message, cause);
    }
}
