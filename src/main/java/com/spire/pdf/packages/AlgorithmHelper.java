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

    /** Takes the curve parameters (X9.62 ECParameters) or any other encodable value. */
    public AlgorithmHelper(PropertyHolder2 params) {
        this.params = params.getResources();
    }

    public static AlgorithmHelper fromObject(Object obj) {
        if (obj == null || obj instanceof AlgorithmHelper) {
            return (AlgorithmHelper) obj;
        }
        if (obj instanceof PropertyHolder2) {
            // Any encodable value is taken as its primitive; which kind it is, is decided only by
            // the checks below.
            return new AlgorithmHelper(((PropertyHolder2) obj).getResources());
        }
        throw new IllegalArgumentException("unknown object in getInstance()");
    }

    /** Whether the key uses the implicit curve of the CA (a NULL). */
    public boolean isImplicit() {
        return this.params instanceof NullObject;
    }

    /** Whether the parameters name the curve by its OID. */
    public boolean isNamedCurve() {
        // Anything else, including the curve parameters sequence, is neither named nor implicit.
        return this.params instanceof AlgorithmId;
    }

    /** The curve's OID when it is named, else the curve parameters as given. */
    public AsnPrimitive getCurveId() {
        // Check isNamedCurve before treating the result as an OID.
        return this.params;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return this.params;
    }
}
