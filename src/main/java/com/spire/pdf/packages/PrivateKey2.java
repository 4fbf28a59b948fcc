package com.spire.pdf.packages;

/**
 * An elliptic-curve public key: the point Q = d * G (validated against the domain parameters).
 */
public class PrivateKey2 extends KeyHolder {

    private final CurvePointData q;

    public PrivateKey2(CurvePointData q, DomainParameters parameters) {
        super(false, parameters);
        BitSized curve = parameters.getCurve();
        // Imports the point onto the key's curve and normalizes it, so the checks below and getQ
        // see it in that curve's form.
        CurvePointData p = CurveTypes.importPoint(curve, q).normalize();
        // The point at infinity and points off the curve are refused, so a built key always holds
        // a valid finite Q.
        if (p.isInfinity()) {
            throw new IllegalArgumentException("point at infinity");
        }
        if (!p.isValid()) {
            throw new IllegalArgumentException("point not on curve");
        }
        this.q = p;
    }

    public CurvePointData getQ() {
        return q;
    }
}
