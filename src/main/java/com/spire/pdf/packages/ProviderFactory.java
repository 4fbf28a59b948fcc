/*
 * Turns a SEC 2 curve identifier into this package's curve parameters: createNamed reads Bouncy
 * Castle's constants, rebuilds the curve as BinaryCurveF2m or PrimeCurveFp, and then makes the
 * base point on that curve, which it returns with the order and cofactor.
 */
package com.spire.pdf.packages;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.sec.SECNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.field.Polynomial;
import org.bouncycastle.math.field.PolynomialExtensionField;

/**
 * Makes the provider registered under one key of {@link ProviderRegistry2}.
 */
public abstract class ProviderFactory {
    public abstract Provider create();

    /**
     * Makes the parameters of the SEC 2 curve with the given identifier, on this library's curve
     * arithmetic (PrimeCurveFp, BinaryCurveF2m); the curve constants are Bouncy Castle's.
     */
    protected static Provider createNamed(ASN1ObjectIdentifier oid) {
        X9ECParameters params = SECNamedCurves.getByOID(oid);
        ECCurve source = params.getCurve();
        BitSized curve;
        if (source instanceof ECCurve.F2m) {
            // The exponents come lowest first, so the pentanomial [0, 3, 6, 7, 163] of sect163k1
            // gives k1 = 3, k2 = 6 and k3 = 7, while a trinomial [0, k, m] has length 3 and leaves
            // k2 and k3 at 0.
            int[] exponents = ((Polynomial) ((PolynomialExtensionField) source.getField()).getMinimalPolynomial())
                    .getExponentsPresent();
            int k2 = exponents.length == 5 ? exponents[2] : 0;
            int k3 = exponents.length == 5 ? exponents[3] : 0;
            curve = new BinaryCurveF2m(((ECCurve.F2m) source).getM(), exponents[1], k2, k3,
                    source.getA().toBigInteger(), source.getB().toBigInteger(), params.getN(), params.getH());
        } else {
            curve = new PrimeCurveFp(source.getField().getCharacteristic(), source.getA().toBigInteger(),
                    source.getB().toBigInteger(), params.getN(), params.getH());
        }
        // Normalizing puts G in affine form, which the affine coordinate getters need.
        ECPoint g = params.getG().normalize();
        return new Provider(curve, curve.createPoint(g.getAffineXCoord().toBigInteger(),
                g.getAffineYCoord().toBigInteger()), params.getN(), params.getH());
    }
}
