package com.spire.pdf.packages;

/**
 * The keyword the number style property {@link PdfNumberNode} holds; its initial value is zero.
 */
public enum PdfNumberValue {
    /**
     * The property holds no other keyword.
     */
    ZERO
}
