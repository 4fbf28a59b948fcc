package com.spire.pdf.packages;

/**
 * Thrown when an XPath expression is not valid or cannot be evaluated.
 */
public class XPathException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it.
     */
    public XPathException(String message) {
        super(message);
    }

    public XPathException(String message, Throwable inner) {
        // Keeps the inner exception as the cause.
        super(message, inner);
    }
}
