package com.spire.pdf.packages;

/**
 * Thrown when a part of a document, such as a font, cannot be saved.
 */
public class PdfSaveException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public PdfSaveException(String message) {
        super(message);
    }
}
