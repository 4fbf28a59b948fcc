package com.spire.pdf.packages;

/**
 * The viewport origin that a device context state starts from, in device pixels.
 */
public class ViewPortSize {
    private final IntPoint point;

    public ViewPortSize(int x, int y) {
        this.point = new IntPoint(x, y);
    }

    /** The viewport origin. */
    public IntPoint getPoint() {
        // Returns the stored point itself, not a copy.
        return point;
    }
}
