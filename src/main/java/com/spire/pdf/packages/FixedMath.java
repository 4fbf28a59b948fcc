package com.spire.pdf.packages;

/**
 * Arithmetic on 16.16 fixed-point numbers.
 */
public final class FixedMath {

    private FixedMath() {
    }

    /**
     * a times the 16.16 fixed-point b, rounded to the nearest (halves away from zero).
     */
    public static long multiply(long a, long b) {
        // a * b must fit in a long. Example: 3 times 0x8000 (0.5) gives 2, and -3 gives -2.
        long product = a * b;
        return product >= 0 ? (product + 0x8000L) >> 16 : -((-product + 0x8000L) >> 16);
    }

    /**
     * The largest whole number not above x (callers add 0.5 first to round to the nearest).
     */
    public static double round(double x) {
        return Math.floor(x);
    }
}
