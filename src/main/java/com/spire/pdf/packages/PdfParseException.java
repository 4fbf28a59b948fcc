package com.spire.pdf.packages;

/** Thrown when PDF or CMS content cannot be parsed. */
public class PdfParseException extends RuntimeException {

    public PdfParseException(String message) {
        super(message);
    }

    public PdfParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
