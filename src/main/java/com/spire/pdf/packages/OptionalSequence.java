package com.spire.pdf.packages;

/**
 * The temporal evidence of time-stamped data (RFC 5544 Evidence), a CHOICE: [0] the time-stamp
 * tokens ({@link Sequence2}), [1] an evidence record, [2] other evidence. The [0] form is the one
 * made here; the other forms are kept as they were read.
 */
public class OptionalSequence extends ASN1Object {
    private Sequence2 tstEvidence;
    private PdfValueBase otherEvidence;

    public OptionalSequence(Sequence2 tstEvidence) {
        this.tstEvidence = tstEvidence;
    }

    private OptionalSequence(PdfValueBase tagged) {
        // Tag 0 is read implicitly (false) as the time-stamp tokens; any other tag is kept whole.
        if (tagged.getTagNumber() == 0) {
            this.tstEvidence = Sequence2.getInstance(tagged, false);
        } else {
            this.otherEvidence = tagged;
        }
    }

    /** Gets the evidence from an evidence or its tagged ASN.1 form; null gives null. */
    public static OptionalSequence getInstance(Object obj) {
        // Null gives null, and an existing evidence is returned as it is.
        if (obj == null || obj instanceof OptionalSequence) {
            return (OptionalSequence) obj;
        }
        return new OptionalSequence(PdfValueBase.fromObject(obj));
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        if (this.tstEvidence != null) {
            // Written under tag 0 with the same false flag reading uses, so the form read back
            // matches.
            return new PdfPrimitive(false, 0, this.tstEvidence);
        }
        // With no time-stamp tokens the other form is given back as read, null if none was set.
        return this.otherEvidence;
    }
}
