package com.spire.pdf.packages;

/**
 * The empty-cells property's values.
 */
public enum EmptyCells {
    /**
     * The order is stored as ordinals, so reordering the constants changes the meaning of stored
     * data.
     */
    SHOW, HIDE;

    /** The value with the given ordinal, as stored in computed styles. */
    public static EmptyCells of(int value) {
        // Any value outside 0 and 1 throws ArrayIndexOutOfBoundsException.
        return values()[value];
    }

    /** The ordinal, as stored in computed styles. */
    public int getData() {
        return ordinal();
    }
}
