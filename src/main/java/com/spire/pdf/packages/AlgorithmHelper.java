package com.spire.pdf.packages;

/**
 * The elliptic-curve domain parameters of a key's algorithm identifier (X9.62 Parameters):
 * a named curve given by its OID, the implicit curve of the CA (a NULL), or the curve
 * parameters themselves.
 */
public class AlgorithmHelper extends ASN1Object {
    private final AsnPrimitive params;

    public AlgorithmHelper(AsnPrimitive params) {
        this.params = params;
    }

    /** Whether the parameters name the curve by its OID. */
    public boolean isNamedCurve() {
        return this.params instanceof AlgorithmId;
    }

    /** The curve's OID when it is named, else the curve parameters as given. */
    public AsnPrimitive getCurveId() {
        return this.params;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return this.params;
    }
}
