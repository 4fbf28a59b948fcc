package com.spire.pdf.packages;

/**
 * Names the recipient a content-encryption key was wrapped for: either the issuer and serial
 * number of its certificate, or the identifier of its key as an octet string tagged [0]
 * (implicitly).
 */
public class AlgorithmDescriptor extends ASN1Object {
    private PropertyHolder2 id;

    public AlgorithmDescriptor(NumericValue2 issuerAndSerialNumber) {
        this.id = issuerAndSerialNumber;
    }

    public AlgorithmDescriptor(Asn1OctetString keyIdentifier) {
        this.id = new PdfPrimitive(false, 0, keyIdentifier);
    }

    public AlgorithmDescriptor(AsnPrimitive id) {
        this.id = id;
    }

    public static AlgorithmDescriptor from(Object obj) {
        if (obj == null || obj instanceof AlgorithmDescriptor) {
            return (AlgorithmDescriptor) obj;
        }
        if (obj instanceof NumericValue2) {
            return new AlgorithmDescriptor((NumericValue2) obj);
        }
        if (obj instanceof Asn1OctetString) {
            return new AlgorithmDescriptor((Asn1OctetString) obj);
        }
        if (obj instanceof AsnPrimitive) {
            return new AlgorithmDescriptor((AsnPrimitive) obj);
        }
        throw new IllegalArgumentException(obj.getClass().getName());
    }

    /** The identifier as it is encoded: the tagged key identifier or the issuer and serial number. */
    public PropertyHolder2 getParameters() {
        return this.id;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return this.id.getResources();
    }
}
