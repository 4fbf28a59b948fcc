package com.spire.pdf.packages;

/**
 * The resolution the PNG writer gathers from an image's properties before it hands it on as a
 * {@link Resolution}: dots per inch across and down, set one at a time, 0 while unknown.
 */
public class PngResolution extends Resolution {
    private double horizontal;
    private double vertical;

    public PngResolution() {
        // The base values stay 0; the overrides below return this class's own fields.
        super(0, 0);
    }

    public double getHorizontal() {
        return this.horizontal;
    }

    public void setHorizontal(double value) {
        this.horizontal = value;
    }

    public double getVertical() {
        return this.vertical;
    }

    public void setVertical(double value) {
        this.vertical = value;
    }

    @Override
    public double getDecodeScale() {
        // Gives the horizontal dots per inch.
        return this.horizontal;
    }

    @Override
    public double getGamma() {
        // Gives the vertical dots per inch.
        return this.vertical;
    }
}
