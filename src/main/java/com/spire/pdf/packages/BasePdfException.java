package com.spire.pdf.packages;

/**
 * The base of the exceptions the PDF library throws about a document it cannot process: a
 * message and, where one caused it, the inner exception. Unchecked, as callers throw it freely.
 */
public class BasePdfException extends com.spire.ms.System.Exception {
    public BasePdfException(String message) {
        super(message);
    }

    /**
     * Keeps the exception that caused the failure, so callers can reach the underlying cause.
     */
    public BasePdfException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
