package com.spire.pdf.packages;

/**
 * One element of an {@link EntrySequence}: a CMP certificate status (CertStatus, RFC 4210, 5.3.18), the
 * hash of the certificate, the request id it answers and, optionally, its status information.
 */
public class SequenceEntry extends ASN1Object {
    private final Asn1OctetString certHash;
    private final Asn1Integer certReqId;
    private EnvelopeBody statusInfo;

    private SequenceEntry(PdfArray7 seq) {
        // The hash and the request id are required, in this order.
        this.certHash = Asn1OctetString.getInstance(seq.get(0));
        this.certReqId = Asn1Integer.getInstance(seq.get(1));
        // A third element, when present, is the status information.
        if (seq.size() > 2) {
            this.statusInfo = EnvelopeBody.getInstance(seq.get(2));
        }
    }

    public static SequenceEntry create(Object obj) {
        // Null gives null, and an existing entry is returned as is.
        if (obj == null || obj instanceof SequenceEntry) {
            return (SequenceEntry) obj;
        }
        return new SequenceEntry(PdfArray7.cast(obj));
    }

    /** The certificate's hash. */
    public Asn1OctetString getSignatureValue() {
        return this.certHash;
    }

    /** The id of the request the status answers. */
    public Asn1Integer getPublicKey() {
        return this.certReqId;
    }

    /** The status information, or null when absent. */
    public EnvelopeBody getSignatureInfo() {
        return this.statusInfo;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList elements = new ElementList();
        elements.add(this.certHash);
        elements.add(this.certReqId);
        // The status information is written only when present, so an encoded entry keeps its read
        // form.
        if (this.statusInfo != null) {
            elements.add(this.statusInfo);
        }
        return new EncodedArray(elements);
    }
}
