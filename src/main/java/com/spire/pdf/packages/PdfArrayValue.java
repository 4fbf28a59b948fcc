package com.spire.pdf.packages;

/**
 * The keyword the array style property {@link PdfArray8} holds; its initial value is empty. (PdfValue
 * is a different thing: a font table.)
 */
public enum PdfArrayValue {
    /**
     * The only keyword, and the property's initial value.
     */
    EMPTY
}
