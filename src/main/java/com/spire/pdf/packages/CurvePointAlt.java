/*
 * Adds and doubles points with the Jacobian formulas for a = 0, keeping the single Z coordinate in
 * zs[0] and without inverting any field element. Each operation skips the multiplications by a Z
 * that is one, and twicePlus short-cuts the cases where the double or the sum is trivial.
 */
package com.spire.pdf.packages;

/**
 * A point of a curve with a = 0 (CurveParamsAlt, PrimeCurve) in Jacobian coordinates (X/Z^2, Y/Z^3).
 */
public class CurvePointAlt extends AbstractPrimePoint {

    public CurvePointAlt(BitSized curve, BitSizedKey x, BitSizedKey y) {
        this(curve, x, y, false);
    }

    public CurvePointAlt(BitSized curve, BitSizedKey x, BitSizedKey y, boolean withCompression) {
        super(curve, x, y);
        // Null for both coordinates is the point at infinity; only one of them null is rejected.
        if ((x == null) != (y == null)) {
            throw new IllegalArgumentException("Exactly one of the field elements is null");
        }
        this.withCompression = withCompression;
    }

    public CurvePointAlt(BitSized curve, BitSizedKey x, BitSizedKey y, BitSizedKey[] zs, boolean withCompression) {
        super(curve, x, y, zs);
        this.withCompression = withCompression;
    }

    @Override
    protected CurvePointData detach() {
        return new CurvePointAlt(null, getAffineXCoord(), getAffineYCoord());
    }

    @Override
    public CurvePointData add(CurvePointData b) {
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return this;
        }
        // Only the same object is caught here; an equal point held in a separate object falls
        // through to the h = 0 check.
        if (this == b) {
            return twice();
        }

        BitSizedKey x1 = x, y1 = y, z1 = zs[0];
        BitSizedKey x2 = b.getX(), y2 = b.getY(), z2 = b.getZ(0);

        // Cross-scale to a common Z: U1 = X1 Z2^2, U2 = X2 Z1^2, S1 = Y1 Z2^3, S2 = Y2 Z1^3.
        BitSizedKey u2 = x2, s2 = y2;
        if (!z1.isOne()) {
            BitSizedKey z1Squared = z1.square();
            u2 = z1Squared.multiply(x2);
            s2 = z1Squared.multiply(z1).multiply(y2);
        }
        BitSizedKey u1 = x1, s1 = y1;
        if (!z2.isOne()) {
            BitSizedKey z2Squared = z2.square();
            u1 = z2Squared.multiply(x1);
            s1 = z2Squared.multiply(z2).multiply(y1);
        }

        BitSizedKey h = u1.subtract(u2);
        BitSizedKey r = s1.subtract(s2);
        if (h.isZero()) {
            // b == this doubles; b == -this gives the point at infinity
            return r.isZero() ? twice() : curve.getInfinity();
        }

        BitSizedKey hSquared = h.square();
        BitSizedKey g = hSquared.multiply(h);
        BitSizedKey v = hSquared.multiply(u1);

        // h and r are U1 - U2 and S1 - S2, the negatives of the usual differences; that flips the
        // sign of both Y3 and Z3, which cancels out in y = Y / Z^3.
        BitSizedKey x3 = r.square().add(g).subtract(v.add(v));
        BitSizedKey y3 = v.subtract(x3).multiply(r).subtract(s1.multiply(g));
        BitSizedKey z3 = h;
        if (!z1.isOne()) {
            z3 = z3.multiply(z1);
        }
        if (!z2.isOne()) {
            z3 = z3.multiply(z2);
        }
        return new CurvePointAlt(curve, x3, y3, new BitSizedKey[] { z3 }, withCompression);
    }

    @Override
    public CurvePointData twice() {
        if (isInfinity()) {
            return this;
        }
        if (y.isZero()) {
            return curve.getInfinity();
        }

        BitSizedKey x1 = x, y1 = y, z1 = zs[0];

        // Doubling with a = 0: M = 3X^2, S = 4XY^2, X3 = M^2 - 2S, Y3 = M(S - X3) - 8Y^4, Z3 =
        // 2YZ. From (1, 1, 1): M = 3, S = 4, X3 = 1, Y3 = 1, Z3 = 2.
        BitSizedKey y1Squared = y1.square();
        BitSizedKey t = y1Squared.square();
        BitSizedKey x1Squared = x1.square();
        BitSizedKey m = x1Squared.add(x1Squared).add(x1Squared);
        BitSizedKey s = y1Squared.multiply(x1);
        s = s.add(s);
        s = s.add(s);
        BitSizedKey t8 = t.add(t);
        t8 = t8.add(t8);
        t8 = t8.add(t8);

        BitSizedKey x3 = m.square().subtract(s.add(s));
        BitSizedKey y3 = s.subtract(x3).multiply(m).subtract(t8);
        BitSizedKey z3 = y1.add(y1);
        if (!z1.isOne()) {
            z3 = z3.multiply(z1);
        }
        return new CurvePointAlt(curve, x3, y3, new BitSizedKey[] { z3 }, withCompression);
    }

    @Override
    public CurvePointData twicePlus(CurvePointData b) {
        if (this == b) {
            return triple();
        }
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return twice();
        }
        // A zero y doubles to infinity, so the result is b alone.
        if (y.isZero()) {
            return b;
        }
        return twice().add(b);
    }

    @Override
    public CurvePointData negate() {
        if (isInfinity()) {
            return this;
        }
        // Negating Y negates the affine y = Y / Z^3 while x stays the same.
        return new CurvePointAlt(curve, x, y.negate(), zs, withCompression);
    }
}
