package com.spire.pdf.packages;

/**
 * The kind of a style length or number (the unit its value is in, or how it is taken): what an
 * Operand2 carries beside its value.
 */
public enum DefaultValues2 {
    DEFAULT,
    DEFAULT_UNIT,
    DEFAULT_VALUE,
    DEFAULT_KIND,
    EMPTY,
    NUMBER,
    POINTS,
    INFINITY_VALUE,
    NON_NEGATIVE,
    INHERIT,
    VALUE_A,
    VALUE_B,
    VALUE_C;

    /** The hash an Operand2 combines with its value's. */
    public int computeHash() {
        // The ordinal, so reordering the constants changes every hash Operand2 computes.
        return ordinal();
    }
}
