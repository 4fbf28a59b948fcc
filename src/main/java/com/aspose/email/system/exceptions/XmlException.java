package com.aspose.email.system.exceptions;

/**
 * Returns detailed information about the last XML error.
 */
public class XmlException extends Exception {
    public XmlException() {
        super();
    }

    public XmlException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause.
     */
    public XmlException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
