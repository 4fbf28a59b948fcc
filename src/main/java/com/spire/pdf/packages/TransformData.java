package com.spire.pdf.packages;

/**
 * The public key of a card-verifiable (EAC) certificate body: a SEQUENCE of the key's usage (an
 * id-TA object identifier) and its tagged components, kept as read.
 */
public class TransformData extends ASN1Object {
    private final PdfArray7 sequence;

    private TransformData(PdfArray7 sequence) {
        this.sequence = sequence;
    }

    public static TransformData getInstance(Object obj) {
        // An existing instance is returned as it is. Any other non-null object goes through
        // PdfArray7.cast, and null gives null.
        if (obj instanceof TransformData) {
            return (TransformData) obj;
        }
        if (obj != null) {
            return new TransformData(PdfArray7.cast(obj));
        }
        return null;
    }

    /** The key's usage: the id-TA identifier of its algorithm. */
    public AlgorithmId getUsage() {
        // The usage is the first element of the sequence, and the cast fails if that element is
        // anything else.
        return (AlgorithmId) sequence.get(0);
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        // The sequence is returned as it was read.
        return sequence;
    }
}
