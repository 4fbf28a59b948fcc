/*
 * Wraps an immutable BigDecimal so that size computations can divide, multiply and truncate
 * decimal values; every operation returns a new BigNumber.
 */
package com.aspose.email.internal.numerics;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/// <summary>
/// Decimal arithmetic (.NET decimal operators) for size computations.
/// </summary>
public final class BigNumber {
    private final BigDecimal value;

    public BigNumber(String value) {
        // Trims the text, then parses it with BigDecimal syntax, so "1.5" and "1E3" are accepted;
        // anything else throws NumberFormatException.
        this.value = new BigDecimal(value.trim());
    }

    private BigNumber(BigDecimal value) {
        this.value = value;
    }

    public static BigNumber fromInt32(int value) {
        return new BigNumber(BigDecimal.valueOf(value));
    }

    public static BigNumber from(double value) {
        return new BigNumber(BigDecimal.valueOf(value));
    }

    public static BigNumber divide(BigNumber a, BigNumber b) {
        // Rounds the quotient to 34 significant digits, half to even, so 1/3 gives a result rather
        // than the exception an exact divide would throw; division by zero throws.
        return new BigNumber(a.value.divide(b.value, MathContext.DECIMAL128));
    }

    public static BigNumber multiply(BigNumber a, BigNumber b) {
        return new BigNumber(a.value.multiply(b.value));
    }

    public static BigNumber multiply(double a, BigNumber b) {
        return multiply(from(a), b);
    }

    /// <summary>.NET (int)decimal: truncates the fraction.</summary>
    public static int toInt32(BigNumber value) {
        // DOWN drops the fraction toward zero, so -2.7 gives -2; intValueExact throws
        // ArithmeticException if the result lies outside the int range.
        return value.value.setScale(0, RoundingMode.DOWN).intValueExact();
    }

    public double toDouble() {
        return value.doubleValue();
    }

    @Override
    public String toString() {
        // Plain text never uses exponent notation.
        return value.toPlainString();
    }
}
