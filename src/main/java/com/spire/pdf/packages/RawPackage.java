package com.spire.pdf.packages;

/**
 * A basic certificate status response: the response data, the algorithm it was signed with, the
 * signature and, optionally, certificates that help to check it ([0]).
 */
public class RawPackage extends ASN1Object {
    private final PackageInfo2 info;
    private final AlgorithmId2 algorithm;
    private final BitStringValue signature;
    private final PdfArray7 certificates;

    public RawPackage(PackageInfo2 info, AlgorithmId2 algorithm, BitStringValue signature, PdfArray7 certificates) {
        this.info = info;
        this.algorithm = algorithm;
        this.signature = signature;
        this.certificates = certificates;
    }

    private RawPackage(PdfArray7 seq) {
        this.info = PackageInfo2.getInstance(seq.get(0));
        this.algorithm = AlgorithmId2.getInstance(seq.get(1));
        // The cast fails with ClassCastException if the third element is not a bit string.
        this.signature = (BitStringValue) seq.get(2);
        // The certificates are read only when a fourth element is present.
        this.certificates = seq.size() > 3 ? PdfArray7.fromContent((PdfValueBase) seq.get(3), true) : null;
    }

    public static RawPackage getInstance(Object obj) {
        // Null passes through as null; an existing instance is returned as is.
        if (obj == null || obj instanceof RawPackage) {
            return (RawPackage) obj;
        }
        return new RawPackage(PdfArray7.cast(obj));
    }

    public PackageInfo2 getInfo() {
        return this.info;
    }

    public AlgorithmId2 getAlgorithm() {
        return this.algorithm;
    }

    /** The signature over the DER encoding of the response data. */
    public BitStringValue getSourceData() {
        return this.signature;
    }

    /** The certificates, or null. */
    public PdfArray7 getCustomPartData() {
        return this.certificates;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        v.add(this.info);
        v.add(this.algorithm);
        v.add(this.signature);
        if (this.certificates != null) {
            // Written tagged [0] only when present, matching what the parser reads.
            v.add(new PdfPrimitive(true, 0, this.certificates));
        }
        return new EncodedArray(v);
    }
}
