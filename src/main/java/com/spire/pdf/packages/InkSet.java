package com.spire.pdf.packages;

/**
 * The TIFF InkSet field (tag 332): whether separated samples are the CMYK inks.
 */
public enum InkSet {
    CMYK(1),
    NOT_CMYK(2);

    private final int value;

    InkSet(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The ink set of the field's value; NOT_CMYK for any value but 1. */
    public static InkSet fromValue(int value) {
        // Any value but 1, including 0 or out-of-range values, reads as NOT_CMYK.
        return value == CMYK.value ? CMYK : NOT_CMYK;
    }
}
