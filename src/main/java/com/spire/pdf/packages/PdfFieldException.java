package com.spire.pdf.packages;

/**
 * Thrown when a form field cannot be added or named, as when a field of that name is there already.
 */
public class PdfFieldException extends PdfException {
    /**
     * The message goes unchanged to PdfException, which this extends.
     */
    public PdfFieldException(String message) {
        super(message);
    }
}
