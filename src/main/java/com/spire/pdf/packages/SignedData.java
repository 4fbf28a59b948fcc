/*
 * Represents a four-element ASN.1 sequence of version, digest algorithms, content type and
 * octet-string content. The sequence constructor reads the elements by position and
 * toASN1Primitive writes them in the same order, so the two must change together. The field
 * constructor fixes the version at 4.
 */
package com.spire.pdf.packages;

public class SignedData extends ASN1Object {
    private Asn1Integer version;
    private DistributionPointInfo digestAlgorithms;
    private AlgorithmId2 contentType;
    private Asn1OctetString content;

    public Asn1OctetString getContent() {
        return content;
    }

    public Asn1Integer getVersion() {
        return version;
    }

    public static SignedData getInstanceTagged(
        PdfValueBase obj,
        boolean isExplicit) {

        // The tagged object is unwrapped into a sequence first, honouring isExplicit, and then
        // parsed like any other input.
        return getInstance(PdfArray7.fromContent(obj, isExplicit));
    }

    public SignedData(PdfArray7 seq) {
        // Elements 0 and 3 are cast directly, so a sequence with another type in those slots
        // throws ClassCastException.
        version = (Asn1Integer) seq.get(0);
        digestAlgorithms = DistributionPointInfo.fromObject(seq.get(1));
        contentType = AlgorithmId2.getInstance(seq.get(2));
        content = (Asn1OctetString) seq.get(3);
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        v.add(version);
        v.add(digestAlgorithms);
        v.add(contentType);
        v.add(content);

        return new EncodedArray(v);
    }

    public SignedData(
        DistributionPointInfo digestAlgorithms,
        AlgorithmId2 contentType,
        Asn1OctetString content) {
        this.version = new Asn1Integer(4L);
        this.digestAlgorithms = digestAlgorithms;
        this.contentType = contentType;
        this.content = content;
    }

    public AlgorithmId2 getContentType() {
        return contentType;
    }

    /**
     * Passes a SignedData through unchanged, parses any other non-null object as a sequence, and
     * returns null for null.
     */
    public static SignedData getInstance(Object o) {
        if (o instanceof SignedData) {
            return (SignedData) o;
        }

        if (o != null) {
            return new SignedData(PdfArray7.cast(o));
        }

        return null;
    }

    public DistributionPointInfo getDigestAlgorithms() {
        return digestAlgorithms;
    }
}
