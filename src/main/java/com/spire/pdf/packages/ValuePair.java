package com.spire.pdf.packages;

/**
 * Revocation information in a format other than a CRL: the identifier of the format and the
 * information itself.
 */
public class ValuePair extends ASN1Object {
    private final AlgorithmId format;
    private final PropertyHolder2 info;

    public ValuePair(AlgorithmId format, PropertyHolder2 info) {
        this.format = format;
        this.info = info;
    }

    /**
     * Element 0 is the format identifier. Element 1 is the information, kept as it stands.
     */
    private ValuePair(PdfArray7 seq) {
        this.format = AlgorithmId.getInstance(seq.get(0));
        this.info = seq.get(1);
    }

    public static ValuePair getInstance(Object obj) {
        // Null passes through as null, and an existing instance is returned as is.
        if (obj == null || obj instanceof ValuePair) {
            return (ValuePair) obj;
        }
        return new ValuePair(PdfArray7.cast(obj));
    }

    /** The format of the information. */
    public AlgorithmId getFirst() {
        return this.format;
    }

    /** The information. */
    public PropertyHolder2 getSecond() {
        return this.info;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        // Written in the order the sequence constructor reads: the format, then the information.
        v.add(this.format);
        v.add(this.info);
        return new EncodedArray(v);
    }
}
