package com.spire.pdf.packages;

/**
 * The signature of an OCSP request (RFC 6960): the signature algorithm, the signature and,
 * explicitly tagged [0], certificates that help to check it.
 */
public class OcspSignature extends ASN1Object {
    private AlgorithmId2 signatureAlgorithm;
    private BitStringValue signature;
    private PdfArray7 certs;

    private OcspSignature(PdfArray7 seq) {
        this.signatureAlgorithm = AlgorithmId2.getInstance(seq.get(0));
        // Elements 0 and 1 must be present; only the certificates are optional.
        this.signature = BitStringValue.fromObject(seq.get(1));
        // Certificates are read only when a third element is present, unwrapping the explicit [0].
        if (seq.size() == 3) {
            this.certs = PdfArray7.fromContent((PdfValueBase) seq.get(2), true);
        }
    }

    public static OcspSignature getInstance(Object obj) {
        if (obj == null || obj instanceof OcspSignature) {
            return (OcspSignature) obj;
        }
        return new OcspSignature(PdfArray7.cast(obj));
    }

    /** The signature algorithm. */
    public AlgorithmId2 getSignature() {
        return this.signatureAlgorithm;
    }

    /** The signature value. */
    public BitStringValue getEncodedContent() {
        return this.signature;
    }

    /** The certificates, or null. */
    public PdfArray7 getCertificates() {
        return this.certs;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        v.add(this.signatureAlgorithm);
        v.add(this.signature);
        if (this.certs != null) {
            // Explicitly tagged [0], matching what the constructor unwraps.
            v.add(new PdfPrimitive(true, 0, this.certs));
        }
        return new EncodedArray(v);
    }
}
