/*
 * Wraps a Bouncy Castle secp256k1 field element and exposes it through the BitSizedKey arithmetic.
 * Each operation unwraps both operands, lets the wrapped element compute, and returns a new
 * FieldElementAlt, so an instance never changes after it is built.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecP256K1FieldElement;

/**
 * An element of the 256-bit prime field of the Koblitz curve CurveParamsAlt (b = 7); the
 * arithmetic is Bouncy Castle's for that field.
 */
public class FieldElementAlt extends BitSizedKey {

    /**
     * The field prime: values lie in 0 to Q - 1, and getFieldSize reports its bit length, 256.
     */
    public static final BigInteger Q = SecP256K1FieldElement.Q;

    private final ECFieldElement value;

    public FieldElementAlt(BigInteger x) {
        // The Bouncy Castle constructor checks the range of x, so a negative value or one not
        // below Q is refused there.
        this(new SecP256K1FieldElement(x));
    }

    private FieldElementAlt(ECFieldElement value) {
        this.value = value;
    }

    private static ECFieldElement of(BitSizedKey b) {
        // The operand must also be a FieldElementAlt; any other BitSizedKey kind fails this cast
        // with a ClassCastException.
        return ((FieldElementAlt) b).value;
    }

    @Override
    public BigInteger toBigInteger() {
        return value.toBigInteger();
    }

    @Override
    public String getFieldName() {
        return "FieldElementAlt";
    }

    @Override
    public int getFieldSize() {
        return Q.bitLength();
    }

    @Override
    public boolean isZero() {
        return value.isZero();
    }

    @Override
    public boolean isOne() {
        return value.isOne();
    }

    @Override
    public boolean testBitZero() {
        return value.testBitZero();
    }

    @Override
    public BitSizedKey add(BitSizedKey b) {
        return new FieldElementAlt(value.add(of(b)));
    }

    @Override
    public BitSizedKey addOne() {
        return new FieldElementAlt(value.addOne());
    }

    @Override
    public BitSizedKey subtract(BitSizedKey b) {
        return new FieldElementAlt(value.subtract(of(b)));
    }

    @Override
    public BitSizedKey multiply(BitSizedKey b) {
        return new FieldElementAlt(value.multiply(of(b)));
    }

    @Override
    public BitSizedKey divide(BitSizedKey b) {
        return new FieldElementAlt(value.divide(of(b)));
    }

    @Override
    public BitSizedKey negate() {
        return new FieldElementAlt(value.negate());
    }

    @Override
    public BitSizedKey square() {
        return new FieldElementAlt(value.square());
    }

    @Override
    public BitSizedKey invert() {
        return new FieldElementAlt(value.invert());
    }

    @Override
    public BitSizedKey sqrt() {
        // Bouncy Castle gives null when the value has no square root in the field, and that null
        // is returned as is rather than wrapped.
        ECFieldElement root = value.sqrt();
        return root == null ? null : new FieldElementAlt(root);
    }

    @Override
    public boolean equals(Object other) {
        // Equality goes by field value, so two wrappers built separately from the same number are
        // equal.
        return other instanceof FieldElementAlt && value.equals(((FieldElementAlt) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
