package com.spire.pdf.packages;

/**
 * Time-stamped data (RFC 5544 TimeStampedData): a version (1), the optional URI of the data, its
 * optional metadata (kept as the sequence read), the optional content and the temporal evidence.
 * {@link CmsSignature2} names it after {@link SignedData}, whose own body is the KEK recipient info.
 */
public class SignedDataTimeStamped extends ASN1Object {
    private Asn1Integer version;
    private NameObject2 dataUri;
    private PdfArray7 metaData;
    private Asn1OctetString content;
    private OptionalSequence temporalEvidence;

    public SignedDataTimeStamped(NameObject2 dataUri, PdfArray7 metaData, Asn1OctetString content, OptionalSequence temporalEvidence) {
        // A built value always has version 1; a read one keeps the version it was read with.
        this.version = new Asn1Integer(1L);
        this.dataUri = dataUri;
        this.metaData = metaData;
        this.content = content;
        this.temporalEvidence = temporalEvidence;
    }

    /**
     * The optional fields are told apart only by their type, in their order in the structure;
     * index moves past each one present. Example: version, content, evidence leaves index at 2 for
     * the evidence.
     */
    private SignedDataTimeStamped(PdfArray7 seq) {
        this.version = Asn1Integer.getInstance(seq.get(0));
        int index = 1;
        if (seq.get(index) instanceof NameObject2) {
            this.dataUri = (NameObject2) seq.get(index++);
        }
        if (seq.get(index) instanceof PdfArray7) {
            this.metaData = (PdfArray7) seq.get(index++);
        }
        if (seq.get(index) instanceof Asn1OctetString) {
            this.content = (Asn1OctetString) seq.get(index++);
        }
        // Whatever element the index points at after the optional ones is taken as the temporal
        // evidence.
        this.temporalEvidence = OptionalSequence.getInstance(seq.get(index));
    }

    public static SignedDataTimeStamped getInstance(Object obj) {
        if (obj == null || obj instanceof SignedDataTimeStamped) {
            return (SignedDataTimeStamped) obj;
        }
        return new SignedDataTimeStamped(PdfArray7.cast(obj));
    }

    /** The URI of the data, or null. */
    public NameObject2 getPolicyUri() {
        return this.dataUri;
    }

    /** The metadata of the data, or null. */
    public PdfArray7 getSignerInfoSet() {
        return this.metaData;
    }

    /** The content, or null where it is held elsewhere. */
    public Asn1OctetString getEncapContentInfo() {
        return this.content;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        v.add(this.version);
        if (this.dataUri != null) {
            v.add(this.dataUri);
        }
        if (this.metaData != null) {
            v.add(this.metaData);
        }
        if (this.content != null) {
            v.add(this.content);
        }
        // Null optional fields are left out, keeping the order the reading constructor expects.
        v.add(this.temporalEvidence);
        return new EncodedArray(v);
    }
}
