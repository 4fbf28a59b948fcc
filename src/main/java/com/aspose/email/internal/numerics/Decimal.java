/*
 * Holds a decimal number as an immutable BigDecimal and supplies the arithmetic, comparison and
 * binary layout that callers need. Equality and ordering go by numeric value and ignore scale, and
 * hashCode strips trailing zeros so that equal values hash alike. Instances are shared rather than
 * copied, since nothing can change the wrapped value.
 */
package com.aspose.email.internal.numerics;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;

/// <summary>
/// A .NET decimal value (96-bit integer and a scale of 0-28) over BigDecimal.
/// </summary>
public class Decimal implements Comparable<Decimal> {
    private final BigDecimal value;

    public Decimal() {
        this(BigDecimal.ZERO);
    }

    public Decimal(BigDecimal value) {
        this.value = value;
    }

    public Decimal(long value) {
        this(BigDecimal.valueOf(value));
    }

    public Decimal(double value) {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 stays exactly 0.1.
        this(BigDecimal.valueOf(value));
    }

    public static Decimal parse(String s) {
        // Trims the text first; BigDecimal syntax applies, so "1E2" is accepted.
        return new Decimal(new BigDecimal(s.trim()));
    }

    public static BigDecimal toBigDecimal(Decimal d) {
        return d.value;
    }

    public BigDecimal toBigDecimal() {
        return value;
    }

    public static Decimal multiply(Decimal a, Decimal b) {
        return new Decimal(a.value.multiply(b.value));
    }

    public static Decimal divide(Decimal a, Decimal b) {
        // Rounds the quotient to 29 significant digits and then strips trailing zeros, so 1/4
        // gives 0.25 and 1/3 gives 0. followed by 29 threes; division by zero throws
        // ArithmeticException.
        return new Decimal(a.value.divide(b.value, new MathContext(29)).stripTrailingZeros());
    }

    public static Decimal add(Decimal a, Decimal b) {
        return new Decimal(a.value.add(b.value));
    }

    public static Decimal subtract(Decimal a, Decimal b) {
        return new Decimal(a.value.subtract(b.value));
    }

    /// <summary>.NET decimal.GetBits: the low, middle and high 32 bits of the integer, then sign and scale.</summary>
    public static int[] getBits(Decimal d) {
        BigDecimal v = d.value;
        // A negative scale, such as the one stripTrailingZeros gives 1E+1, is raised to 0, so the
        // integer is written out in full as unscaled 10 with scale 0.
        int scale = Math.max(0, v.scale());
        BigInteger unscaled = v.setScale(scale).unscaledValue();
        // The scale goes in bits 16 to 23 of the flags word and the sign in bit 31; e.g. -1.5 has
        // unscaled value -15 and scale 1, so the flags are 0x80010000 and the low word is 15.
        int flags = (scale << 16) | (unscaled.signum() < 0 ? 0x80000000 : 0);
        BigInteger mag = unscaled.abs();
        // intValue keeps the low 32 bits of each shifted magnitude, which yields the low, middle
        // and high words.
        return new int[]{mag.intValue(), mag.shiftRight(32).intValue(), mag.shiftRight(64).intValue(), flags};
    }

    public Decimal copy() {
        // Returns itself, because the wrapped value cannot change.
        return this;
    }

    public Decimal Clone() {
        return this;
    }

    public long longValue() {
        return value.longValue();
    }

    public double doubleValue() {
        return value.doubleValue();
    }

    public int compareTo(Decimal other) {
        return value.compareTo(other.value);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Decimal && ((Decimal) obj).value.compareTo(value) == 0;
    }

    @Override
    public int hashCode() {
        // Stripping trailing zeros first makes 1.0 and 1.00 hash the same, just as equals treats
        // them as equal.
        return value.stripTrailingZeros().hashCode();
    }

    @Override
    public String toString() {
        return value.toPlainString();
    }
}
