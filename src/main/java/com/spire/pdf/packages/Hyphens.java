package com.spire.pdf.packages;

/**
 * The hyphens property's values.
 */
public enum Hyphens {
    NONE, MANUAL, AUTO;

    /** The value with the given ordinal, as stored in computed styles. */
    public static Hyphens wrap(int value) {
        // Throws for a value outside 0..2. Reordering the constants changes what stored values
        // mean.
        return values()[value];
    }

    /** The ordinal, as stored in computed styles. */
    public int getData() {
        return ordinal();
    }
}
