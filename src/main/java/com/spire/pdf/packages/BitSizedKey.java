package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * An element of the finite field an elliptic curve is defined over. Subclasses hold the value in
 * int limbs reduced modulo their field's prime; every operation returns a new element.
 */
public abstract class BitSizedKey {

    public abstract BigInteger toBigInteger();

    public abstract String getFieldName();

    /** Gets the size of the field in bits: the bit length of its prime. */
    public abstract int getFieldSize();

    public abstract BitSizedKey add(BitSizedKey b);

    public abstract BitSizedKey addOne();

    public abstract BitSizedKey subtract(BitSizedKey b);

    public abstract BitSizedKey multiply(BitSizedKey b);

    public abstract BitSizedKey divide(BitSizedKey b);

    public abstract BitSizedKey negate();

    public abstract BitSizedKey square();

    /** Gets the multiplicative inverse. */
    public abstract BitSizedKey invert();

    /** Gets a square root, or null where the element has none. */
    public abstract BitSizedKey sqrt();

    /** Gets the bit length of the element's value. */
    public int bitLength() {
        return toBigInteger().bitLength();
    }

    public boolean isOne() {
        // Values are reduced and non-negative, so a bit length of 1 means exactly the value 1.
        return bitLength() == 1;
    }

    public boolean isZero() {
        return toBigInteger().signum() == 0;
    }

    public boolean testBitZero() {
        // Lowest bit of the value: true for odd values.
        return toBigInteger().testBit(0);
    }

    @Override
    public String toString() {
        // Hexadecimal, with no leading zeros and no 0x prefix.
        return toBigInteger().toString(16);
    }
}
