package com.spire.pdf.packages;

/**
 * Compares doubles within a tolerance.
 */
public final class DoubleComparer {

    private DoubleComparer() {
    }

    /**
     * Whether a and b differ by no more than epsilon.
     */
    public static boolean isClose(double a, double b, double epsilon) {
        // The bound is inclusive; NaN on either side, or two equal infinities, gives false.
        return Math.abs(a - b) <= epsilon;
    }
}
