package com.spire.pdf.packages;

/**
 * The caption-side property's values.
 */
public enum CaptionSide {
    TOP, BOTTOM;

    /** The value with the given ordinal, as stored in computed styles. */
    public static CaptionSide of(int value) {
        // Throws ArrayIndexOutOfBoundsException for any value other than 0 or 1.
        return values()[value];
    }

    /** The ordinal, as stored in computed styles. */
    public int getData() {
        return ordinal();
    }
}
