/*
 * Holds a version, an algorithm and optional attributes, and converts them to and from an ASN.1
 * sequence; the private constructor reads by position in the same order toASN1Primitive writes.
 */
package com.spire.pdf.packages;

public class SequenceHolder extends ASN1Object {
    private Asn1Integer version;
    private BlockRecord algorithm;
    private ArrayDecoder attributes;

    public SequenceHolder(BlockRecord algorithm) {
        this(algorithm, null);
    }

    public ArrayDecoder getAttributes() {
        return attributes;
    }

    /**
     * An existing instance is returned as is; any other non-null object is cast to a sequence and
     * parsed, and null yields null.
     */
    public static SequenceHolder getInstance(Object obj) {
        if (obj instanceof SequenceHolder) {
            return (SequenceHolder)obj;
        } else if (obj != null) {
            return new SequenceHolder(PdfArray7.cast(obj));
        }

        return null;
    }

    public Asn1Integer getVersion() {
        return version;
    }

    public BlockRecord getAlgorithm() {
        return algorithm;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();

        v.add(version);
        v.add(algorithm);

        if (attributes != null) {
            // Attributes go last, tagged with number 1, and are skipped entirely when null.
            v.add(new BerTaggedObject(false, 1, attributes));
        }

        return new EncodedArray(v);
    }

    private SequenceHolder(PdfArray7 seq) {
        this.version = Asn1Integer.getInstance(seq.get(0));
        this.algorithm = BlockRecord.getInstance(seq.get(1));
        // Only a three-element sequence carries attributes; a two-element one leaves them null.
        if (seq.size() == 3) {
            this.attributes = ArrayDecoder.fromObject(seq.get(2));
        }
    }

    public SequenceHolder(BlockRecord algorithm, ArrayDecoder attributes) {
        // version 2 when attributes are present, otherwise 0
        this.version = new Asn1Integer((attributes == null) ? 0L : 2L);
        this.algorithm = algorithm;
        this.attributes = attributes;
    }
}
