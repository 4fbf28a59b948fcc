package com.spire.pdf.packages;

/**
 * An image's resolution in dots per inch: getDecodeScale is the horizontal resolution and
 * getGamma the vertical one (the names PngImageHeader reads them by).
 */
public class Resolution {
    private final double horizontal;
    private final double vertical;

    /**
     * Both values are stored as given, with no check for zero or negative.
     */
    public Resolution(double horizontal, double vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    public double getDecodeScale() {
        return horizontal;
    }

    public double getGamma() {
        return vertical;
    }
}
