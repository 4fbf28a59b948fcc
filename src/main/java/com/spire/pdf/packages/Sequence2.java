package com.spire.pdf.packages;

/**
 * Time-stamp token evidence (RFC 5544 TimeStampTokenEvidence): a SEQUENCE OF time stamps, each a
 * time-stamp token with its optional CRL (TimeStampAndCRL).
 */
public class Sequence2 extends ASN1Object {
    private final PropertyHolder2[] timeStamps;

    public Sequence2(PropertyHolder2[] timeStamps) {
        // The array is cloned, so later changes by the caller do not alter the evidence.
        this.timeStamps = timeStamps.clone();
    }

    public Sequence2(PropertyHolder2 timeStamp) {
        this.timeStamps = new PropertyHolder2[] { timeStamp };
    }

    private Sequence2(PdfArray7 seq) {
        this.timeStamps = seq.toArray();
    }

    /** Gets the evidence from a tagged object (implicitly tagged in Evidence). */
    public static Sequence2 getInstance(PdfValueBase tagged, boolean explicit) {
        // The explicit flag says how the tagged content is read.
        return new Sequence2(PdfArray7.fromContent(tagged, explicit));
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        // The time stamps are encoded in their stored order.
        return new EncodedArray(this.timeStamps);
    }
}
