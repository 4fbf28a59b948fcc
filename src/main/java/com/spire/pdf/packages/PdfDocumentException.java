package com.spire.pdf.packages;

/**
 * Thrown when a document cannot be processed, for example when it names an unsupported
 * security handler.
 */
public class PdfDocumentException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it.
     */
    public PdfDocumentException(String message) {
        super(message);
    }
}
