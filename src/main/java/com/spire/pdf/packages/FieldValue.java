/*
 * Implements BitSizedKey arithmetic for the secp192k1 prime field on a six-limb array with Bouncy
 * Castle's SecP192K1Field routines. Every operation writes into a newly allocated array and
 * returns it in a new instance, leaving both operands unchanged. The other operand is cast to
 * FieldValue, so a different BitSizedKey kind throws.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

import org.bouncycastle.math.ec.custom.sec.SecP192K1Field;
import org.bouncycastle.math.ec.custom.sec.SecP192K1FieldElement;
import org.bouncycastle.math.raw.Nat192;

/**
 * An element of the 192-bit prime field of the Koblitz curve of EllipticCurvePoint (a = 0), held in six 32-bit limbs, least significant first; the
 * arithmetic is Bouncy Castle's for that field.
 */
public class FieldValue extends BitSizedKey {

    /**
     * The field prime; getFieldSize reports its bit length, 192.
     */
    public static final BigInteger Q = SecP192K1FieldElement.Q;

    /**
     * Held by reference: the int[] constructor stores the given array as is, so later writes to
     * that array alter this value.
     */
    public int[] limbs;

    public FieldValue(BigInteger x) {
        // Rejects null, negatives and anything not below Q, so Q - 1 is accepted and Q throws.
        // Accepted values are split into 32-bit limbs, least significant first, so 2^33 + 3
        // becomes [3, 2, 0, 0, 0, 0].
        if (x == null || x.signum() < 0 || x.compareTo(Q) >= 0) {
            throw new IllegalArgumentException("x value invalid for FieldValue");
        }
        this.limbs = SecP192K1Field.fromBigInteger(x);
    }

    public FieldValue() {
        this.limbs = Nat192.create();
    }

    public FieldValue(int[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public boolean isZero() {
        return Nat192.isZero(limbs);
    }

    @Override
    public boolean isOne() {
        return Nat192.isOne(limbs);
    }

    @Override
    public boolean testBitZero() {
        // Reports whether the value is odd from bit 0 of the lowest limb: 7 gives true, 8 gives
        // false.
        return Nat192.getBit(limbs, 0) == 1;
    }

    @Override
    public BigInteger toBigInteger() {
        return Nat192.toBigInteger(limbs);
    }

    @Override
    public String getFieldName() {
        return "FieldValue";
    }

    @Override
    public int getFieldSize() {
        return Q.bitLength();
    }

    @Override
    public BitSizedKey add(BitSizedKey b) {
        int[] z = Nat192.create();
        SecP192K1Field.add(limbs, ((FieldValue) b).limbs, z);
        return new FieldValue(z);
    }

    @Override
    public BitSizedKey addOne() {
        int[] z = Nat192.create();
        SecP192K1Field.addOne(limbs, z);
        return new FieldValue(z);
    }

    @Override
    public BitSizedKey subtract(BitSizedKey b) {
        int[] z = Nat192.create();
        SecP192K1Field.subtract(limbs, ((FieldValue) b).limbs, z);
        return new FieldValue(z);
    }

    @Override
    public BitSizedKey multiply(BitSizedKey b) {
        int[] z = Nat192.create();
        SecP192K1Field.multiply(limbs, ((FieldValue) b).limbs, z);
        return new FieldValue(z);
    }

    @Override
    public BitSizedKey divide(BitSizedKey b) {
        int[] z = Nat192.create();
        // b is inverted into z first, and the multiply then reads and overwrites z to give this
        // value times that inverse.
        SecP192K1Field.inv(((FieldValue) b).limbs, z);
        SecP192K1Field.multiply(z, limbs, z);
        return new FieldValue(z);
    }

    @Override
    public BitSizedKey negate() {
        int[] z = Nat192.create();
        SecP192K1Field.negate(limbs, z);
        return new FieldValue(z);
    }

    @Override
    public BitSizedKey square() {
        int[] z = Nat192.create();
        SecP192K1Field.square(limbs, z);
        return new FieldValue(z);
    }

    @Override
    public BitSizedKey invert() {
        int[] z = Nat192.create();
        SecP192K1Field.inv(limbs, z);
        return new FieldValue(z);
    }

    @Override
    public BitSizedKey sqrt() {
        // The square root is taken by a SecP192K1FieldElement built from the BigInteger value and
        // comes back through BigInteger. A null from it means the value has no root in the field,
        // and that null is returned.
        org.bouncycastle.math.ec.ECFieldElement root = new SecP192K1FieldElement(toBigInteger()).sqrt();
        return root == null ? null : new FieldValue(root.toBigInteger());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldValue && Nat192.eq(limbs, ((FieldValue) other).limbs);
    }

    @Override
    public int hashCode() {
        // Combines the prime's hash with the limbs' hash, so equal limb arrays, which is what
        // equals tests, give equal hashes.
        return Q.hashCode() ^ java.util.Arrays.hashCode(limbs);
    }
}
