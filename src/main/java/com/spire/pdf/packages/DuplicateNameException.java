package com.spire.pdf.packages;

/**
 * Thrown when a name that must be unique, as a form field's, is in use already.
 */
public class DuplicateNameException extends PdfException {
    /**
     * The message is passed unchanged to PdfException; no name is added to it.
     */
    public DuplicateNameException(String message) {
        super(message);
    }
}
