/*
 * Represents an elliptic-curve point in Jacobian coordinates (affine x = X/Z^2, y = Y/Z^3),
 * working directly on the 32-bit limb arrays of FieldElementImpl through BouncyCastle's P-192
 * field routines in SecP192R1Field and Nat192. add and twice hold the real formulas, and twicePlus
 * and triple are built from them. Each result is a new CurvePoint2 that keeps this point's
 * withCompression flag. The doubling step assumes curve coefficient a = -3.
 */
package com.spire.pdf.packages;

import org.bouncycastle.math.ec.custom.sec.SecP192R1Field;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat192;

public class CurvePoint2 extends AbstractPrimePoint
{
    public CurvePoint2(BitSized curve, BitSizedKey x, BitSizedKey y,
            boolean withCompression)
    {
        super(curve, x, y);

        // x and y must be both null or both set; a point with only one coordinate is rejected.
        if ((x == null) != (y == null))
        {
            throw new IllegalArgumentException(PdfVersionConstants.xorDecode(""));
        }
        this.withCompression = withCompression;
    }

    public CurvePoint2(BitSized curve, BitSizedKey x, BitSizedKey y,
            BitSizedKey[] zs, boolean withCompression)
    {
        super(curve, x, y, zs);

        this.withCompression = withCompression;
    }

    public CurvePoint2(BitSized curve, BitSizedKey x, BitSizedKey y)
    {
        this(curve, x, y, false);
    }

    @Override
    public CurvePointData twicePlus(CurvePointData b)
    {
        // This is an identity test; an equal but distinct b instead reaches add, which detects the
        // match itself and doubles.
        if (this == b)
            return triple();

        if (isInfinity())
            return b;
        if (b.isInfinity())
            return twice();
        // A point with Y = 0 has order two, so 2P is infinity and 2P + b is just b.
        if (y.isZero())
            return b;

        return twice().add(b);
    }

    @Override
    public CurvePointData add(CurvePointData b)
    {
        if (isInfinity())
            return b;
        if (b.isInfinity())
            return this;
        if (this == b)
            return twice();

        BitSized curve = getCurve();

        FieldElementImpl X1 = (FieldElementImpl)this.x;
        FieldElementImpl Y1 = (FieldElementImpl)this.y;
        FieldElementImpl X2 = (FieldElementImpl)b.getX();
        FieldElementImpl Y2 = (FieldElementImpl)b.getY();

        FieldElementImpl Z1 = (FieldElementImpl)zs[0];
        FieldElementImpl Z2 = (FieldElementImpl)b.getZ(0);

        int[] tt1 = Nat192.createExt();
        int[] t2 = Nat192.create();
        int[] t3 = Nat192.create();
        int[] t4 = Nat192.create();

        // When Z1 is one, b's coordinates are used unscaled; otherwise U2 = X2*Z1^2 and S2 =
        // Y2*Z1^3 bring b onto this point's denominator.
        boolean Z1IsOne = Z1.isOne();
        int[] U2, S2;
        if (Z1IsOne)
        {
            U2 = X2.limbs;
            S2 = Y2.limbs;
        }
        else
        {
            S2 = t3;
            SecP192R1Field.square(Z1.limbs, S2);
            U2 = t2;
            SecP192R1Field.multiply(S2, X2.limbs, U2);
            SecP192R1Field.multiply(S2, Z1.limbs, S2);
            SecP192R1Field.multiply(S2, Y2.limbs, S2);
        }

        // Likewise U1 = X1*Z2^2 and S1 = Y1*Z2^3, so both points share one denominator and can be
        // compared directly.
        boolean Z2IsOne = Z2.isOne();
        int[] U1, S1;
        if (Z2IsOne)
        {
            U1 = X1.limbs;
            S1 = Y1.limbs;
        }
        else
        {
            S1 = t4;
            SecP192R1Field.square(Z2.limbs, S1);
            U1 = tt1;
            SecP192R1Field.multiply(S1, X1.limbs, U1);
            SecP192R1Field.multiply(S1, Z2.limbs, S1);
            SecP192R1Field.multiply(S1, Y1.limbs, S1);
        }

        int[] H = Nat192.create();
        // H must be taken before R overwrites t2, which may still hold U2.
        SecP192R1Field.subtract(U1, U2, H);

        int[] R = t2;
        SecP192R1Field.subtract(S1, S2, R);

        // Check if b == this or b == -this
        if (Nat192.isZero(H))
        {
            if (Nat192.isZero(R))
            {
                // this == b, i.e. this must be doubled
                return twice();
            }

            // this == -b, i.e. the result is the point at infinity
            return curve.getInfinity();
        }

        // t3 is free again because S2 has been consumed by R; H^2 goes there, then G = H^3, and
        // only then does V = U1*H^2 overwrite it.
        int[] HSquared = t3;
        SecP192R1Field.square(H, HSquared);

        int[] G = Nat192.create();
        SecP192R1Field.multiply(HSquared, H, G);

        int[] V = t3;
        SecP192R1Field.multiply(HSquared, U1, V);

        // G becomes -H^3 and tt1 gets the unreduced 384-bit product S1*(-H^3); tt1 may have held
        // U1, which V has already used.
        SecP192R1Field.negate(G, G);
        Nat192.mul(S1, G, tt1);

        // addBothTo adds V twice into G, giving 2V - H^3, and reduce32 folds the returned carry
        // word back into the field.
        SecP192R1Field.reduce32(Nat192.addBothTo(V, V, G), G);

        // X3 = R^2 - 2V + H^3 reuses t4, whose S1 value already went into tt1. Because H = U1 - U2
        // and R = S1 - S2 are the negatives of the usual differences, Y3 and Z3 both come out
        // negated, which is the same Jacobian point.
        FieldElementImpl X3 = new FieldElementImpl(t4);
        SecP192R1Field.square(R, X3.limbs);
        SecP192R1Field.subtract(X3.limbs, G, X3.limbs);

        FieldElementImpl Y3 = new FieldElementImpl(G);
        SecP192R1Field.subtract(V, X3.limbs, Y3.limbs);
        SecP192R1Field.multiplyAddToExt(Y3.limbs, R, tt1);
        SecP192R1Field.reduce(tt1, Y3.limbs);

        FieldElementImpl Z3 = new FieldElementImpl(H);
        if (!Z1IsOne)
        {
            SecP192R1Field.multiply(Z3.limbs, Z1.limbs, Z3.limbs);
        }
        if (!Z2IsOne)
        {
            SecP192R1Field.multiply(Z3.limbs, Z2.limbs, Z3.limbs);
        }

        BitSizedKey[] zs = new BitSizedKey[]{ Z3 };
        return new CurvePoint2(curve, X3, Y3, zs, withCompression);
    }

