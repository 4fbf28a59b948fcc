/*
 * Parses and encodes a single status response as an ASN.1 sequence. The three leading elements are
 * read by position. Any later ones are tagged objects, and their tag number decides whether they
 * set the next-update time or the extensions. toASN1Primitive writes the optional parts back under
 * the same tag numbers, so a parsed response encodes its elements in the same order.
 */
package com.spire.pdf.packages;

/**
 * One response of a certificate status service: the certificate asked about, its status, when
 * the status was produced and, optionally, when newer information will be available ([0]) and
 * extensions ([1]).
 */
public class SecurityDocument extends ASN1Object {
    private final PdfArray7 certificateId;
    private final EntryDescriptor status;
    private final Timestamp2 thisUpdate;
    private final Timestamp2 nextUpdate;
    private final TaggedSet extensions;

    public SecurityDocument(EntryIterator certificateId, EntryDescriptor status, Timestamp2 thisUpdate, Timestamp2 nextUpdate, TaggedSet extensions) {
        // The identifier is kept as its encoded sequence; the cast requires its primitive form to
        // be a sequence.
        this.certificateId = (PdfArray7) certificateId.toASN1Primitive();
        this.status = status;
        this.thisUpdate = thisUpdate;
        this.nextUpdate = nextUpdate;
        this.extensions = extensions;
    }

    private SecurityDocument(PdfArray7 seq) {
        this.certificateId = PdfArray7.cast(seq.get(0));
        this.status = EntryDescriptor.getInstance(seq.get(1));
        this.thisUpdate = Timestamp2.getInstance(seq.get(2));
        Timestamp2 next = null;
        TaggedSet exts = null;
        // Elements from index 3 on are optional. One with a tag other than 0 or 1 is skipped, and
        // a repeated tag keeps the last one read. An element that is not a tagged object fails the
        // cast.
        for (int i = 3; i < seq.size(); i++) {
            PdfValueBase tagged = (PdfValueBase) seq.get(i);
            if (tagged.getTagNumber() == 0) {
                next = Timestamp2.fromTagged(tagged, true);
            } else if (tagged.getTagNumber() == 1) {
                exts = TaggedSet.getInstance(tagged, true);
            }
        }
        this.nextUpdate = next;
        this.extensions = exts;
    }

    public static SecurityDocument getInstance(Object obj) {
        if (obj == null || obj instanceof SecurityDocument) {
            return (SecurityDocument) obj;
        }
        return new SecurityDocument(PdfArray7.cast(obj));
    }

    /** The identifier of the certificate, as encoded. */
    public PdfArray7 getIteratorData() {
        return this.certificateId;
    }

    public EntryDescriptor getDescriptor() {
        return this.status;
    }

    /** When the status was produced. */
    public Timestamp2 getCreationTime() {
        return this.thisUpdate;
    }

    /** When newer information will be available, or null. */
    public Timestamp2 getModificationTime() {
        return this.nextUpdate;
    }

    public TaggedSet getHandler() {
        return this.extensions;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        v.add(this.certificateId);
        v.add(this.status);
        v.add(this.thisUpdate);
        // Optional parts are wrapped in tags 0 and 1 only when set, which matches how the parsing
        // constructor looks them up.
        if (this.nextUpdate != null) {
            v.add(new PdfPrimitive(true, 0, this.nextUpdate));
        }
        if (this.extensions != null) {
            v.add(new PdfPrimitive(true, 1, this.extensions));
        }
        return new EncodedArray(v);
    }
}
