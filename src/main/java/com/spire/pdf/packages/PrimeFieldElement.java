/*
 * Represents an element of the P-224 curve's prime field as seven 32-bit limbs and implements
 * BitSizedKey's arithmetic with BouncyCastle's SecP224R1Field routines. Each arithmetic method
 * writes into a fresh array and returns a new element, leaving both operands untouched, and casts
 * the other operand to PrimeFieldElement. sqrt handles 0 and 1 directly, gates the rest on
 * isSquare, then searches from a random start with powChain and invSqrtLoop, both built from
 * sqrStep and ladderStep, and checks any candidate by squaring it.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

import org.bouncycastle.math.ec.custom.sec.SecP224R1Curve;
import org.bouncycastle.math.ec.custom.sec.SecP224R1Field;
import org.bouncycastle.math.raw.Mod;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat224;
import org.bouncycastle.util.Arrays;

public class PrimeFieldElement extends BitSizedKey {

    /**
     * Public and stored uncopied by the int[] constructor, so whoever holds the array can change
     * this element.
     */
    public int[] limbs;

    @Override
    public BitSizedKey subtract(BitSizedKey b)
    {
        int[] ab = Nat224.create();
        SecP224R1Field.subtract(limbs, ((PrimeFieldElement)b).limbs, ab);
        return new PrimeFieldElement(ab);
    }

    private static boolean isSquare(int[] x)
    {
        int[] x1 = Nat224.create();
        int[] x2 = Nat224.create();
        Nat224.copy(x, x1);
        // Round i raises x1 to the power 2^(2^(i+1))−1 (exponents 3, 15, 255, up to 2^128−1); 95
        // further squarings follow, and the result is tested for zero.
        for (int i = 0; i < 7; ++i) {
            Nat224.copy(x1, x2);
            SecP224R1Field.squareN(x1, 1 << i, x1);
            SecP224R1Field.multiply(x1, x2, x1);
        }
        SecP224R1Field.squareN(x1, 95, x1);
        return Nat224.isZero(x1);
    }

    @Override
    public BitSizedKey sqrt()
    {
        int[] x = limbs;
        if (Nat224.isOne(x) || Nat224.isZero(x)) {
            return this;
        }
        int[] t3 = Nat224.create();
        SecP224R1Field.negate(x, t3);
        // Random starting value below P; each failed round adds one to it and the search repeats.
        int[] g = Mod.random(P);
        int[] p = Nat224.create();
        if (!isSquare(x)) return null;
        do {
            if (invSqrtLoop(t3, g, p)) {
                // A candidate is accepted only if its square equals x; otherwise null is returned
                // without trying other starts.
                SecP224R1Field.square(p, g);
                if (Nat224.eq(x, g)) {
                    return new PrimeFieldElement(p);
                }
                return null;
            }
            SecP224R1Field.addOne(g, g);
        } while (true);
    }

    /**
     * Merges the pair aa, ab saved at a round start with the current pair: da becomes da·aa +
     * db·ab·x, db becomes db·aa + da·ab, and t1 receives the new db squared times x; da·ab is
     * taken into t2 before da is overwritten, so the step order matters.
     */
    private static void ladderStep(int[] x, int[] aa, int[] ab, int[] da, int[] db, int[] t1, int[] t2)
    {
        SecP224R1Field.multiply(db, ab, t2);
        SecP224R1Field.multiply(t2, x, t2);
        SecP224R1Field.multiply(da, aa, t1);
        SecP224R1Field.add(t1, t2, t1);
        SecP224R1Field.multiply(da, ab, t2);
        Nat224.copy(t1, da);
        SecP224R1Field.multiply(db, aa, db);
        SecP224R1Field.add(db, t2, db);
        SecP224R1Field.square(db, t1);
        SecP224R1Field.multiply(t1, x, t1);
    }

    @Override
    public BitSizedKey add(BitSizedKey b)
    {
        int[] ab = Nat224.create();
        SecP224R1Field.add(limbs, ((PrimeFieldElement)b).limbs, ab);
        return new PrimeFieldElement(ab);
    }

    @Override
    public boolean isZero()
    {
        return Nat224.isZero(limbs);
    }

    @Override
    public boolean isOne()
    {
        return Nat224.isOne(limbs);
    }

    @Override
    public String getFieldName() {
        return AltEntityTable.decode("");
    }

    public PrimeFieldElement(BigInteger x)
    {
        // Accepts only 0 ≤ x < PRIME and rejects null, so limbs always hold a reduced value.
        if (x == null || x.signum() < 0 || x.compareTo(PRIME) >= 0) {
            throw new IllegalArgumentException(AltEntityTable.decode(""));
        }
        this.limbs = SecP224R1Field.fromBigInteger(x);
    }

    /**
     * Updates in place: ub becomes 2·ub·ua, ua becomes vb2 + ua², and vb2 becomes 4·vb2·ua² using
     * the old ua; the factor 4 is a two-bit shift whose overflow word reduce32 folds back into the
     * field.
     */
    private static void sqrStep(int[] ua, int[] ub, int[] vb2, int[] tmp)
    {
        SecP224R1Field.multiply(ub, ua, ub);
        SecP224R1Field.twice(ub, ub);
        SecP224R1Field.square(ua, tmp);
        SecP224R1Field.add(vb2, tmp, ua);
        SecP224R1Field.multiply(vb2, tmp, vb2);
        SecP224R1Field.reduce32(Nat.shiftUpBits(7, vb2, 2, 0), vb2);
    }

    public static final BigInteger PRIME = SecP224R1Curve.q;

    /** The prime of the field (P-224) as 32-bit limbs, least significant first. */
    private static final int[] P = Nat224.fromBigInteger(PRIME);

    @Override
    public BitSizedKey invert()
    {
        int[] inv = Nat224.create();
        SecP224R1Field.inv(limbs, inv);
        return new PrimeFieldElement(inv);
    }

    @Override
    public int getFieldSize()
    {
        // 224 for this prime.
        return PRIME.bitLength();
    }

    @Override
    public boolean testBitZero()
    {
        // Low bit of the least significant limb, meaningful because values are kept reduced.
        return Nat224.getBit(limbs, 0) == 1;
    }

    @Override
    public BitSizedKey divide(BitSizedKey b)
    {
        int[] x = Nat224.create();
        // The divisor is inverted first, then multiplied by this value in the same buffer.
        SecP224R1Field.inv(((PrimeFieldElement)b).limbs, x);
        SecP224R1Field.multiply(x, limbs, x);
        return new PrimeFieldElement(x);
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PrimeFieldElement))
        {
            return false;
        }
        PrimeFieldElement o = (PrimeFieldElement)other;
        return Nat224.eq(this.limbs, o.limbs);
    }

    public PrimeFieldElement(int[] limbs)
    {
        this.limbs = limbs;
    }

    @Override
    public BigInteger toBigInteger()
    {
        return Nat224.toBigInteger(limbs);
    }

    @Override
    public BitSizedKey multiply(BitSizedKey b)
    {
        int[] ab = Nat224.create();
        SecP224R1Field.multiply(limbs, ((PrimeFieldElement)b).limbs, ab);
        return new PrimeFieldElement(ab);
    }

    @Override
    public int hashCode()
    {
        // Hashes the same seven limbs that equals compares, so equal elements hash alike.
        return (PRIME.hashCode() ^ Arrays.hashCode(limbs, 0, 7));
    }

    public PrimeFieldElement()
    {
        this.limbs = Nat224.create();
    }

    @Override
    public BitSizedKey square()
    {
        int[] x = Nat224.create();
        SecP224R1Field.square(limbs, x);
        return new PrimeFieldElement(x);
    }

    @Override
    public BitSizedKey negate()
    {
        int[] x = Nat224.create();
        SecP224R1Field.negate(limbs, x);
        return new PrimeFieldElement(x);
    }

    @Override
    public BitSizedKey addOne()
    {
        int[] x = Nat224.create();
        SecP224R1Field.addOne(limbs, x);
        return new PrimeFieldElement(x);
    }

    private static boolean invSqrtLoop(int[] x, int[] g, int[] r)
    {
        // Runs powChain, then up to 95 more sqrStep rounds; when the first value reaches one, r
        // gets its previous value divided by the previous second value and true is returned,
        // otherwise false.
        int[] pm3d4 = Nat224.create();
        Nat224.copy(g, pm3d4);
        int[] cc = Nat224.create(); cc[0] = 1;
        int[] s = Nat224.create();
        powChain(x, pm3d4, cc, s, r);
        int[] xc = Nat224.create();
        int[] gc = Nat224.create();
        for (int i = 1; i < 96; ++i) {
            Nat224.copy(pm3d4, xc);
            Nat224.copy(cc, gc);
            sqrStep(pm3d4, cc, s, r);
            if (Nat224.isOne(pm3d4)) {
                SecP224R1Field.inv(gc, r);
                SecP224R1Field.multiply(r, xc, r);
                return true;
            }
        }
        return false;
    }

    private static void powChain(int[] x, int[] g, int[] aa, int[] ga, int[] t)
    {
        // ga starts as x; round i saves g and aa, applies sqrStep 2^i times (1, 2, 4 up to 64, 127
        // in all), then ladderStep merges the saved pair into g, aa and ga.
        Nat224.copy(x, ga);
        int[] ab = Nat224.create();
        int[] da = Nat224.create();
        for (int i = 0; i < 7; ++i) {
            Nat224.copy(g, ab);
            Nat224.copy(aa, da);
            int j = 1 << i;
            while (--j >= 0) {
                sqrStep(g, aa, ga, t);
            }
            ladderStep(x, ab, da, g, aa, ga, t);
        }
    }
}
