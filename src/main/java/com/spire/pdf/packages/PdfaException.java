package com.spire.pdf.packages;

/**
 * Thrown when an operation is not allowed by the PDF/A conformance level of the document.
 */
public class PdfaException extends Exception {

    /**
     * This exception is checked, so callers must catch or declare it.
     */
    public PdfaException(String message) {
        super(message);
    }
}
