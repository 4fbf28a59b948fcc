package com.spire.pdf.packages;

/**
 * The keyword an object-array style property holds ({@link ObjectArray2}, {@link ObjectArrayNode});
 * its initial value is default.
 */
public enum ObjectArrayValue {
    /**
     * The only constant, so every such property holds this value.
     */
    DEFAULT
}
