/*
 * Two-argument minimum and maximum for int, float and double, each handed straight to
 * java.lang.Math, so NaN and signed-zero cases of floats and doubles follow Math's rules.
 */
package com.spire.pdf.packages;

/**
 * The smaller or larger of two numbers.
 */
public final class Maths {
    /**
     * Private so the class serves only as static helpers.
     */
    private Maths() {
    }

    public static int min(int a, int b) {
        return Math.min(a, b);
    }

    public static int max(int a, int b) {
        return Math.max(a, b);
    }

    public static float min(float a, float b) {
        return Math.min(a, b);
    }

    public static float max(float a, float b) {
        return Math.max(a, b);
    }

    public static double min(double a, double b) {
        return Math.min(a, b);
    }

    public static double max(double a, double b) {
        return Math.max(a, b);
    }
}
