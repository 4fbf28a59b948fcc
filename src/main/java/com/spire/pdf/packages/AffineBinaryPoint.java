package com.spire.pdf.packages;

/**
 * A point of a curve y^2 + xy = x^3 + ax^2 + b over a binary field (BinaryCurveF2m) in affine
 * coordinates (x, y).
 */
public class AffineBinaryPoint extends CurvePointData {

    public AffineBinaryPoint(BitSized curve, BitSizedKey x, BitSizedKey y) {
        this(curve, x, y, false);
    }

    public AffineBinaryPoint(BitSized curve, BitSizedKey x, BitSizedKey y, boolean withCompression) {
        super(curve, x, y, EMPTY_ZS);
        // x and y are null together or not at all.
        if ((x == null) != (y == null)) {
            throw new IllegalArgumentException("Exactly one of the field elements is null");
        }
        this.withCompression = withCompression;
    }

    @Override
    protected CurvePointData detach() {
        // The detached point has no curve, so isValid reports it as valid.
        return new AffineBinaryPoint(null, getAffineXCoord(), getAffineYCoord());
    }

    @Override
    public CurvePointData add(CurvePointData b) {
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return this;
        }
        BitSizedKey x2 = b.getX();
        BitSizedKey y2 = b.getY();
        // Addition in a binary field is XOR, so it also serves as subtraction.
        BitSizedKey dx = x.add(x2);
        BitSizedKey dy = y.add(y2);
        if (dx.isZero()) {
            // b == this doubles; b == -this = (x, x + y) gives the point at infinity
            return dy.isZero() ? twice() : curve.getInfinity();
        }
        BitSizedKey lambda = dy.divide(dx);
        // x3 = λ² + λ + x1 + x2 + a, where dx already holds x1 + x2.
        BitSizedKey x3 = lambda.square().add(lambda).add(dx).add(curve.getA());
        BitSizedKey y3 = lambda.multiply(x.add(x3)).add(x3).add(y);
        return new AffineBinaryPoint(curve, x3, y3, withCompression);
    }

    @Override
    public CurvePointData twice() {
        if (isInfinity()) {
            return this;
        }
        // With x = 0 the point negates to (0, 0 + y), which is itself, so doubling gives infinity.
        if (x.isZero()) {
            // the point is its own negative
            return curve.getInfinity();
        }
        // λ = x + y/x is the tangent slope. x is nonzero here, so the division is defined.
        BitSizedKey lambda = x.add(y.divide(x));
        BitSizedKey x3 = lambda.square().add(lambda).add(curve.getA());
        // y3 = x² + (λ + 1)·x3.
        BitSizedKey y3 = x.square().add(x3.multiply(lambda.addOne()));
        return new AffineBinaryPoint(curve, x3, y3, withCompression);
    }

    @Override
    public CurvePointData negate() {
        if (isInfinity()) {
            return this;
        }
        // On this curve form the negative is (x, x + y), not (x, -y).
        return new AffineBinaryPoint(curve, x, x.add(y), withCompression);
    }

    /** Tells whether the point lies on its curve: y^2 + xy = x^3 + ax^2 + b. */
    @Override
    public boolean isValid() {
        if (isInfinity() || curve == null) {
            return true;
        }
        BitSizedKey lhs = y.square().add(x.multiply(y));
        BitSizedKey rhs = x.add(curve.getA()).multiply(x.square()).add(curve.getB());
        return lhs.toBigInteger().equals(rhs.toBigInteger());
    }
}
