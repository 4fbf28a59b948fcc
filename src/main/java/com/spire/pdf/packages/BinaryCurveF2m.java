package com.spire.pdf.packages;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.field.FiniteFields;

/**
 * The curve y^2 + xy = x^3 + ax^2 + b over the binary field F(2^m) with the reduction polynomial
 * x^m + x^k3 + x^k2 + x^k1 + 1 (a trinomial when k2 and k3 are 0), its points held in affine
 * coordinates (AffineBinaryPoint); the field arithmetic is Bouncy Castle's.
 */
public class BinaryCurveF2m extends F2mCurve {

    private final int m;
    private final int k1;
    private final int k2;
    private final int k3;
    private final ECCurve.F2m fieldCurve;
    private final AffineBinaryPoint infinity;

    public BinaryCurveF2m(int m, int k1, int k2, int k3, BigInteger a, BigInteger b, BigInteger order,
            BigInteger cofactor) {
        super(FiniteFields.getBinaryExtensionField(
                k2 == 0 && k3 == 0 ? new int[] { 0, k1, m } : new int[] { 0, k1, k2, k3, m }));
        this.m = m;
        this.k1 = k1;
        this.k2 = k2;
        this.k3 = k3;
        // Bouncy Castle's curve does the field arithmetic; field elements are made from it.
        this.fieldCurve = new ECCurve.F2m(m, k1, k2, k3, a, b, order, cofactor);
        // Null coordinates mark the point at infinity.
        this.infinity = new AffineBinaryPoint(this, null, null);
        // Set only after fieldCurve exists, since fromBigInteger uses it.
        this.a = fromBigInteger(a);
        this.b = fromBigInteger(b);
        this.order = order;
        this.cofactor = cofactor;
        this.coordinateSystem = COORD_AFFINE;
    }

    @Override
    public int getM() {
        return m;
    }

    @Override
    public int getK1() {
        return k1;
    }

    @Override
    public int getK2() {
        return k2;
    }

    @Override
    public int getK3() {
        return k3;
    }

    @Override
    public int getFieldSize() {
        return m;
    }

    /** Gets the field element whose bits are those of x (held as PrimeFieldValue, which carries any Bouncy Castle field element). */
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
        // Affine only: createRawPoint ignores any z coordinates it is given.
        return coord == COORD_AFFINE;
    }

    @Override
    public BitSized cloneCurve() {
        // A new curve from the same m and k values, coefficients, order and cofactor.
        return new BinaryCurveF2m(m, k1, k2, k3, a.toBigInteger(), b.toBigInteger(), order, cofactor);
    }

    @Override
    public CurvePointData createRawPoint(BitSizedKey x, BitSizedKey y, boolean withCompression) {
        return new AffineBinaryPoint(this, x, y, withCompression);
    }

    @Override
    public CurvePointData createRawPoint(BitSizedKey x, BitSizedKey y, BitSizedKey[] zs, boolean withCompression) {
        return new AffineBinaryPoint(this, x, y, withCompression);
    }
}
