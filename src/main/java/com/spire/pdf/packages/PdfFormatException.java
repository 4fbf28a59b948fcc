/*
 * A final Asn1Exception whose no-argument form takes its message from FormatPattern; the other
 * forms pass the message and cause to the superclass.
 */
package com.spire.pdf.packages;

public final class PdfFormatException extends Asn1Exception {
    public PdfFormatException() {
        super(FormatPattern.of(""));
    }
    
    public PdfFormatException(String message) {
        super(message);
    }

    public PdfFormatException(String message, com.spire.ms.System.Exception cause) {
        super(message, cause);
    }
}
