package com.spire.pdf.packages;

/**
 * Comparisons and distances of coordinates.
 */
public final class FloatComparer {
    private FloatComparer() {
    }

    /**
     * @return true when a and b differ by no more than tolerance.
     */
    public static boolean isWithin(double a, double b, double tolerance) {
        // The bound is inclusive; a NaN on either side gives false.
        return Math.abs(a - b) <= tolerance;
    }

    /**
     * @return the straight-line distance between two points.
     */
    public static double getDistance(FloatPoint a, FloatPoint b) {
        // Widened to double before subtracting: (0, 0) to (3, 4) gives 5.
        double dx = (double) b.getX() - a.getX();
        double dy = (double) b.getY() - a.getY();
        return Math.sqrt(dx * dx + dy * dy);
    }
}
