/*
 * Holds a certification request as a three-part ASN.1 sequence: the request content, the signature
 * algorithm and the signature bits. It is built either from those parts or, through getInstance,
 * from a decoded sequence whose parts are read in that order, and toASN1Primitive writes them back
 * in the same order.
 */
package com.spire.pdf.packages;

/**
 * A certification request: the request information, the algorithm it was signed with and the
 * signature over the DER encoding of the request information.
 */
public class SchemaObject extends ASN1Object {
    private final SchemaContent content;
    private final AlgorithmId2 algorithm;
    private final BitStringValue signature;

    public SchemaObject(SchemaContent content, AlgorithmId2 algorithm, BitStringValue signature) {
        this.content = content;
        this.algorithm = algorithm;
        this.signature = signature;
    }

    private SchemaObject(PdfArray7 seq) {
        this.content = SchemaContent.getInstance(seq.get(0));
        this.algorithm = AlgorithmId2.getInstance(seq.get(1));
        // Cast directly, so a third element that is not a bit string throws ClassCastException.
        this.signature = (BitStringValue) seq.get(2);
    }

    public static SchemaObject getInstance(Object obj) {
        // null and existing instances are returned as they are; other objects must cast to a
        // sequence.
        if (obj == null || obj instanceof SchemaObject) {
            return (SchemaObject) obj;
        }
        return new SchemaObject(PdfArray7.cast(obj));
    }

    public SchemaContent getContent() {
        return this.content;
    }

    /** The signature algorithm. */
    public AlgorithmId2 getSourceInfo() {
        return this.algorithm;
    }

    public BitStringValue getSignature() {
        return this.signature;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        // Added in the order the private constructor reads them, so the encoding matches the
        // parsed layout.
        ElementList v = new ElementList();
        v.add(this.content);
        v.add(this.algorithm);
        v.add(this.signature);
        return new EncodedArray(v);
    }
}
