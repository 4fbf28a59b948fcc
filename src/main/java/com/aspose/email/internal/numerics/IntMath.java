package com.aspose.email.internal.numerics;

/// <summary>
/// Integer arithmetic of .NET System.Math: min, max, abs, sign, rounding and division helpers.
/// </summary>
public final class IntMath {
    private IntMath() {
    }

    public static int min(int a, int b) {
        return Math.min(a, b);
    }

    public static long min(long a, long b) {
        return Math.min(a, b);
    }

    public static int min(int a, long b) {
        return (int) Math.min(a, b);
    }

    public static int min(long a, int b) {
        return (int) Math.min(a, b);
    }

    public static double min(double a, double b) {
        return Math.min(a, b);
    }

    public static int max(int a, int b) {
        return Math.max(a, b);
    }

    public static long max(long a, long b) {
        return Math.max(a, b);
    }

    public static double max(double a, double b) {
        return Math.max(a, b);
    }

    public static int a(int a, int b) {
        return Math.max(a, b);
    }

    /// <summary>.NET Math.Abs: the most negative value has no absolute value.</summary>
    public static int abs(int value) {
        if (value == Integer.MIN_VALUE) {
            throw new ArithmeticException("Negating the minimum value of a twos complement number is invalid.");
        }
        return Math.abs(value);
    }

    public static long abs(long value) {
        if (value == Long.MIN_VALUE) {
            throw new ArithmeticException("Negating the minimum value of a twos complement number is invalid.");
        }
        return Math.abs(value);
    }

    public static double abs(double value) {
        return Math.abs(value);
    }

    public static int sign(int value) {
        return Integer.signum(value);
    }

    public static double ceiling(double value) {
        return Math.ceil(value);
    }

    public static double floor(double value) {
        return Math.floor(value);
    }

    public static double truncate(double value) {
        return value < 0 ? Math.ceil(value) : Math.floor(value);
    }

    public static int divideRoundUp(int value, int divisor) {
        return (value + divisor - 1) / divisor;
    }

    /// <summary>.NET Math.DivRem: the quotient, the remainder given back in result[0].</summary>
    public static int divRem(int a, int b, int[] result) {
        result[0] = a % b;
        return a / b;
    }

    /// <summary>The smaller of a limit and a value.</summary>
    public static int limit(int limit, int value) {
        return Math.min(limit, value);
    }

    /// <summary>A position kept within 0 and count (count is the position just past the end).</summary>
    public static int clampIndex(int index, int count) {
        return Math.max(0, Math.min(index, count));
    }

    public static int convert(int value) {
        return value;
    }

    /// <summary>Checks that a count is not negative and gives it back.</summary>
    public static int validate(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("Non-negative number required.");
        }
        return value;
    }
}
