package com.spire.pdf.packages;

/**
 * A glyph or font bounding box in glyph units (as a font's FontBBox: lower-left x and y,
 * upper-right x and y).
 */
public class ColorValue2 {

    public double minX;
    public double minY;
    public double maxX;
    public double maxY;

    /**
     * All four bounds start at 0.
     */
    public ColorValue2() {
    }

    public ColorValue2(double minX, double minY, double maxX, double maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
    }

    /**
     * Nothing is checked: if min is above max, the width or height is negative.
     */
    public double getWidth() {
        return maxX - minX;
    }

    public double getHeight() {
        return maxY - minY;
    }
}
