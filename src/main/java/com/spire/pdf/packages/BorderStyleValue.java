package com.spire.pdf.packages;

/**
 * The border-style, outline-style and column-rule-style property's values.
 */
public enum BorderStyleValue {
    NONE, HIDDEN, DOTTED, DASHED, SOLID, DOUBLE, GROOVE, RIDGE, INSET, OUTSET;

    /** The value with the given ordinal, as stored in computed styles. */
    public static BorderStyleValue of(int value) {
        return values()[value];
    }

    /** The ordinal, as stored in computed styles. */
    public int render() {
        return ordinal();
    }
}
