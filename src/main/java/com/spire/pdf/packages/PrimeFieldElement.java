package com.spire.pdf.packages;

import java.math.BigInteger;

public class PrimeFieldElement extends BitSizedKey {

    public int[] limbs;

    @Override
    public BitSizedKey subtract(BitSizedKey b)
    {
        int[] ab = FieldMath.create();
        PrimeFieldArithmetic.subtract(limbs, ((PrimeFieldElement)b).limbs, ab);
        return new PrimeFieldElement(ab);
    }

    private static boolean isSquare(int[] x)
    {
        int[] x1 = FieldMath.create();
        int[] x2 = FieldMath.create();
        FieldMath.copy(x, x1);
        for (int i = 0; i < 7; ++i) {
            FieldMath.copy(x1, x2);
            PrimeFieldArithmetic.squareN(x1, 1 << i, x1);
            PrimeFieldArithmetic.multiply(x1, x2, x1);
        }
        PrimeFieldArithmetic.squareN(x1, 95, x1);
        return FieldMath.isZero(x1);
    }

    @Override
    public BitSizedKey sqrt()
    {
        int[] x = limbs;
        if (FieldMath.isOne(x) || FieldMath.isZero(x)) {
            return this;
        }
        int[] t3 = FieldMath.create();
        PrimeFieldArithmetic.negate(x, t3);
        int[] g = ModularMath.randomBelow(PrimeFieldArithmetic.modulus);
        int[] p = FieldMath.create();
        if (!isSquare(x)) return null;
        do {
            if (invSqrtLoop(t3, g, p)) {
                PrimeFieldArithmetic.square(p, g);
                if (FieldMath.equal(x, g)) {
                    return new PrimeFieldElement(p);
                }
                return null;
            }
            PrimeFieldArithmetic.addOne(g, g);
        } while (true);
    }

    private static void ladderStep(int[] x, int[] aa, int[] ab, int[] da, int[] db, int[] t1, int[] t2)
    {
        PrimeFieldArithmetic.multiply(db, ab, t2);
        PrimeFieldArithmetic.multiply(t2, x, t2);
        PrimeFieldArithmetic.multiply(da, aa, t1);
        PrimeFieldArithmetic.add(t1, t2, t1);
        PrimeFieldArithmetic.multiply(da, ab, t2);
        FieldMath.copy(t1, da);
        PrimeFieldArithmetic.multiply(db, aa, db);
        PrimeFieldArithmetic.add(db, t2, db);
        PrimeFieldArithmetic.square(db, t1);
        PrimeFieldArithmetic.multiply(t1, x, t1);
    }

    @Override
    public BitSizedKey add(BitSizedKey b)
    {
        int[] ab = FieldMath.create();
        PrimeFieldArithmetic.add(limbs, ((PrimeFieldElement)b).limbs, ab);
        return new PrimeFieldElement(ab);
    }

    @Override
    public boolean isZero()
    {
        return FieldMath.isZero(limbs);
    }

    @Override
    public boolean isOne()
    {
        return FieldMath.isOne(limbs);
    }

    @Override
    public String getFieldName() {
        return AltEntityTable.decode("");
    }

    public PrimeFieldElement(BigInteger x)
    {
        if (x == null || x.signum() < 0 || x.compareTo(PRIME) >= 0) {
            throw new IllegalArgumentException(ColumnView.decode(""));
        }
        this.limbs = PrimeFieldArithmetic.fromBigInteger(x);
    }

    private static void sqrStep(int[] ua, int[] ub, int[] vb2, int[] tmp)
    {
        PrimeFieldArithmetic.multiply(ub, ua, ub);
        PrimeFieldArithmetic.twice(ub, ub);
        PrimeFieldArithmetic.square(ua, tmp);
        PrimeFieldArithmetic.add(vb2, tmp, ua);
        PrimeFieldArithmetic.multiply(vb2, tmp, vb2);
        PrimeFieldArithmetic.reduce32(NatBits.shiftUpBits(7, vb2, 2, 0), vb2);
    }

    public static final BigInteger PRIME = FieldPrimes.modulus;

    @Override
    public BitSizedKey invert()
    {
        int[] inv = FieldMath.create();
        ModularMath.modInverse(PrimeFieldArithmetic.modulus, limbs, inv);
        return new PrimeFieldElement(inv);
    }

    @Override
    public int getFieldSize()
    {
        return PRIME.bitLength();
    }

    @Override
    public boolean testBitZero()
    {
        return FieldMath.getBit(limbs, 0) == 1;
    }

    @Override
    public BitSizedKey divide(BitSizedKey b)
    {
        int[] x = FieldMath.create();
        ModularMath.modInverse(PrimeFieldArithmetic.modulus, ((PrimeFieldElement)b).limbs, x);
        PrimeFieldArithmetic.multiply(x, limbs, x);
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
        return FieldMath.equal(this.limbs, o.limbs);
    }

    public PrimeFieldElement(int[] limbs)
    {
        this.limbs = limbs;
    }

    @Override
    public BigInteger toBigInteger()
    {
        return FieldMath.toBigInteger(limbs);
    }

    @Override
    public BitSizedKey multiply(BitSizedKey b)
    {
        int[] ab = FieldMath.create();
        PrimeFieldArithmetic.multiply(limbs, ((PrimeFieldElement)b).limbs, ab);
        return new PrimeFieldElement(ab);
    }

    @Override
    public int hashCode()
    {
        return (PRIME.hashCode() ^ ByteArrays.hashCode(limbs, 0, 7));
    }

    public PrimeFieldElement()
    {
        this.limbs = FieldMath.create();
    }

    @Override
    public BitSizedKey square()
    {
        int[] x = FieldMath.create();
        PrimeFieldArithmetic.square(limbs, x);
        return new PrimeFieldElement(x);
    }

    @Override
    public BitSizedKey negate()
    {
        int[] x = FieldMath.create();
        PrimeFieldArithmetic.negate(limbs, x);
        return new PrimeFieldElement(x);
    }

    @Override
    public BitSizedKey addOne()
    {
        int[] x = FieldMath.create();
        PrimeFieldArithmetic.addOne(limbs, x);
        return new PrimeFieldElement(x);
    }

    private static boolean invSqrtLoop(int[] x, int[] g, int[] r)
    {
        int[] pm3d4 = FieldMath.create();
        FieldMath.copy(g, pm3d4);
        int[] cc = FieldMath.create(); cc[0] = 1;
        int[] s = FieldMath.create();
        powChain(x, pm3d4, cc, s, r);
        int[] xc = FieldMath.create();
        int[] gc = FieldMath.create();
        for (int i = 1; i < 96; ++i) {
            FieldMath.copy(pm3d4, xc);
            FieldMath.copy(cc, gc);
            sqrStep(pm3d4, cc, s, r);
            if (FieldMath.isOne(pm3d4)) {
                ModularMath.modInverse(PrimeFieldArithmetic.modulus, gc, r);
                PrimeFieldArithmetic.multiply(r, xc, r);
                return true;
            }
        }
        return false;
    }

    private static void powChain(int[] x, int[] g, int[] aa, int[] ga, int[] t)
    {
        FieldMath.copy(x, ga);
        int[] ab = FieldMath.create();
        int[] da = FieldMath.create();
        for (int i = 0; i < 7; ++i) {
            FieldMath.copy(g, ab);
            FieldMath.copy(aa, da);
            int j = 1 << i;
            while (--j >= 0) {
                sqrStep(g, aa, ga, t);
            }
            ladderStep(x, ab, da, g, aa, ga, t);
        }
    }
}
