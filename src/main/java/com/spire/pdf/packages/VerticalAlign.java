package com.spire.pdf.packages;

/**
 * The vertical-align (its keywords) property's values.
 */
public enum VerticalAlign {
    /**
     * Computed styles store ordinals, so reordering or inserting constants changes what stored
     * values mean.
     */
    BASELINE, SUB, SUPER, TOP, TEXT_TOP, MIDDLE, BOTTOM, TEXT_BOTTOM;

    /** The value with the given ordinal, as stored in computed styles. */
    public static VerticalAlign of(int value) {
        // An ordinal outside 0..7 throws ArrayIndexOutOfBoundsException.
        return values()[value];
    }

    /** The ordinal, as stored in computed styles. */
    public int getData() {
        return ordinal();
    }
}
