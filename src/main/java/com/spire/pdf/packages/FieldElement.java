package com.spire.pdf.packages;

import java.math.BigInteger;

public class FieldElement extends BitSizedKey {

    private static final int[] ZERO_LIMBS = { };

    /**
     * The field modulus.
     */
    public static final BigInteger MODULUS = CurveParams.MODULUS;

    /**
     * The limb representation of this {@link FieldElement}.
     */
    public int[] limbs;

    /**
     * Constructs a new {@link FieldElement} by using the limbs of the given {@link BigInteger}.
     *
     * @param bigInteger The {@link BigInteger} to copy the limb representation from.
     * @throws IllegalArgumentException if the given {@link BigInteger} is null, negative or not less than
     *                                  {@code MODULUS}.
     */
    public FieldElement(BigInteger bigInteger) {
        if ((bigInteger == null) || (bigInteger.signum() < 0) || (bigInteger.compareTo(MODULUS) >= 0)) {
            throw new IllegalArgumentException(MessageDecoder.decode(""));
        }

        limbs = LimbField.fromBigInteger(bigInteger);
    }

    /**
     * Constructs a new empty {@link FieldElement}.
     */
    public FieldElement() {
        limbs = LimbUtil.newLimbs();
    }

    /**
     * Constructs a new {@link FieldElement} with the given {@code limbs}.
     *
     * @param limbs The limbs to assign to this {@link FieldElement}.
     */
    public FieldElement(int[] limbs) {
        this.limbs = limbs;
    }

    /**
     * Returns the {@link BigInteger} value of this {@link FieldElement}.
     *
     * @return The value of this {@link FieldElement} as a {@link BigInteger}.
     */
    @Override
    public BigInteger toBigInteger() {
        return LimbUtil.toBigInteger(limbs);
    }

    @Override
    public boolean isReduced() {
        return LimbUtil.isReduced(limbs);
    }

    @Override
    public int bitLength() {
        return MODULUS.bitLength();
    }

    @Override
    public BitSizedKey squareRoot() {
        if (LimbUtil.isReduced(limbs) || LimbUtil.isZero(limbs)) {
            return this;
        }

        // Candidate root from a fixed chain of squarings and multiplications, verified by squaring.
        int[] a0 = LimbUtil.newLimbs();
        int[] a1 = a0;

        LimbField.square(limbs, a1);
        LimbField.power(a1, limbs, a1);

        int[] a2 = a0;
        LimbField.square(a0, a0);
        LimbField.power(a2, limbs, a2);

        int[] a3 = LimbUtil.newLimbs();
        LimbField.square(a2, a3);
        LimbField.power(a3, limbs, a3);

        int[] a4 = LimbUtil.newLimbs();
        LimbField.squareRepeated(a3, 3, a4);
        LimbField.power(a4, a2, a4);

        int[] a5 = a2;
        LimbField.squareRepeated(a4, 4, a5);
        LimbField.power(a5, a3, a5);

        int[] a6 = a4;
        LimbField.squareRepeated(a5, 4, a6);
        LimbField.power(a6, a3, a6);

        int[] a7 = a3;
        LimbField.squareRepeated(a4, 15, a7);
        LimbField.power(a7, a6, a7);

        int[] a8 = a4;
        LimbField.squareRepeated(a7, 30, a8);
        LimbField.power(a8, a7, a8);

        int[] a9 = a7;
        LimbField.squareRepeated(a8, 60, a9);
        LimbField.power(a9, a8, a9);

        int[] a10 = a8;
        LimbField.squareRepeated(a9, 11, a10);
        LimbField.power(a10, a5, a10);

        int[] a11 = a5;
        LimbField.squareRepeated(a10, 120, a11);
        LimbField.power(a11, a9, a11);

        int[] a12 = a11;
        LimbField.square(a12, a12);

        int[] check = a9;
        LimbField.square(a12, a9);

        if (LimbUtil.areEqual(limbs, check)) {
            return new FieldElement(a12);
        }

        LimbField.power(a12, ZERO_LIMBS, a12);

        LimbField.square(a12, check);

        if (LimbUtil.areEqual(limbs, check)) {
            return new FieldElement(a12);
        }

        return null;
    }

    @Override
    public boolean isZero() {
        return LimbUtil.isZero(limbs);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof FieldElement)) {
            return false;
        }

        final FieldElement pk = (FieldElement) other;

        return LimbUtil.areEqual(limbs, pk.limbs);
    }

    @Override
    public int hashCode() {
        return MODULUS.hashCode() ^ ArrayCopy.hash(limbs, 0, 8);
    }

    @Override
    public String getFieldName() {
        return BrushStyles.decodeString("");
    }

    @Override
    public BitSizedKey add(BitSizedKey other) {
        int[] limbs = LimbUtil.newLimbs();

        LimbField.add(this.limbs, ((FieldElement) other).limbs, limbs);

        return new FieldElement(limbs);
    }

    @Override
    public BitSizedKey subtract(BitSizedKey other) {
        int[] limbs = LimbUtil.newLimbs();

        LimbField.subtractLazy(this.limbs, ((FieldElement) other).limbs, limbs);

        return new FieldElement(limbs);
    }

    @Override
    public BitSizedKey negate() {
        int[] limbs = LimbUtil.newLimbs();

        LimbField.negate(this.limbs, limbs);

        return new FieldElement(limbs);
    }

    @Override
    public BitSizedKey multiply(BitSizedKey other) {
        int[] limbs = LimbUtil.newLimbs();

        LimbField.power(this.limbs, ((FieldElement) other).limbs, limbs);

        return new FieldElement(limbs);
    }

    @Override
    public BitSizedKey divide(BitSizedKey other) {
        int[] otherInv = LimbUtil.newLimbs();

        ModInverse.invert(LimbField.modulusLimbs, ((FieldElement) other).limbs, otherInv);

        LimbField.power(otherInv, limbs, otherInv);

        return new FieldElement(otherInv);
    }

    @Override
    public BitSizedKey square() {
        int[] limbs = LimbUtil.newLimbs();

        LimbField.square(this.limbs, limbs);

        return new FieldElement(limbs);
    }

    @Override
    public BitSizedKey inverse() {
        int[] inverse = LimbUtil.newLimbs();

        ModInverse.invert(LimbField.modulusLimbs, this.limbs, inverse);

        return new FieldElement(inverse);
    }

    @Override
    public BitSizedKey halve() {
        int[] limbs = LimbUtil.newLimbs();

        LimbField.invert(this.limbs, limbs);

        return new FieldElement(limbs);
    }

    @Override
    public boolean isOdd() {
        final int[] limbs = this.limbs;

        return LimbUtil.getBit(limbs, 0) == 1;
    }
}
