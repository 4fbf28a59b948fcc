package com.spire.pdf.packages;

public class PdfExceptionBase extends RuntimeException {

    public PdfExceptionBase(String message) {
        super(message);
    }

    public PdfExceptionBase(String message, Throwable cause) {
        super(message, cause);
    }
}
