/*
 * Adds, doubles and negates points of a curve over a prime field in affine coordinates, by the
 * chord-and-tangent rule. add first handles the point at infinity and equal x values, then divides
 * by the x difference; twice handles a zero y, then divides by 2y. Each result keeps this point's
 * curve and compression flag.
 */
package com.spire.pdf.packages;

/**
 * A point of a curve over a prime field (PrimeCurveFp) in affine coordinates (x, y).
 */
public class AffinePrimePoint extends AbstractPrimePoint {

    public AffinePrimePoint(BitSized curve, BitSizedKey x, BitSizedKey y) {
        this(curve, x, y, false);
    }

    public AffinePrimePoint(BitSized curve, BitSizedKey x, BitSizedKey y, boolean withCompression) {
        // Affine points pass no Z coordinates.
        super(curve, x, y, EMPTY_ZS);
        if ((x == null) != (y == null)) {
            throw new IllegalArgumentException("Exactly one of the field elements is null");
        }
        this.withCompression = withCompression;
    }

    @Override
    protected CurvePointData detach() {
        return new AffinePrimePoint(null, getAffineXCoord(), getAffineYCoord());
    }

    @Override
    public CurvePointData add(CurvePointData b) {
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return this;
        }
        // Adding a point to itself needs the tangent, since the chord slope would divide by zero.
        if (this == b) {
            return twice();
        }
        BitSizedKey dx = b.getX().subtract(x);
        BitSizedKey dy = b.getY().subtract(y);
        if (dx.isZero()) {
            // b == this doubles; b == -this gives the point at infinity
            return dy.isZero() ? twice() : curve.getInfinity();
        }
        // Chord slope; then x3 = gamma² − x1 − x2 and y3 = gamma(x1 − x3) − y1.
        BitSizedKey gamma = dy.divide(dx);
        BitSizedKey x3 = gamma.square().subtract(x).subtract(b.getX());
        BitSizedKey y3 = gamma.multiply(x.subtract(x3)).subtract(y);
        return new AffinePrimePoint(curve, x3, y3, withCompression);
    }

    @Override
    public CurvePointData twice() {
        if (isInfinity()) {
            return this;
        }
        // A zero y gives a vertical tangent, so the double is infinity.
        if (y.isZero()) {
            return curve.getInfinity();
        }
        BitSizedKey xSquared = x.square();
        // Tangent slope (3x² + a) / 2y: with x = 1, y = 2, a = 1 it is 4 / 4 = 1, so x3 = 1 − 2 =
        // −1.
        BitSizedKey gamma = xSquared.add(xSquared).add(xSquared).add(curve.getA()).divide(y.add(y));
        BitSizedKey x3 = gamma.square().subtract(x.add(x));
        BitSizedKey y3 = gamma.multiply(x.subtract(x3)).subtract(y);
        return new AffinePrimePoint(curve, x3, y3, withCompression);
    }

    @Override
    public CurvePointData negate() {
        if (isInfinity()) {
            return this;
        }
        return new AffinePrimePoint(curve, x, y.negate(), withCompression);
    }
}
