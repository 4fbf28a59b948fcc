/*
 * An Asn1Exception with constructors for a message, a default message, or a message and cause.
 */
package com.spire.pdf.packages;

public class PdfException10 extends Asn1Exception
{
    public PdfException10(final String s) {
        super(s);
    }

    public PdfException10() {
        super(ErrorMessages.getMessage(""));
    }

    public PdfException10(final String s, final Throwable t) {
        super(s, t);
    }
}
