/*
 * Maps the response data to and from an ASN.1 sequence. getInstance reads a sequence into fields
 * by position, and toASN1Primitive rebuilds the sequence in the same order. An absent version
 * reads as 0 and is left out again when it is 0. Extensions are optional in both directions.
 */
package com.spire.pdf.packages;

/**
 * The signed data of a basic certificate status response: version ([0], 0 when absent), the
 * responder, when the response was produced, the single responses and, optionally, extensions
 * ([1]).
 */
public class PackageInfo2 extends ASN1Object {
    private final Asn1Integer version;
    private final PropertyHolder2 responderId;
    private final Timestamp2 producedAt;
    private final PdfArray7 responses;
    private final TaggedSet extensions;

    public PackageInfo2(PropertyHolder2 responderId, Timestamp2 producedAt, PdfArray7 responses, TaggedSet extensions) {
        this.version = new Asn1Integer(0L);
        this.responderId = responderId;
        this.producedAt = producedAt;
        this.responses = responses;
        this.extensions = extensions;
    }

    private PackageInfo2(PdfArray7 seq) {
        int index = 0;
        PropertyHolder2 first = seq.get(0);
        // The version counts only when the first element is tagged [0]; otherwise index stays 0
        // and the first element is the responder. For example, a four-element sequence with the
        // tag ends at index 4 with no extensions; without the tag, element 3 becomes the
        // extensions.
        if (first instanceof PdfValueBase && ((PdfValueBase) first).getTagNumber() == 0) {
            this.version = Asn1Integer.getInstance((PdfValueBase) first, true);
            index++;
        } else {
            this.version = new Asn1Integer(0L);
        }
        this.responderId = seq.get(index++);
        this.producedAt = Timestamp2.getInstance(seq.get(index++));
        this.responses = PdfArray7.cast(seq.get(index++));
        this.extensions = seq.size() > index ? TaggedSet.getInstance((PdfValueBase) seq.get(index), true) : null;
    }

    public static PackageInfo2 getInstance(Object obj) {
        // A null or an already built object is returned as it is; anything else must cast to a
        // sequence.
        if (obj == null || obj instanceof PackageInfo2) {
            return (PackageInfo2) obj;
        }
        return new PackageInfo2(PdfArray7.cast(obj));
    }

    public Asn1Integer getVersion() {
        return this.version;
    }

    /** The responder, by name or by key hash. */
    public PropertyHolder2 getProperties() {
        return this.responderId;
    }

    /** When the response was produced. */
    public Timestamp2 getModified() {
        return this.producedAt;
    }

    /** The single responses. */
    public PdfArray7 getParts() {
        return this.responses;
    }

    /** The extensions, or null. */
    public TaggedSet getRelationshipData() {
        return this.extensions;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        // A zero version is left out, since the default needs no encoding; a non-zero one is
        // wrapped explicitly in tag [0].
        if (this.version.getValue().signum() != 0) {
            v.add(new PdfPrimitive(true, 0, this.version));
        }
        v.add(this.responderId);
        v.add(this.producedAt);
        v.add(this.responses);
        if (this.extensions != null) {
            // Extensions are added only when present, explicitly tagged [1], matching how the
            // parsing constructor reads them.
            v.add(new PdfPrimitive(true, 1, this.extensions));
        }
        return new EncodedArray(v);
    }
}
