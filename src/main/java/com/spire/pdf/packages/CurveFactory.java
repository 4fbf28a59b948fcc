package com.spire.pdf.packages;

import java.security.spec.ECFieldFp;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

/**
 * Conversions between the curves and points of this library and those of java.security.spec.
 */
public final class CurveFactory {

    private CurveFactory() {
    }

    /** Gets the JCA form of a curve over a prime field, with the seed it was made from (may be null). */
    public static EllipticCurve createCurve(BitSized curve, byte[] seed) {
        if (!CurveTypes.isFpCurve(curve)) {
            throw new IllegalArgumentException("only curves over prime fields are supported");
        }
        return new EllipticCurve(new ECFieldFp(curve.getField().getCharacteristic()),
                curve.getA().toBigInteger(), curve.getB().toBigInteger(), seed);
    }

    /** Gets the point of the curve with the affine coordinates of a JCA point. */
    public static CurvePointData encodePoint(BitSized curve, ECPoint point, boolean withCompression) {
        return curve.createPoint(point.getAffineX(), point.getAffineY());
    }
}
