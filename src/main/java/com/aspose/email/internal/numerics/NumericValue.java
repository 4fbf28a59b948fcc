package com.aspose.email.internal.numerics;

import java.math.BigDecimal;
import java.math.BigInteger;

/// <summary>
/// A .NET decimal value type: parsed from text, copied by value, and stored as the 16 bytes of
/// decimal.GetBits (low, middle and high words, then the flags with sign and scale, little-endian).
/// </summary>
public class NumericValue {
    /**
     * A new value is zero until it is parsed, set or copied into.
     */
    private BigDecimal value = BigDecimal.ZERO;

    public NumericValue() {
    }

    public static NumericValue valueOf(int value) {
        NumericValue v = new NumericValue();
        v.value = BigDecimal.valueOf(value);
        return v;
    }

    /// <summary>Parses with the invariant culture; styles (NumberStyles) allow white space, sign and point.</summary>
    public static NumericValue parse(String s, int styles) {
        NumericValue v = new NumericValue();
        // The styles argument is not read here. The trimmed text must be BigDecimal syntax or
        // NumberFormatException is thrown, and null text throws NullPointerException.
        v.value = new BigDecimal(s.trim());
        return v;
    }

    public static NumericValue parse(String s) {
        return parse(s, 111);
    }

    public NumericValue copy() {
        NumericValue v = new NumericValue();
        // BigDecimal is immutable, so sharing the reference gives an independent copy.
        v.value = value;
        return v;
    }

    public void copyTo(NumericValue target) {
        target.value = value;
    }

    public byte[] toBytes() {
        int[] bits = Decimal.getBits(new Decimal(value));
        byte[] out = new byte[16];
        for (int i = 0; i < 4; i++) {
            for (int k = 0; k < 4; k++) {
                // Each word goes low byte first: bits[0] = 0x01020304 yields out[0..3] = 04 03 02
                // 01.
                out[i * 4 + k] = (byte) (bits[i] >>> (8 * k));
            }
        }
        return out;
    }

    public static NumericValue fromBytes(byte[] data) {
        int[] bits = new int[4];
        for (int i = 0; i < 4; i++) {
            for (int k = 0; k < 4; k++) {
                // data must hold at least 16 bytes; the words are rebuilt in the byte order
                // toBytes writes.
                bits[i] |= (data[i * 4 + k] & 0xFF) << (8 * k);
            }
        }
        // The three low words form a 96-bit unsigned magnitude: high word shifted by 64, middle
        // word by 32.
        BigInteger mag = BigInteger.valueOf(bits[2] & 0xFFFFFFFFL).shiftLeft(64)
                .or(BigInteger.valueOf(bits[1] & 0xFFFFFFFFL).shiftLeft(32)).or(BigInteger.valueOf(bits[0] & 0xFFFFFFFFL));
        NumericValue v = new NumericValue();
        // The sign is the top bit of the flags word and the scale is its bits 16 to 23. Flags
        // 0x80020000 over a magnitude of 12345 give -123.45.
        v.value = new BigDecimal(bits[3] < 0 ? mag.negate() : mag, (bits[3] >> 16) & 0xFF);
        return v;
    }

    @Override
    public boolean equals(Object obj) {
        // compareTo ignores scale, so 1.0 equals 1.00; hashCode strips trailing zeros so both hash
        // alike.
        return obj instanceof NumericValue && ((NumericValue) obj).value.compareTo(value) == 0;
    }

    @Override
    public int hashCode() {
        return value.stripTrailingZeros().hashCode();
    }

    @Override
    public String toString() {
        return value.toPlainString();
    }
}
