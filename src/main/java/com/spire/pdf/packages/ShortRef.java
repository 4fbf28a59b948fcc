/*
 * Signed 16-bit fixed-point number with 14 fraction bits: raw 24576 is 1.5, giving integer part 1
 * and fraction bits 8192. Both parts use the absolute value, so -24576 gives the same parts.
 * Equality compares raw values, with two nulls counting as equal; hashCode truncates the double
 * value.
 */
package com.spire.pdf.packages;

public final class ShortRef {
    private short raw;

    public ShortRef() {
    }

    public ShortRef(short raw) {
        this.raw = raw;
    }

    public int hashCode() {
        return (int) (long) toDouble(this);
    }

    public static double toDouble(ShortRef valAsShort) {
        return ((double) valAsShort.getRaw()) / 16384.0d;
    }

    public int getIntegerPart() {
        return Math.abs(this.raw) >> 14;
    }

    public int getFractionBits() {
        return Math.abs(this.raw) & 16383;
    }

    public boolean equals(Object obj) {
        return equal(this, (ShortRef) obj);
    }

    public short getRaw() {
        return this.raw;
    }

    public void setRaw(short raw) {
        this.raw = raw;
    }

    public static boolean equal(ShortRef f1, ShortRef f2) {
        return (f1 == null && f2 == null) || !(f1 == null || f2 == null || f1.raw != f2.raw);
    }

    public static boolean notEquals(ShortRef f1, ShortRef f2) {
        return !equal(f1, f2);
    }
}
