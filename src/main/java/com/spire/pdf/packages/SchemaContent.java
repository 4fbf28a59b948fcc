package com.spire.pdf.packages;

/**
 * The signed part of a certification request: version, subject name, the subject's public key
 * and the attributes, which are tagged [0] (implicitly).
 */
public class SchemaContent extends ASN1Object {
    private final Asn1Integer version;
    private final Algorithm subject;
    private final DerSequencePair publicKeyInfo;
    private final ArrayDecoder attributes;

    public SchemaContent(Algorithm subject, DerSequencePair publicKeyInfo, ArrayDecoder attributes) {
        // A request built here always carries version 0.
        this.version = new Asn1Integer(0L);
        this.subject = subject;
        this.publicKeyInfo = publicKeyInfo;
        this.attributes = attributes;
    }

    private SchemaContent(PdfArray7 seq) {
        this.version = Asn1Integer.getInstance(seq.get(0));
        this.subject = Algorithm.getInstance(seq.get(1));
        this.publicKeyInfo = DerSequencePair.getInstance(seq.get(2));
        // The attributes are optional: a three-element sequence leaves them null, and getEntries
        // then returns null.
        this.attributes = seq.size() > 3 ? ArrayDecoder.fromParsed((PdfValueBase) seq.get(3), false) : null;
    }

    public static SchemaContent getInstance(Object obj) {
        // Null passes through as null, and an existing instance is returned as it is.
        if (obj == null || obj instanceof SchemaContent) {
            return (SchemaContent) obj;
        }
        return new SchemaContent(PdfArray7.cast(obj));
    }

    public Asn1Integer getVersion() {
        return this.version;
    }

    /** The subject's name. */
    public Algorithm getObjectId() {
        return this.subject;
    }

    /** The subject's public key. */
    public DerSequencePair getEncoding() {
        return this.publicKeyInfo;
    }

    /** The attributes, or null when the request has none. */
    public ArrayDecoder getEntries() {
        return this.attributes;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        // The order is version, subject, key, then attributes, the same positions the parsing
        // constructor reads.
        v.add(this.version);
        v.add(this.subject);
        v.add(this.publicKeyInfo);
        if (this.attributes != null) {
            // Written under tag [0] with implicit tagging, as the class requires; left out when
            // null, so the sequence then has three elements.
            v.add(new PdfPrimitive(false, 0, this.attributes));
        }
        return new EncodedArray(v);
    }
}
