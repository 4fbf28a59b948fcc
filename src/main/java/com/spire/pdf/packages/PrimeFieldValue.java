/*
 * Wraps one Bouncy Castle prime-field element and exposes it as a BitSizedKey. Each arithmetic
 * method unwraps the other operand, lets the wrapped element compute, and wraps the result in a
 * new object, so no value is changed in place.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECFieldElement;

/**
 * An element of a prime field of any order (PrimeCurveFp); the arithmetic is Bouncy Castle's.
 */
public class PrimeFieldValue extends BitSizedKey {

    private final ECFieldElement value;

    public PrimeFieldValue(ECFieldElement value) {
        this.value = value;
    }

    private static ECFieldElement valueOf(BitSizedKey b) {
        // The other operand must be a PrimeFieldValue, or this cast throws ClassCastException, so
        // elements of other field types cannot be mixed in.
        return ((PrimeFieldValue) b).value;
    }

    @Override
    public BigInteger toBigInteger() {
        return value.toBigInteger();
    }

    @Override
    public String getFieldName() {
        return value.getFieldName();
    }

    @Override
    public int getFieldSize() {
        return value.getFieldSize();
    }

    @Override
    public BitSizedKey add(BitSizedKey b) {
        return new PrimeFieldValue(value.add(valueOf(b)));
    }

    @Override
    public BitSizedKey addOne() {
        return new PrimeFieldValue(value.addOne());
    }

    @Override
    public BitSizedKey subtract(BitSizedKey b) {
        return new PrimeFieldValue(value.subtract(valueOf(b)));
    }

    @Override
    public BitSizedKey multiply(BitSizedKey b) {
        return new PrimeFieldValue(value.multiply(valueOf(b)));
    }

    @Override
    public BitSizedKey divide(BitSizedKey b) {
        return new PrimeFieldValue(value.divide(valueOf(b)));
    }

    @Override
    public BitSizedKey negate() {
        return new PrimeFieldValue(value.negate());
    }

    @Override
    public BitSizedKey square() {
        return new PrimeFieldValue(value.square());
    }

    @Override
    public BitSizedKey invert() {
        return new PrimeFieldValue(value.invert());
    }

    /** Gets a square root, or null when the element is not a square. */
    @Override
    public BitSizedKey sqrt() {
        ECFieldElement root = value.sqrt();
        return root == null ? null : new PrimeFieldValue(root);
    }

    @Override
    public boolean equals(Object other) {
        // Equality and the hash both follow the wrapped element, so two wrappers of the same field
        // value are equal and hash alike.
        return other instanceof PrimeFieldValue && value.equals(((PrimeFieldValue) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
