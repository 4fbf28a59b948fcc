/*
 * Holds a short Weierstrass curve over a prime field and hands all field arithmetic to a wrapped
 * Bouncy Castle curve. fromBigInteger turns integers into PrimeFieldValue elements of that curve,
 * and the point factories build affine points. The constructor must build the wrapped curve before
 * it converts a and b, because that conversion goes through it.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECCurve;

/**
 * The curve y^2 = x^3 + ax + b over the prime field of any order q, its points held in affine
 * coordinates (AffinePrimePoint); the field arithmetic is Bouncy Castle's. Order and cofactor may
 * be null when unknown.
 */
public class PrimeCurveFp extends AbstractCurve {

    private final BigInteger q;
    private final ECCurve.Fp fieldCurve;
    private final AffinePrimePoint infinity;

    public PrimeCurveFp(BigInteger q, BigInteger a, BigInteger b, BigInteger order, BigInteger cofactor) {
        super(q);
        this.q = q;
        this.fieldCurve = new ECCurve.Fp(q, a, b, order, cofactor);
        this.infinity = new AffinePrimePoint(this, null, null);
        // a and b go through fromBigInteger, which uses fieldCurve, so these lines must stay after
        // fieldCurve is set or the conversion fails on a null curve.
        this.a = fromBigInteger(a);
        this.b = fromBigInteger(b);
        this.order = order;
        this.cofactor = cofactor;
        this.coordinateSystem = COORD_AFFINE;
    }

    public BigInteger getQ() {
        return q;
    }

    @Override
    public int getFieldSize() {
        // The field size is the bit length of q; for example, q = 23 (binary 10111) gives 5.
        return q.bitLength();
    }

    @Override
    public BitSizedKey fromBigInteger(BigInteger x) {
        return new PrimeFieldValue(fieldCurve.fromBigInteger(x));
    }

    @Override
    public CurvePointData getInfinity() {
        return infinity;
    }

    @Override
    public boolean isSupportedCoordSystem(int coord) {
        return coord == COORD_AFFINE;
    }

    @Override
    public BitSized cloneCurve() {
        return new PrimeCurveFp(q, a.toBigInteger(), b.toBigInteger(), order, cofactor);
    }

    @Override
    public CurvePointData createRawPoint(BitSizedKey x, BitSizedKey y, boolean withCompression) {
        return new AffinePrimePoint(this, x, y, withCompression);
    }

    @Override
    public CurvePointData createRawPoint(BitSizedKey x, BitSizedKey y, BitSizedKey[] zs, boolean withCompression) {
        // Any z coordinates are ignored, since points on this curve are held only in affine form.
        return new AffinePrimePoint(this, x, y, withCompression);
    }
}
