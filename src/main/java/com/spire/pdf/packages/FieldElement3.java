/*
 * Represents an element of the NIST P-256 prime field as eight 32-bit limbs, handing each
 * operation to Bouncy Castle's SecP256R1Field so that results stay reduced modulo MODULUS.
 * Arithmetic never changes the receiver: every operation allocates a fresh Nat256 array for its
 * result and wraps it in a new instance. Binary operations cast their argument to FieldElement3,
 * so passing any other BitSizedKey type fails with a ClassCastException.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

import org.bouncycastle.math.ec.custom.sec.SecP256R1Curve;
import org.bouncycastle.math.ec.custom.sec.SecP256R1Field;
import org.bouncycastle.math.raw.Nat256;
import org.bouncycastle.util.Arrays;

/**
 * Field element held in a fixed-size array of int limbs.
 */
public class FieldElement3
    extends BitSizedKey
{
    public static final BigInteger MODULUS = SecP256R1Curve.q;

    /**
     * Limbs of the value, least significant word first; isZero, isOne and equals compare these
     * words directly, so they rely on the value already being reduced below MODULUS.
     */
    public int[] limbs;

    public FieldElement3(
        int[] limbs)
    {
        // Keeps the caller's array itself rather than a copy, so later writes to that array change
        // this element.
        this.limbs = limbs;
    }

    @Override
    public boolean isZero()
    {
        return Nat256.isZero(limbs);
    }

    @Override
    public int getFieldSize()
    {
        // The P-256 prime is 256 bits long, so this yields 256.
        return MODULUS.bitLength();
    }

    @Override
    public BigInteger toBigInteger()
    {
        return Nat256.toBigInteger(limbs);
    }

    @Override
    public boolean testBitZero()
    {
        // Low bit of the reduced value, which gives its parity.
        return Nat256.getBit(limbs, 0) == 1;
    }

    @Override
    public BitSizedKey negate()
    {
        int[] z = Nat256.create();
        SecP256R1Field.negate(this.limbs, z);
        return new FieldElement3(z);
    }

    @Override
    public BitSizedKey add(
        BitSizedKey b)
    {
        int[] z = Nat256.create();
        SecP256R1Field.add(this.limbs, ((FieldElement3)b).limbs, z);
        return new FieldElement3(z);
    }

    @Override
    public BitSizedKey subtract(
        BitSizedKey b)
    {
        int[] z = Nat256.create();
        SecP256R1Field.subtract(this.limbs, ((FieldElement3)b).limbs, z);
        return new FieldElement3(z);
    }

    @Override
    public BitSizedKey multiply(
        BitSizedKey b)
    {
        int[] z = Nat256.create();
        SecP256R1Field.multiply(this.limbs, ((FieldElement3)b).limbs, z);
        return new FieldElement3(z);
    }

    @Override
    public BitSizedKey divide(
        BitSizedKey b)
    {
        // Division is multiplication by the inverse: z first holds the inverse of b and is then
        // overwritten in place with z times this value.
        int[] z = Nat256.create();
        SecP256R1Field.inv(((FieldElement3)b).limbs, z);
        SecP256R1Field.multiply(z, this.limbs, z);
        return new FieldElement3(z);
    }

    @Override
    public BitSizedKey invert()
    {
        int[] z = Nat256.create();
        SecP256R1Field.inv(this.limbs, z);
        return new FieldElement3(z);
    }

    @Override
    public BitSizedKey square()
    {
        int[] z = Nat256.create();
        SecP256R1Field.square(this.limbs, z);
        return new FieldElement3(z);
    }

    // Square root by a fixed addition chain; null when the element has no root.
    @Override
    public BitSizedKey sqrt()
    {
        int[] x = this.limbs;
        // Zero and one are their own roots, so they are returned without running the chain.
        if (Nat256.isZero(x) || Nat256.isOne(x))
            return this;

        int[] x1 = Nat256.create();
        int[] t1 = Nat256.create();

        // The chain raises x to (q+1)/4, which gives a root whenever one exists because the P-256
        // prime is 3 mod 4. Here x1 becomes x cubed, and the following squareN and multiply pairs
        // double the run of one bits in the exponent up to 32 before the remaining pattern is
        // shifted in.
        SecP256R1Field.square(x, x1);
        SecP256R1Field.multiply(x1, x, x1);

        SecP256R1Field.squareN(x1, 2, t1);
        SecP256R1Field.multiply(t1, x1, t1);

        SecP256R1Field.squareN(t1, 4, x1);
        SecP256R1Field.multiply(x1, t1, x1);

        SecP256R1Field.squareN(x1, 8, t1);
        SecP256R1Field.multiply(t1, x1, t1);

        SecP256R1Field.squareN(t1, 16, x1);
        SecP256R1Field.multiply(x1, t1, x1);

        SecP256R1Field.squareN(x1, 32, x1);
        SecP256R1Field.multiply(x1, x, x1);

        SecP256R1Field.squareN(x1, 96, x1);
        SecP256R1Field.multiply(x1, x, x1);

        SecP256R1Field.squareN(x1, 94, x1);

        // Squaring the candidate and comparing it with x rejects non-residues, whose result from
        // the exponentiation does not square back to x.
        SecP256R1Field.square(x1, t1);

        return Nat256.eq(x, t1) ? new FieldElement3(x1) : null;
    }

    @Override
    public boolean isOne()
    {
        return Nat256.isOne(this.limbs);
    }

    @Override
    public BitSizedKey addOne()
    {
        int[] z = Nat256.create();
        SecP256R1Field.addOne(this.limbs, z);
        return new FieldElement3(z);
    }

    public FieldElement3()
    {
        this.limbs = Nat256.create();
    }

    public FieldElement3(
        BigInteger value)
    {
        // Only values in the range from zero up to but excluding MODULUS are accepted, so each
        // element has a single limb form.
        if (value == null || value.signum() < 0 || value.compareTo(MODULUS) >= 0)
            throw new IllegalArgumentException(MessageDecoder.decode(""));

        this.limbs = SecP256R1Field.fromBigInteger(value);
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

        return Nat256.eq(limbs, o.limbs);
    }

    @Override
    public int hashCode()
    {
        // Combines all eight limbs with the modulus hash, which agrees with equals because equals
        // compares the same 256 bits.
        return MODULUS.hashCode() ^ Arrays.hashCode(limbs, 0, 8);
    }

    @Override
    public String getFieldName()
    {
        return ServiceLocator.unscramble("");
    }

}
