package com.spire.pdf.packages;

/**
 * The arguments of a document event that carries no data of its own (such as a changed content or
 * subtype).
 */
public class PdfEventArgs {
    /**
     * Holds no state, so any two instances carry the same information.
     */
    public PdfEventArgs() {
    }
}
