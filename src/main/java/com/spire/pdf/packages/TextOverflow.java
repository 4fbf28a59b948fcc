package com.spire.pdf.packages;

/**
 * The text-overflow property's values.
 */
public enum TextOverflow {
    CLIP, ELLIPSIS;

    /** The value with the given ordinal, as stored in computed styles. */
    public static TextOverflow of(int value) {
        // Throws for a value outside 0 to 1. Reordering the constants changes stored values.
        return values()[value];
    }

    /** The ordinal, as stored in computed styles. */
    public int getValue() {
        return ordinal();
    }
}
