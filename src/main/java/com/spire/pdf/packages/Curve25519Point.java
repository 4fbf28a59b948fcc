/*
 * Adds, doubles and negates points by normalizing them to Z = 1 and applying the affine
 * chord-and-tangent formulas, passing the slope to affinePoint to build the result. Results come
 * back through curve.createRawPoint and keep this point's compression flag.
 */
package com.spire.pdf.packages;

/**
 * A point of the curve of {@link EllipticCurveParams} (Curve25519 in Weierstrass form), held in
 * modified Jacobian coordinates; the group law works on the affine coordinates with the curve's
 * own coefficient a.
 */
public class Curve25519Point extends AbstractPrimePoint {

    public Curve25519Point(BitSized curve, BitSizedKey x, BitSizedKey y) {
        this(curve, x, y, false);
    }

    public Curve25519Point(BitSized curve, BitSizedKey x, BitSizedKey y, boolean withCompression) {
        super(curve, x, y);
        // Both coordinates null marks the point at infinity; only one of them null is rejected.
        if ((x == null) != (y == null)) {
            throw new IllegalArgumentException("Exactly one of the field elements is null");
        }
        this.withCompression = withCompression;
    }

    public Curve25519Point(BitSized curve, BitSizedKey x, BitSizedKey y, BitSizedKey[] zs, boolean withCompression) {
        super(curve, x, y, zs);
        this.withCompression = withCompression;
    }

    @Override
    protected CurvePointData detach() {
        // getAffineXCoord throws IllegalStateException unless this point is already normalized.
        return new Curve25519Point(null, getAffineXCoord(), getAffineYCoord());
    }

    @Override
    public CurvePointData add(CurvePointData b) {
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return this;
        }
        CurvePointData p = normalize();
        CurvePointData q = b.normalize();
        BitSizedKey x1 = p.getAffineXCoord(), y1 = p.getAffineYCoord();
        BitSizedKey x2 = q.getAffineXCoord(), y2 = q.getAffineYCoord();
        // Equal x with equal y is P + P; equal x with opposite y sums to infinity.
        if (x1.equals(x2)) {
            return y1.equals(y2) ? twice() : curve.getInfinity();
        }
        BitSizedKey lambda = y2.subtract(y1).divide(x2.subtract(x1));
        return affinePoint(lambda, x1, y1, x2);
    }

    @Override
    public CurvePointData twice() {
        if (isInfinity()) {
            return this;
        }
        CurvePointData p = normalize();
        BitSizedKey x1 = p.getAffineXCoord(), y1 = p.getAffineYCoord();
        // A zero y has a vertical tangent, so 2P is infinity; this check also keeps the division
        // by 2y below from dividing by zero.
        if (y1.isZero()) {
            return curve.getInfinity();
        }
        BitSizedKey x1Squared = x1.square();
        // Tangent slope (3x^2 + a) / (2y), using the curve's own a.
        BitSizedKey lambda = x1Squared.add(x1Squared).add(x1Squared).add(curve.getA()).divide(y1.add(y1));
        return affinePoint(lambda, x1, y1, x1);
    }

    @Override
    public CurvePointData negate() {
        if (isInfinity()) {
            return this;
        }
        // Only y changes sign; x and the Z coordinates are passed on unchanged.
        return curve.createRawPoint(x, y.negate(), zs, withCompression);
    }

    // The point x3 = lambda^2 - x1 - x2, y3 = lambda (x1 - x3) - y1.
    private CurvePointData affinePoint(BitSizedKey lambda, BitSizedKey x1, BitSizedKey y1, BitSizedKey x2) {
        // For example lambda = 2, x1 = 1, x2 = 3 gives x3 = 4 - 1 - 3 = 0.
        BitSizedKey x3 = lambda.square().subtract(x1).subtract(x2);
        BitSizedKey y3 = lambda.multiply(x1.subtract(x3)).subtract(y1);
        return curve.createRawPoint(x3, y3, withCompression);
    }
}
