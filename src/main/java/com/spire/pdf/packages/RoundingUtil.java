package com.spire.pdf.packages;

/**
 * Rounding to whole numbers.
 */
public final class RoundingUtil {

    private RoundingUtil() {
    }

    /**
     * The whole number nearest the value; a half goes to the even neighbour.
     */
    public static double round(double value) {
        // rint rounds 2.5 to 2.0 and 3.5 to 4.0.
        return Math.rint(value);
    }
}
