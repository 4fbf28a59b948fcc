package com.spire.pdf.packages;

/** A rectangle of SVG user space: its top-left corner (minX, minY), width and height. */
public class SvgRect {
    public float minX;
    public float minY;
    public float width;
    public float height;

    /**
     * There are no checks: a zero or negative width or height is stored as given.
     */
    public SvgRect(float minX, float minY, float width, float height) {
        this.minX = minX;
        this.minY = minY;
        this.width = width;
        this.height = height;
    }
}
