package com.spire.pdf.packages;

/**
 * Thrown when the bytes of a PDF file do not follow the syntax of ISO 32000-1, clause 7 (a
 * cross-reference section or an object that cannot be read).
 */
public class PdfSyntaxException extends RuntimeException {
    /**
     * Unchecked, so parsing methods need not declare it.
     */
    public PdfSyntaxException(String message) {
        super(message);
    }
}
