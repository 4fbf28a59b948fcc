package com.spire.pdf.packages;

import java.math.RoundingMode;

/**
 * Arithmetic on decimal values that the decimal type leaves to a helper.
 */
public final class DecimalMath {
    private DecimalMath() {
    }

    public static double pow(double value, double exponent) {
        return Math.pow(value, exponent);
    }

    /**
     * The least whole number not below the value.
     */
    public static FixedDecimal ceiling(FixedDecimal value) {
        // Rounds toward positive infinity: 1.2 gives 2, and -1.5 gives -1.
        return new FixedDecimal(FixedDecimal.toBigDecimal(value).setScale(0, RoundingMode.CEILING));
    }

    /**
     * The nearest whole number; a value halfway between two goes to the even one.
     */
    public static FixedDecimal roundValue(FixedDecimal value) {
        // 2.5 gives 2, 3.5 gives 4, and -2.5 gives -2.
        return new FixedDecimal(FixedDecimal.toBigDecimal(value).setScale(0, RoundingMode.HALF_EVEN));
    }

    /**
     * The value times ten to the given power.
     */
    public static FixedDecimal multiplyPowerOfTen(FixedDecimal value, int power) {
        // A negative power moves the point left: 12.3 with -2 gives 0.123, and 1.5 with 3 gives
        // exactly 1500.
        return new FixedDecimal(FixedDecimal.toBigDecimal(value).movePointRight(power));
    }
}
