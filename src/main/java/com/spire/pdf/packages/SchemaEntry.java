/*
 * Holds one attribute of a certification request as the ASN.1 sequence of its type identifier and
 * its value set, built from parts or parsed from a decoded sequence and encoded back in the same
 * order.
 */
package com.spire.pdf.packages;

/**
 * An attribute of a certification request: its type and the set of its values.
 */
public class SchemaEntry extends ASN1Object {
    private final AlgorithmId type;
    private final ArrayDecoder values;

    public SchemaEntry(AlgorithmId type, ArrayDecoder values) {
        this.type = type;
        this.values = values;
    }

    private SchemaEntry(PdfArray7 seq) {
        // Exactly two elements are required; a three-element sequence throws with message "3".
        if (seq.size() != 2) {
            throw new IllegalArgumentException(String.valueOf(seq.size()));
        }
        this.type = AlgorithmId.getInstance(seq.get(0));
        this.values = ArrayDecoder.fromObject(seq.get(1));
    }

    public static SchemaEntry getInstance(Object obj) {
        // null and existing instances pass through unchanged; anything else must cast to a
        // sequence.
        if (obj == null || obj instanceof SchemaEntry) {
            return (SchemaEntry) obj;
        }
        return new SchemaEntry(PdfArray7.cast(obj));
    }

    public AlgorithmId getType() {
        return this.type;
    }

    public ArrayDecoder getValues() {
        return this.values;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        v.add(this.type);
        v.add(this.values);
        return new EncodedArray(v);
    }
}
