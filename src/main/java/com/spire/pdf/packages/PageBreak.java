package com.spire.pdf.packages;

/**
 * The page-break-before and page-break-after property's values.
 */
public enum PageBreak {
    /**
     * The ordinals are what computed styles store, so reordering these constants changes stored
     * values.
     */
    AUTO, ALWAYS, AVOID, LEFT, RIGHT;

    /** The value with the given ordinal, as stored in computed styles. */
    public static PageBreak of(int value) {
        // Values outside 0..4 throw ArrayIndexOutOfBoundsException.
        return values()[value];
    }

    /** The ordinal, as stored in computed styles. */
    public int getData() {
        return ordinal();
    }
}
