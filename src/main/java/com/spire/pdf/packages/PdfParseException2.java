/*
 * Checked exception carrying a message and a cause held in a public field that getCause returns.
 */
package com.spire.pdf.packages;

public class PdfParseException2 extends Exception{
    public Throwable cause;

    public PdfParseException2(String msg, Throwable cause) {
        super(msg);
        this.cause=cause;
    }

    @Override
    public Throwable getCause() { return cause; }

}
