package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Field element held in a fixed-size array of int limbs.
 */
public class FieldElement3
    extends BitSizedKey
{
    public static final BigInteger MODULUS = CurveConstantsP.P;

    public int[] limbs;

    public FieldElement3(
        int[] limbs)
    {
        this.limbs = limbs;
    }

    @Override
    public boolean isZero()
    {
        return LimbOps.isZero(limbs);
    }

    @Override
    public int getFieldSize()
    {
        return MODULUS.bitLength();
    }

    @Override
    public BigInteger toBigInteger()
    {
        return LimbOps.toBigInteger(limbs);
    }

    @Override
    public boolean testBitZero()
    {
        return LimbOps.getBit(limbs, 0) == 1;
    }

    @Override
    public BitSizedKey negate()
    {
        int[] z = LimbOps.newLimbs();
        P256Field.negate(this.limbs, z);
        return new FieldElement3(z);
    }

    @Override
    public BitSizedKey add(
        BitSizedKey b)
    {
        int[] z = LimbOps.newLimbs();
        P256Field.add(this.limbs, ((FieldElement3)b).limbs, z);
        return new FieldElement3(z);
    }

    @Override
    public BitSizedKey subtract(
        BitSizedKey b)
    {
        int[] z = LimbOps.newLimbs();
        P256Field.subtract(this.limbs, ((FieldElement3)b).limbs, z);
        return new FieldElement3(z);
    }

    @Override
    public BitSizedKey multiply(
        BitSizedKey b)
    {
        int[] z = LimbOps.newLimbs();
        P256Field.multiply(this.limbs, ((FieldElement3)b).limbs, z);
        return new FieldElement3(z);
    }

    @Override
    public BitSizedKey divide(
        BitSizedKey b)
    {
        int[] z = LimbOps.newLimbs();
        MontgomeryOps.modInverse(P256Field.PRIME, ((FieldElement3)b).limbs, z);
        P256Field.multiply(z, this.limbs, z);
        return new FieldElement3(z);
    }

    @Override
    public BitSizedKey invert()
    {
        int[] z = LimbOps.newLimbs();
        MontgomeryOps.modInverse(P256Field.PRIME, this.limbs, z);
        return new FieldElement3(z);
    }

    @Override
    public BitSizedKey square()
    {
        int[] z = LimbOps.newLimbs();
        P256Field.square(this.limbs, z);
        return new FieldElement3(z);
    }

    // Square root by a fixed addition chain; null when the element has no root.
    @Override
    public BitSizedKey sqrt()
    {
        int[] x = this.limbs;
        if (LimbOps.isZero(x) || LimbOps.isOne(x))
            return this;

        int[] x1 = LimbOps.newLimbs();
        int[] t1 = LimbOps.newLimbs();

        P256Field.square(x, x1);
        P256Field.multiply(x1, x, x1);

        P256Field.squareRepeated(x1, 2, t1);
        P256Field.multiply(t1, x1, t1);

        P256Field.squareRepeated(t1, 4, x1);
        P256Field.multiply(x1, t1, x1);

        P256Field.squareRepeated(x1, 8, t1);
        P256Field.multiply(t1, x1, t1);

        P256Field.squareRepeated(t1, 16, x1);
        P256Field.multiply(x1, t1, x1);

        P256Field.squareRepeated(x1, 32, x1);
        P256Field.multiply(x1, x, x1);

        P256Field.squareRepeated(x1, 96, x1);
        P256Field.multiply(x1, x, x1);

        P256Field.squareRepeated(x1, 94, x1);

        P256Field.square(x1, t1);

        return LimbOps.equal(x, t1) ? new FieldElement3(x1) : null;
    }

    @Override
    public boolean isOne()
    {
        return LimbOps.isOne(this.limbs);
    }

    @Override
    public BitSizedKey addOne()
    {
        int[] z = LimbOps.newLimbs();
        P256Field.twice(this.limbs, z);
        return new FieldElement3(z);
    }

    public FieldElement3()
    {
        this.limbs = LimbOps.newLimbs();
    }

    public FieldElement3(
        BigInteger value)
    {
        if (value == null || value.signum() < 0 || value.compareTo(MODULUS) >= 0)
            throw new IllegalArgumentException(MessageDecoder.decode(""));

        this.limbs = P256Field.fromBigInteger(value);
    }

    @Override
    public boolean equals(
        Object obj)
    {
        if (obj == this)
            return true;

        if (!(obj instanceof FieldElement3))
            return false;

        FieldElement3 o = (FieldElement3)obj;

        return LimbOps.equal(limbs, o.limbs);
    }

    @Override
    public int hashCode()
    {
        return MODULUS.hashCode() ^ ByteArrays.hashCode(limbs, 0, 8);
    }

    @Override
    public String getFieldName()
    {
        return ServiceLocator.unscramble("");
    }

}
