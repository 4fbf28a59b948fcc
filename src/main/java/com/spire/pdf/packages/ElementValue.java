package com.spire.pdf.packages;

/**
 * The keyword the element-value style property {@link PdfArrayTwo} holds; its initial value is
 * Default.
 */
public enum ElementValue {
    /**
     * The only constant, so the property can hold no other keyword.
     */
    Default
}
