package com.spire.pdf.packages;

/**
 * A failure while reading or writing document data; unchecked.
 */
public class PdfException8 extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it; the message is passed on unchanged.
     */
    public PdfException8(String message) {
        super(message);
    }
}
