package com.spire.pdf.packages;

/**
 * The float property's values.
 */
public enum FloatMode {
    NONE, LEFT, RIGHT;

    /** The value with the given ordinal, as stored in computed styles. */
    public static FloatMode of(int value) {
        // An ordinal outside 0 to 2 throws; reordering the constants changes what stored values
        // mean.
        return values()[value];
    }

    /** The ordinal, as stored in computed styles. */
    public int getValue() {
        return ordinal();
    }
}
