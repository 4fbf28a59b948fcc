/*
 * Adds, doubles, triples and negates points in Jacobian coordinates (x, y and one z) over the
 * secp192k1 prime field. It works directly on the int limbs of FieldValue coordinates through
 * BouncyCastle's SecP192K1Field and Nat192 routines. Doubling and addition are the core formulas,
 * and triple and twicePlus are built from them. Each result is a new EllipticCurvePoint that keeps
 * the curve and the compression flag. Infinity and y = 0 are handled before any field arithmetic,
 * since doubling such a point gives infinity.
 */
package com.spire.pdf.packages;

import org.bouncycastle.math.ec.custom.sec.SecP192K1Field;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat192;

public class EllipticCurvePoint extends AbstractPrimePoint {

    public EllipticCurvePoint(BitSized curve, BitSizedKey x, BitSizedKey y) {
        this(curve, x, y, false);
    }

    public EllipticCurvePoint(
        BitSized     curve,
        BitSizedKey      x,
        BitSizedKey      y,
        boolean          flag)
    {
        super(curve, x, y);

        // A point with exactly one null coordinate is rejected; both must be given or both be
        // null.
        if ((x == null) != (y == null))
        {
            throw new IllegalArgumentException(ResourceStrings.decode(""));
        }

        this.withCompression = flag;
    }

    public EllipticCurvePoint(
        BitSized     curve,
        BitSizedKey      x,
        BitSizedKey      y,
        BitSizedKey[]      zs,
        boolean          flag)
    {
        super(curve, x, y, zs);

        this.withCompression = flag;
    }

    @Override
    public CurvePointData twice()
    {
        if (isInfinity())
        {
            return this;
        }

        BitSized curve = getCurve();

        FieldValue Y1 = (FieldValue)y;
        // With y = 0 the tangent is vertical, so 2P is the point at infinity.
        if (Y1.isZero())
        {
            return curve.getInfinity();
        }

        FieldValue X1 = (FieldValue)x;
        FieldValue Z1 = (FieldValue)zs[0];

        // Doubling with no curve a term: M = 3·X1^2, S = 4·X1·Y1^2, X3 = M^2 − 2S, Y3 = M(S − X3)
        // − 8·Y1^4, Z3 = 2·Y1·Z1.
        int[] v = Nat192.create();
        SecP192K1Field.square(Y1.limbs, v);
        int[] w = Nat192.create();
        SecP192K1Field.square(v, w);
        int[] t = Nat192.create();
        SecP192K1Field.square(X1.limbs, t);
        // addBothTo adds t + t into t, giving 3·X1^2 plus a possible carry word, and reduce32
        // folds that carry back into the field.
        SecP192K1Field.reduce32(Nat192.addBothTo(t, t, t), t);
        int[] X1Y1Sq = v;
        SecP192K1Field.multiply(v, X1.limbs, X1Y1Sq);
        // Shifting up by 2 bits multiplies by 4, and reduce32 folds in the bits shifted out; the
        // next step shifts by 3 to get 8·Y1^4.
        SecP192K1Field.reduce32(Nat.shiftUpBits(6, X1Y1Sq, 2, 0), X1Y1Sq);
        int[] A = Nat192.create();
        SecP192K1Field.reduce32(Nat.shiftUpBits(6, w, 3, 0, A), A);
        FieldValue AFV = new FieldValue(w);
        SecP192K1Field.square(t, AFV.limbs);
        SecP192K1Field.subtract(AFV.limbs, X1Y1Sq, AFV.limbs);
        SecP192K1Field.subtract(AFV.limbs, X1Y1Sq, AFV.limbs);
        FieldValue RFV = new FieldValue(X1Y1Sq);
        SecP192K1Field.subtract(X1Y1Sq, AFV.limbs, RFV.limbs);
        SecP192K1Field.multiply(RFV.limbs, t, RFV.limbs);
        SecP192K1Field.subtract(RFV.limbs, A, RFV.limbs);
        FieldValue LFV = new FieldValue(t);
        SecP192K1Field.twice(Y1.limbs, LFV.limbs);
        // When Z1 is one, the multiplication is skipped because 2·Y1·1 = 2·Y1.
        if (!Z1.isOne())
        {
            SecP192K1Field.multiply(LFV.limbs, Z1.limbs, LFV.limbs);
        }

        return new EllipticCurvePoint(curve, AFV, RFV, new BitSizedKey[] { LFV }, withCompression);
    }

    @Override
    public CurvePointData twicePlus(CurvePointData b)
    {
        // This is an identity check only: for the same object, 2P + P is a tripling.
        if (this == b)
        {
            return triple();
        }
        if (isInfinity())
        {
            return b;
        }
        if (b.isInfinity())
        {
            return twice();
        }
        // With y = 0, 2P is infinity, so 2P + b is just b.
        if (y.isZero())
        {
            return b;
        }

        return twice().add(b);
    }

    @Override
    public CurvePointData triple()
    {
        // For y = 0, 2P is infinity, so 3P = P.
        if (isInfinity() || y.isZero())
        {
            return this;
        }

        return twice().add(this);
    }

