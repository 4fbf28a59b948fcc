package com.spire.pdf.packages;

/**
 * The keyword the number-array style property {@link NumberArrayNode} holds; its initial value is
 * default.
 */
public enum NumberArrayValue {
    DEFAULT
}
