package com.spire.pdf.packages;

/**
 * The keyword the array-token style property {@link TypedArray} holds; its initial value is array.
 */
public enum ItemKind {
    /**
     * The only keyword the property takes, and also its initial value.
     */
    ARRAY
}
