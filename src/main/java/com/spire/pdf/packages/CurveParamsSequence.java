/*
 * Bridges explicit X9.62 curve parameters between Bouncy Castle and this library: one constructor
 * converts a decoded X9ECParameters into this library's curve and generator, and the other builds
 * the Bouncy Castle form from this library's objects. Both forms are kept side by side, so order,
 * cofactor and seed are read from params while the curve and generator come from this library's
 * fields. getInstance decodes bytes, and toASN1Primitive re-encodes params.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.x9.X9ECPoint;
import org.bouncycastle.math.ec.ECCurve;

/**
 * The explicit curve parameters of X9.62 (ECParameters: version, field, curve, base point,
 * order, cofactor); the ASN.1 coding is Bouncy Castle's X9ECParameters, the curve and points
 * those of this library (curves over prime fields only).
 */
public class CurveParamsSequence extends ASN1Object {

    private final X9ECParameters params;
    private final BitSized curve;
    private final CurvePointData generator;

    public CurveParamsSequence(X9ECParameters params) {
        if (!(params.getCurve() instanceof ECCurve.Fp)) {
            throw new IllegalArgumentException("only curves over prime fields are supported");
        }
        this.params = params;
        ECCurve c = params.getCurve();
        // The converted curve carries the order and cofactor from the parameters.
        this.curve = new PrimeCurveFp(c.getField().getCharacteristic(), c.getA().toBigInteger(),
                c.getB().toBigInteger(), params.getN(), params.getH());
        // G is normalized first so its affine coordinates can be read.
        org.bouncycastle.math.ec.ECPoint g = params.getG().normalize();
        this.generator = this.curve.createPoint(g.getAffineXCoord().toBigInteger(), g.getAffineYCoord().toBigInteger());
    }

    public CurveParamsSequence(BitSized curve, CurvePointData generator, BigInteger order, BigInteger cofactor) {
        this(curve, generator, order, cofactor, null);
    }

    public CurveParamsSequence(BitSized curve, CurvePointData generator, BigInteger order, BigInteger cofactor, byte[] seed) {
        if (!CurveTypes.isFpCurve(curve)) {
            throw new IllegalArgumentException("only curves over prime fields are supported");
        }
        // The Bouncy Castle curve is rebuilt from the characteristic, a and b, plus the given
        // order and cofactor.
        ECCurve.Fp c = new ECCurve.Fp(curve.getField().getCharacteristic(), curve.getA().toBigInteger(),
                curve.getB().toBigInteger(), order, cofactor);
        CurvePointData g = generator.normalize();
        org.bouncycastle.math.ec.ECPoint bcG = c.createPoint(g.getAffineXCoord().toBigInteger(), g.getAffineYCoord().toBigInteger());
        // The generator's withCompression flag picks whether G is encoded compressed or
        // uncompressed.
        this.params = new X9ECParameters(c, new X9ECPoint(bcG, generator.withCompression), order, cofactor, seed);
        this.curve = curve;
        // The normalized form of the generator, not the argument, is what gets stored.
        this.generator = g;
    }

    public static CurveParamsSequence getInstance(Object obj) {
        // Null comes back as null, and an existing instance is returned unchanged.
        if (obj == null || obj instanceof CurveParamsSequence) {
            return (CurveParamsSequence) obj;
        }
        try {
            // Bytes are parsed directly; any other object is cast to PropertyHolder2, so other
            // types throw ClassCastException.
            byte[] encoded = obj instanceof byte[] ? (byte[]) obj : ((PropertyHolder2) obj).getResources().getEncoded();
            return new CurveParamsSequence(X9ECParameters.getInstance(ASN1Primitive.fromByteArray(encoded)));
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot read the curve parameters: " + e.getMessage(), e);
        }
    }

    /** Gets the curve. */
    public BitSized getField() {
        return curve;
    }

    /** Gets the base point G. */
    public CurvePointData getGenerator() {
        return generator;
    }

    public BigInteger getOrder() {
        return params.getN();
    }

    public BigInteger getCofactor() {
        return params.getH();
    }

    public byte[] getSeed() {
        return params.getSeed();
    }

    /** Gets the parameters as the domain parameters of a key. */
    public DomainParameters toDomainParameters() {
        return new DomainParameters(curve, generator, params.getN(), params.getH(), params.getSeed());
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        try {
            // The encoded bytes of params are parsed again into this library's primitive; an
            // IOException becomes IllegalStateException.
            return AsnPrimitive.fromBytes(params.getEncoded());
        } catch (IOException e) {
            throw new IllegalStateException("cannot encode the curve parameters", e);
        }
    }
}
