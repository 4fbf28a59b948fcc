/*
 * ASN.1 sequence of a ContentInfo, an AlgorithmId2 and a bit-string payload, with optional extras
 * under context tag 0. The public constructor builds it from parts, getInstance parses a PdfArray7
 * by position, and toASN1Primitive writes the fields back in the same order.
 */
package com.spire.pdf.packages;

public class SecurityInfo2 extends ASN1Object {
    private BitStringValue payload;
    private PdfArray7 extras;
    private AlgorithmId2 secondary;
    private ContentInfo primary;

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList elements = new ElementList();
        elements.add(this.primary);
        elements.add(this.secondary);
        elements.add(this.payload);
        if (this.extras != null) {
            elements.add(new PdfPrimitive(true, 0, this.extras));
        }
        return new EncodedArray(elements);
    }

    public AlgorithmId2 getSecondary() {
        return this.secondary;
    }

    public ContentInfo getPrimary() {
        return this.primary;
    }

    public BitStringValue getPayload() {
        return this.payload;
    }

    public PdfArray7 getExtras() {
        return this.extras;
    }

    public static SecurityInfo2 getInstance(PdfValueBase obj, boolean explicit) {
        return getInstance(PdfArray7.fromContent(obj, explicit));
    }

    public SecurityInfo2(ContentInfo dataDescriptor, AlgorithmId2 encodingInfo, BitStringValue data, PdfArray7 ext) {
        this.primary = dataDescriptor;
        this.secondary = encodingInfo;
        this.payload = data;
        this.extras = ext;
    }

    public static SecurityInfo2 getInstance(Object src) {
        if (src instanceof SecurityInfo2) {
            return (SecurityInfo2)src;
        }
        // Null yields null; any other object that is not already an instance goes through
        // PdfArray7.cast before parsing.
        return src != null ? new SecurityInfo2(PdfArray7.cast(src)) : null;
    }

    private SecurityInfo2(PdfArray7 seq) {
        this.primary = ContentInfo.getInstance(seq.get(0));
        this.secondary = AlgorithmId2.getInstance(seq.get(1));
        // The third element is cast directly, so anything other than a BitStringValue there throws
        // ClassCastException.
        this.payload = (BitStringValue)seq.get(2);
        // A fourth element, if present, is read as the explicitly tagged extras.
        if (seq.size() > 3) {
            this.extras = PdfArray7.fromContent((PdfValueBase)seq.get(3), true);
        }
    }
}
