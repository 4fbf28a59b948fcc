package com.spire.pdf.packages;

/**
 * The width and height of one character of a measured text (in the units of the font size it
 * was measured at).
 */
public final class GlyphMetric2 {

    private final double width;
    private final double height;

    /**
     * Both values are kept as given; no unit conversion happens here.
     */
    public GlyphMetric2(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
