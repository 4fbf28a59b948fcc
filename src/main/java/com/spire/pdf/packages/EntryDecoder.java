package com.spire.pdf.packages;

/**
 * The revocation of a certificate in a status response: when it was revoked and, optionally,
 * why (an enumerated reason code tagged [0] explicitly).
 */
public class EntryDecoder extends ASN1Object {
    private final Timestamp2 revocationTime;
    private final PropertyHolder2 revocationReason;

    /**
     * A null reason means none is given; it is then left out of the encoding.
     */
    public EntryDecoder(Timestamp2 revocationTime, PropertyHolder2 revocationReason) {
        this.revocationTime = revocationTime;
        this.revocationReason = revocationReason;
    }

    private EntryDecoder(PdfArray7 seq) {
        this.revocationTime = Timestamp2.getInstance(seq.get(0));
        // A second element must be tagged; its content under the explicit tag becomes the reason.
        this.revocationReason = seq.size() > 1 ? ((PdfValueBase) seq.get(1)).getResolved() : null;
    }

    public static EntryDecoder decode(Object obj) {
        // Null gives null, and an existing instance is returned as it is.
        if (obj == null || obj instanceof EntryDecoder) {
            return (EntryDecoder) obj;
        }
        return new EntryDecoder(PdfArray7.cast(obj));
    }

    public Timestamp2 getRevocationTime() {
        return this.revocationTime;
    }

    /** The reason code, or null when none is given. */
    public PropertyHolder2 getRevocationReason() {
        return this.revocationReason;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        v.add(this.revocationTime);
        if (this.revocationReason != null) {
            // true makes the [0] tag explicit, matching getResolved on the read side.
            v.add(new PdfPrimitive(true, 0, this.revocationReason));
        }
        return new EncodedArray(v);
    }
}
