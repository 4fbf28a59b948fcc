package com.spire.pdf.packages;

import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.custom.djb.Curve25519;

/**
 * A point of Curve25519 in the Weierstrass form of {@link EllipticCurveParams}, held in modified
 * Jacobian coordinates; the group law is Bouncy Castle's curve of the same name, through the
 * affine coordinates.
 */
public class Curve25519Point extends AbstractPrimePoint {
    private static final Curve25519 BC_CURVE = new Curve25519();

    public Curve25519Point(BitSized curve, BitSizedKey x, BitSizedKey y) {
        this(curve, x, y, false);
    }

    public Curve25519Point(BitSized curve, BitSizedKey x, BitSizedKey y, boolean withCompression) {
        super(curve, x, y);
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
        return fromBc(toBc(this).add(toBc(b)));
    }

    @Override
    public CurvePointData twice() {
        if (isInfinity()) {
            return this;
        }
        return fromBc(toBc(this).twice());
    }

    @Override
    public CurvePointData negate() {
        if (isInfinity()) {
            return this;
        }
        return curve.createRawPoint(x, y.negate(), zs, withCompression);
    }

    private static ECPoint toBc(CurvePointData point) {
        CurvePointData p = point.normalize();
        return BC_CURVE.createPoint(p.getAffineXCoord().toBigInteger(), p.getAffineYCoord().toBigInteger());
    }

    private CurvePointData fromBc(ECPoint point) {
        ECPoint p = point.normalize();
        if (p.isInfinity()) {
            return curve.getInfinity();
        }
        return curve.createRawPoint(curve.fromBigInteger(p.getAffineXCoord().toBigInteger()),
                curve.fromBigInteger(p.getAffineYCoord().toBigInteger()), withCompression);
    }
}
