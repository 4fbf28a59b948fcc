package com.spire.pdf.packages;

/**
 * The keyword the list style property {@link PdfValueList3} holds; its initial value is empty.
 */
public enum PdfValue7 {
    /**
     * This is the only constant, so it is also the initial value.
     */
    EMPTY
}
