package com.spire.pdf.packages;

/**
 * Points of rectangles.
 */
public final class RectangleUtil {
    private RectangleUtil() {
    }

    /** The centre of the rectangle. */
    public static FloatPoint centerOf(FloatRect rect) {
        // For example, x 10 and width 30 give a centre x of 25.
        return new FloatPoint(rect.getX() + rect.getWidth() / 2, rect.getY() + rect.getHeight() / 2);
    }
}
