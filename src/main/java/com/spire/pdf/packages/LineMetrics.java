/*
 * Holds a line's width and height; both start at 0, only height can be set, and the constructor
 * does not use its argument.
 */
package com.spire.pdf.packages;

public class LineMetrics
{
    private float width;
    private float height;

    public void setHeight(float value) {
        height = value;
    }

    public FloatPoint createPoint(float length) {
        return new FloatPoint();
    }

    /**
     * Returns the stored width whatever length is passed.
     */
    public float measureWidth(float length) {
        return width;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public LineMetrics(PdfPath2 dc) {
        width = 0.0f;
        height = 0.0f;
    }
}
