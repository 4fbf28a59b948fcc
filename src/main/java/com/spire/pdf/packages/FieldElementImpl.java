/*
 * Implements BitSizedKey arithmetic for the P-192 prime field directly on a limb array with Bouncy
 * Castle's SecP192R1Field routines. Each operation allocates a fresh six-limb result and wraps it
 * in a new instance, so the operands' limbs are never written. The other operand is cast to
 * FieldElementImpl, so a different BitSizedKey kind throws.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

import org.bouncycastle.math.ec.custom.sec.SecP192R1Field;
import org.bouncycastle.math.ec.custom.sec.SecP192R1FieldElement;
import org.bouncycastle.math.raw.Nat192;

/**
 * An element of the 192-bit prime field of the curve PrimeFieldCurve (a = -3), held in six 32-bit limbs, least significant first; the
 * arithmetic is Bouncy Castle's for that field.
 */
public class FieldElementImpl extends BitSizedKey {

    public static final BigInteger Q = SecP192R1FieldElement.Q;

    /**
     * Public and not copied: the int[] constructor keeps the caller's array, so changing that
     * array afterwards changes this element.
     */
    public int[] limbs;

    public FieldElementImpl(BigInteger x) {
        // Only 0 <= x < Q is accepted, so Q - 1 is kept while Q itself throws. The limbs then hold
        // x least significant first, so 2^32 + 7 becomes [7, 1, 0, 0, 0, 0].
        if (x == null || x.signum() < 0 || x.compareTo(Q) >= 0) {
            throw new IllegalArgumentException("x value invalid for FieldElementImpl");
        }
        this.limbs = SecP192R1Field.fromBigInteger(x);
    }

    public FieldElementImpl() {
        // The zero element, since Nat192.create gives six zero limbs.
        this.limbs = Nat192.create();
    }

    public FieldElementImpl(int[] limbs) {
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
        // True when the lowest bit is set, that is when the value is odd: 5 gives true, 4 gives
        // false.
        return Nat192.getBit(limbs, 0) == 1;
    }

    @Override
    public BigInteger toBigInteger() {
        return Nat192.toBigInteger(limbs);
    }

    @Override
    public String getFieldName() {
        return "FieldElementImpl";
    }

    @Override
    public int getFieldSize() {
        return Q.bitLength();
    }

    @Override
    public BitSizedKey add(BitSizedKey b) {
        int[] z = Nat192.create();
        SecP192R1Field.add(limbs, ((FieldElementImpl) b).limbs, z);
        return new FieldElementImpl(z);
    }

    @Override
    public BitSizedKey addOne() {
        int[] z = Nat192.create();
        SecP192R1Field.addOne(limbs, z);
        return new FieldElementImpl(z);
    }

    @Override
    public BitSizedKey subtract(BitSizedKey b) {
        int[] z = Nat192.create();
        SecP192R1Field.subtract(limbs, ((FieldElementImpl) b).limbs, z);
        return new FieldElementImpl(z);
    }

    @Override
    public BitSizedKey multiply(BitSizedKey b) {
        int[] z = Nat192.create();
        SecP192R1Field.multiply(limbs, ((FieldElementImpl) b).limbs, z);
        return new FieldElementImpl(z);
    }

    @Override
    public BitSizedKey divide(BitSizedKey b) {
        int[] z = Nat192.create();
        // Division is multiplication by the inverse: b's inverse is written into z, then z serves
        // as both input and output of the multiply with this value.
        SecP192R1Field.inv(((FieldElementImpl) b).limbs, z);
        SecP192R1Field.multiply(z, limbs, z);
        return new FieldElementImpl(z);
    }

    @Override
    public BitSizedKey negate() {
        int[] z = Nat192.create();
        SecP192R1Field.negate(limbs, z);
        return new FieldElementImpl(z);
    }

    @Override
    public BitSizedKey square() {
        int[] z = Nat192.create();
        SecP192R1Field.square(limbs, z);
        return new FieldElementImpl(z);
    }

    @Override
    public BitSizedKey invert() {
        int[] z = Nat192.create();
        SecP192R1Field.inv(limbs, z);
        return new FieldElementImpl(z);
    }

    @Override
    public BitSizedKey sqrt() {
        // The square root is taken by a SecP192R1FieldElement built from the BigInteger value. Its
        // null, meaning the value has no root in the field, is passed on; a root it finds comes
        // back through BigInteger.
        org.bouncycastle.math.ec.ECFieldElement root = new SecP192R1FieldElement(toBigInteger()).sqrt();
        return root == null ? null : new FieldElementImpl(root.toBigInteger());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldElementImpl && Nat192.eq(limbs, ((FieldElementImpl) other).limbs);
    }

    @Override
    public int hashCode() {
        // Mixes the field prime's hash with the limbs' hash, so the six limbs that equals compares
        // also decide the hash.
        return Q.hashCode() ^ java.util.Arrays.hashCode(limbs);
    }
}
