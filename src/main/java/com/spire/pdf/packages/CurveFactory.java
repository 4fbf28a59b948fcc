package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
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
        // Curves over binary fields have no ECFieldFp form, so they are refused.
        if (!CurveTypes.isFpCurve(curve)) {
            throw new IllegalArgumentException("only curves over prime fields are supported");
        }
        // The field's characteristic is the prime p of ECFieldFp; a and b go over as integers.
        return new EllipticCurve(new ECFieldFp(curve.getField().getCharacteristic()),
                curve.getA().toBigInteger(), curve.getB().toBigInteger(), seed);
    }

    /** Gets the point of the curve with the affine coordinates of a JCA point. */
    public static CurvePointData encodePoint(BitSized curve, ECPoint point, boolean withCompression) {
        return curve.createPoint(point.getAffineX(), point.getAffineY());
    }

    /** Gets the curve of this library for the JCA form of a curve over a prime field (order and cofactor unknown). */
    public static BitSized toBitSized(EllipticCurve curve) {
        if (!(curve.getField() instanceof ECFieldFp)) {
            throw new IllegalArgumentException("only curves over prime fields are supported");
        }
        // Order and cofactor are passed as null, since the JCA curve does not hold them.
        return new PrimeCurveFp(((ECFieldFp) curve.getField()).getP(), curve.getA(), curve.getB(), null, null);
    }

    /** Gets the parameters of this library (curve, G, n, h, seed) for a JCA parameter spec. */
    public static ElementContext createContext(ECParameterSpec spec, boolean withCompression) {
        // Throws IllegalArgumentException for a curve over a binary field.
        BitSized curve = toBitSized(spec.getCurve());
        // JCA holds the cofactor as an int, widened to BigInteger here; the seed may be null.
        return new ElementContext(curve, encodePoint(curve, spec.getGenerator(), withCompression), spec.getOrder(),
                BigInteger.valueOf(spec.getCofactor()), spec.getCurve().getSeed());
    }

    /** Gets the JCA parameter spec for the parameters of this library over the JCA form of their curve. */
    public static ECParameterSpec createSpec(EllipticCurve curve, ElementContext context) {
        // Normalised so that the affine coordinates are defined before conversion.
        CurvePointData g = context.getGenerator().normalize();
        // intValue() keeps only the low 32 bits, so the cofactor must fit an int, as
        // ECParameterSpec takes one.
        return new ECParameterSpec(curve, new ECPoint(g.getAffineXCoord().toBigInteger(), g.getAffineYCoord().toBigInteger()),
                context.getOrder(), context.getCofactor().intValue());
    }
}
