/*
 * The bits are stored as given and read as unsigned only in doubleValue, floatValue, compareTo and
 * toString; intValue and longValue return the raw signed bits.
 */
package com.spire.pdf.packages;

/**
 * A boxed unsigned 64-bit integer: the bits of a long read as a value from 0 to 2^64 - 1. Type
 * code 12 in VariantConverter and RuntimeType2.
 */
public final class DecimalType extends Number implements Comparable<DecimalType> {
    private static final long serialVersionUID = 1L;

    private final long bits;

    public DecimalType(long bits) {
        this.bits = bits;
    }

    @Override
    public int intValue() {
        return (int) bits;
    }

    @Override
    public long longValue() {
        return bits;
    }

    @Override
    public float floatValue() {
        return (float) doubleValue();
    }

    @Override
    public double doubleValue() {
        // A long cast would read the top bit as a sign, so this halves with an unsigned shift,
        // converts, doubles and adds back the low bit; for example, bits -1 gives (2^63 - 1) * 2 +
        // 1, which is 2^64 - 1 before rounding to a double.
        double value = (double) (bits >>> 1) * 2.0;
        return value + (bits & 1L);
    }

    @Override
    public int compareTo(DecimalType other) {
        // This is an unsigned comparison, so bits -1 (2^64 - 1) sorts above 1.
        return Long.compareUnsigned(bits, other.bits);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DecimalType && ((DecimalType) obj).bits == bits;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(bits);
    }

    @Override
    public String toString() {
        return Long.toUnsignedString(bits);
    }
}
