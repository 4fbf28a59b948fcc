package com.spire.pdf.packages;

/**
 * How a TIFF image stores the samples of a pixel (tag 284, PlanarConfiguration): together, one
 * pixel after another (CHUNKY, 1), or each component in a plane of its own (PLANAR, 2).
 */
public enum PlanarConfiguration {
    CHUNKY(1),
    PLANAR(2);

    private final int value;

    PlanarConfiguration(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The configuration of the tag value; values other than 2 read as CHUNKY, the default. */
    public static PlanarConfiguration fromValue(int value) {
        // Any other value, 0 included, becomes CHUNKY. getValue can therefore differ from the tag
        // value that was read.
        return value == 2 ? PLANAR : CHUNKY;
    }
}
