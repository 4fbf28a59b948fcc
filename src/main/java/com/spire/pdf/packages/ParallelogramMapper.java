package com.spire.pdf.packages;

/**
 * Maps a point of a rectangle onto a parallelogram (a path's warp): the rectangle's left, top
 * corner goes to the parallelogram's origin, its top edge along the first side (its length and
 * direction) and its left edge along the second.
 */
public final class ParallelogramMapper {
    /**
     * Static use only.
     */
    private ParallelogramMapper() {
    }

    /**
     * @param bounds the rectangle the point is given in
     * @param origin the parallelogram's corner the rectangle's left, top corner goes to
     * @param sideWidth the length of the side the top edge goes to
     * @param sideHeight the length of the side the left edge goes to
     * @param firstAngle the direction of the side the top edge goes to, in radians
     * @param secondAngle the direction of the side the left edge goes to, in radians
     * @param point the point to map
     */
    public static FloatPoint map(FloatRect bounds, FloatPoint origin, double sideWidth, double sideHeight,
            double firstAngle, double secondAngle, FloatPoint point) {
        // u and v are the point's fractions of the width and height. For example, x 10, width 100
        // and point x 60 give u 0.5. A zero width or height gives 0, so that axis maps to the
        // origin.
        double u = bounds.getWidth() == 0f ? 0.0 : (point.getX() - bounds.getX()) / bounds.getWidth();
        double v = bounds.getHeight() == 0f ? 0.0 : (point.getY() - bounds.getY()) / bounds.getHeight();
        // With angles 0 and π/2, u 0.5 and sideWidth 200 put x 100 past the origin.
        double x = origin.getX() + u * sideWidth * Math.cos(firstAngle) + v * sideHeight * Math.cos(secondAngle);
        double y = origin.getY() + u * sideWidth * Math.sin(firstAngle) + v * sideHeight * Math.sin(secondAngle);
        return new FloatPoint((float) x, (float) y);
    }
}
