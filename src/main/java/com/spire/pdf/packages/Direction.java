package com.spire.pdf.packages;

/**
 * The direction property's values.
 */
public enum Direction {
    LTR, RTL;

    /** The value with the given ordinal, as stored in computed styles. */
    public static Direction of(int value) {
        // Any value other than 0 or 1 throws ArrayIndexOutOfBoundsException.
        return values()[value];
    }

    /** The ordinal, as stored in computed styles. */
    public int render() {
        // The inverse of of: of(d.render()) gives d back.
        return ordinal();
    }
}
