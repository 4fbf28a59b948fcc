package com.spire.pdf.packages;

/**
 * The text-transform property's values.
 */
public enum TextTransformValue {
    NONE, CAPITALIZE, UPPERCASE, LOWERCASE;

    /** The value with the given ordinal, as stored in computed styles. */
    public static TextTransformValue of(int value) {
        // Outside 0 to 3 this throws; reordering the constants changes what stored numbers mean.
        return values()[value];
    }

    /** The ordinal, as stored in computed styles. */
    public int getData() {
        return ordinal();
    }
}
