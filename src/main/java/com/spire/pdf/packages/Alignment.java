package com.spire.pdf.packages;

/**
 * How content is aligned: along a line (left, center, right, justify), across it (top, middle,
 * bottom), or along a flow (start, end, stretch).
 */
public enum Alignment {
    DEFAULT,
    LEFT,
    CENTER,
    RIGHT,
    JUSTIFY,
    TOP,
    MIDDLE,
    BOTTOM,
    START,
    END,
    STRETCH;

    /**
     * code is an ordinal from 0 (DEFAULT) to 10 (STRETCH); any other value throws
     * ArrayIndexOutOfBoundsException. Reordering the constants changes stored codes.
     */
    public static Alignment of(int code) {
        return values()[code];
    }

    /** The ordinal, as stored in computed styles. */
    public int getData() {
        return ordinal();
    }
}