    @Override
    public CurvePointData add(CurvePointData b)
    {
        if (isInfinity())
        {
            return b;
        }
        if (b.isInfinity())
        {
            return this;
        }
        // Only the same object is caught here; equal but distinct points reach the H = 0, R = 0
        // case below and are doubled there.
        if (this == b)
        {
            return twice();
        }

        BitSized curve = getCurve();

        FieldValue X1 = (FieldValue)x, Y1 = (FieldValue)y;
        FieldValue X2 = (FieldValue)b.getX(), Y2 = (FieldValue)b.getY();
        FieldValue Z1 = (FieldValue)zs[0];
        FieldValue Z2 = (FieldValue)b.getZ(0);

        // The scratch arrays are reused under several names, and each is read for the last time
        // before it is rewritten, so the order of steps matters. tmp is double width because it
        // later holds an unreduced product.
        int[] tmp = Nat192.createExt();
        int[] a = Nat192.create();
        int[] b1 = Nat192.create();
        int[] c = Nat192.create();

        boolean Z1IsOne = Z1.isOne();
        int[] U2, S2;
        // Put both points on a common z: U2 = X2·Z1^2 and S2 = Y2·Z1^3. With Z1 = 1, the second
        // point's coordinates are used as they are.
        if (Z1IsOne)
        {
            U2 = X2.limbs;
            S2 = Y2.limbs;
        }
        else
        {
            S2 = b1; 
            SecP192K1Field.square(Z1.limbs, S2);
            U2 = a; 
            SecP192K1Field.multiply(S2, X2.limbs, U2);
            SecP192K1Field.multiply(S2, Z1.limbs, S2);
            SecP192K1Field.multiply(S2, Y2.limbs, S2);
        }

        boolean Z2IsOne = Z2.isOne();
        int[] U1, S1;
        // In the same way, U1 = X1·Z2^2 and S1 = Y1·Z2^3.
        if (Z2IsOne)
        {
            U1 = X1.limbs;
            S1 = Y1.limbs;
        }
        else
        {
            S1 = c;
            SecP192K1Field.square(Z2.limbs, S1);
            U1 = tmp; 
            SecP192K1Field.multiply(S1, X1.limbs, U1);
            SecP192K1Field.multiply(S1, Z2.limbs, S1);
            SecP192K1Field.multiply(S1, Y1.limbs, S1);
        }

        int[] H = Nat192.create();
        SecP192K1Field.subtract(U1, U2, H);
        int[] R = a; 
        SecP192K1Field.subtract(S1, S2, R);

        // H = 0 means equal x. If y is also equal, the points are the same and are doubled;
        // otherwise they are opposite and sum to infinity.
        if (Nat192.isZero(H))
        {
            if (Nat192.isZero(R))
            {
                return twice();
            }
            return curve.getInfinity();
        }

        int[] HSquared = b1; 
        SecP192K1Field.square(H, HSquared);
        int[] G = Nat192.create();
        SecP192K1Field.multiply(HSquared, H, G);
        int[] V = b1;
        // V = H^2·U1 must be taken before tmp, which may hold U1, is overwritten with S1·(−H^3).
        SecP192K1Field.multiply(HSquared, U1, V);

        // G becomes −H^3, so tmp holds the unreduced S1·(−H^3), and G then becomes 2V − H^3.
        SecP192K1Field.negate(G, G);
        Nat192.mul(S1, G, tmp);
        SecP192K1Field.reduce32(Nat192.addBothTo(V, V, G), G);

        FieldValue X3 = new FieldValue(c);
        // X3 = R^2 + H^3 − 2V. It reuses c, whose S1 value is already folded into tmp.
        SecP192K1Field.square(R, X3.limbs);
        SecP192K1Field.subtract(X3.limbs, G, X3.limbs);

        FieldValue Y3 = new FieldValue(G);
        // Y3 = R(V − X3) − S1·H^3 is summed at double width and reduced only once.
        SecP192K1Field.subtract(V, X3.limbs, Y3.limbs);
        SecP192K1Field.multiplyAddToExt(Y3.limbs, R, tmp);
        SecP192K1Field.reduce(tmp, Y3.limbs);

        // Z3 = H·Z1·Z2, skipping any factor equal to one.
        FieldValue Z3 = new FieldValue(H);
        if (!Z1IsOne)
        {
            SecP192K1Field.multiply(Z3.limbs, Z1.limbs, Z3.limbs);
        }
        if (!Z2IsOne)
        {
            SecP192K1Field.multiply(Z3.limbs, Z2.limbs, Z3.limbs);
        }

        return new EllipticCurvePoint(curve, X3, Y3, new BitSizedKey[] { Z3 }, withCompression);
    }

    @Override
    public CurvePointData negate()
    {
        if (isInfinity())
        {
            return this;
        }

        return new EllipticCurvePoint(curve, x, y.negate(), zs, withCompression);
    }

    @Override
    public CurvePointData detach()
    {
        // The copy is built from the affine coordinates with no curve, and the compression flag
        // falls back to false.
        return new EllipticCurvePoint(null, getAffineXCoord(), getAffineYCoord());
    }
}
