package com.spire.pdf.packages;

/**
 * The dash style of a metafile pen (the low bits of its style): solid, dashes, dots (fine),
 * dash-dot and dash-dot-dot.
 */
public enum DashStyle {
    /**
     * Each value is the number the style keeps in its low bits.
     */
    SOLID(0),
    DASH(1),
    FINE(2),
    DASH_DOT(3),
    DASH_DOUBLE_DOT(4);

    private final int value;

    DashStyle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