    @Override
    public CurvePointData twice()
    {
        if (isInfinity())
            return this;

        BitSized cc = getCurve();

        FieldElementImpl Y1 = (FieldElementImpl)this.y;
        // Y = 0 gives a vertical tangent, so the double is the point at infinity.
        if(Y1.isZero())
        {
            return cc.getInfinity();
        }
        FieldElementImpl X1 = (FieldElementImpl)this.x;
        FieldElementImpl Z1 = (FieldElementImpl)zs[0];

        int[] t1 = Nat192.create();
        int[] t2 = Nat192.create();

        int[] Y1Squared = Nat192.create();
        SecP192R1Field.square(Y1.limbs, Y1Squared);
        int[] T = Nat192.create();
        SecP192R1Field.square(Y1Squared, T);

        boolean Z1IsOne = Z1.isOne();
        int[] Z1Squared = Z1.limbs;
        if (!Z1IsOne)
        {
            Z1Squared = t2;
            SecP192R1Field.square(Z1.limbs, Z1Squared);
        }

        // M = 3(X1 - Z1^2)(X1 + Z1^2) = 3X1^2 - 3Z1^4, the slope numerator for a = -3; addBothTo
        // adds M twice more to triple it.
        SecP192R1Field.subtract(X1.limbs, Z1Squared, t1);

        int[] M = t2;
        SecP192R1Field.add(X1.limbs, Z1Squared, M);
        SecP192R1Field.multiply(M, t1, M);
        SecP192R1Field.reduce32(Nat192.addBothTo(M, M, M), M);

        // S = 4*X1*Y1^2 via a two-bit shift, reusing the Y1^2 buffer, with reduce32 folding in the
        // shifted-out bits.
        int[] S = Y1Squared;
        SecP192R1Field.multiply(Y1Squared, X1.limbs, S);
        SecP192R1Field.reduce32(Nat.shiftUpBits(6, S, 2, 0), S);

        // t1 = 8*Y1^4 is shifted out of T into t1, which frees T to hold X3.
        SecP192R1Field.reduce32(Nat.shiftUpBits(6, T, 3, 0, t1), t1);

        // X3 = M^2 - 2S, then Y3 = M(S - X3) - 8Y1^4 and Z3 = 2*Y1*Z1.
        FieldElementImpl X3 = new FieldElementImpl(T);
        SecP192R1Field.square(M, X3.limbs);
        SecP192R1Field.subtract(X3.limbs, S, X3.limbs);
        SecP192R1Field.subtract(X3.limbs, S, X3.limbs);

        FieldElementImpl Y3 = new FieldElementImpl(S);
        SecP192R1Field.subtract(S, X3.limbs, Y3.limbs);
        SecP192R1Field.multiply(Y3.limbs, M, Y3.limbs);
        SecP192R1Field.subtract(Y3.limbs, t1, Y3.limbs);

        FieldElementImpl Z3 = new FieldElementImpl(M);
        SecP192R1Field.twice(Y1.limbs, Z3.limbs);
        if (!Z1IsOne)
        {
            SecP192R1Field.multiply(Z3.limbs, Z1.limbs, Z3.limbs);
        }

        BitSizedKey[] zs = new BitSizedKey[]{ Z3 };
        return new CurvePoint2(cc, X3, Y3, zs, withCompression);
    }

    @Override
    public CurvePointData negate()
    {
        if (isInfinity())
            return this;

        // Negating Y alone negates a Jacobian point; x and zs are passed to the new point as they
        // are.
        return new CurvePoint2(curve, x, y.negate(), zs, withCompression);
    }

    @Override
    public CurvePointData detach()
    {
        // Builds a copy with no curve from the affine coordinates; the three-argument constructor
        // leaves withCompression false.
        return new CurvePoint2(null, getAffineXCoord(), getAffineYCoord());
    }

    @Override
    public CurvePointData triple()
    {
        if (isInfinity())
            return this;
        // With Y = 0, 2P is infinity, so 3P = P and this point is returned.
        if (y.isZero())
            return this;

        return twice().add(this);
    }
}
