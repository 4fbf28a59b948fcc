package com.spire.pdf.packages;

/**
 * Page lengths in points: the paper size table matches sizes in points to within a tolerance that
 * it gives in millimetres.
 */
public final class PageMetrics {
    private PageMetrics() {
    }

    /** The tolerance of the given millimetres, in points (72 to the inch of 25.4 mm). */
    public static double computeTolerance(double millimeters) {
        // For example, 1 mm gives 72 / 25.4, about 2.835 points.
        return millimeters * 72.0 / 25.4;
    }
}
