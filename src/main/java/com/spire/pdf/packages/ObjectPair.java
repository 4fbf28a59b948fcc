/*
 * Holds two CatalogSpec values as an ASN.1 object. toASN1Primitive puts first and then second into
 * an ElementList wrapped as an EncodedArray, and the private constructor reads them back in the
 * same order from a two-element PdfArray7. from returns an existing ObjectPair as it is, returns
 * null for null, and otherwise casts the argument and parses it as that sequence.
 */
package com.spire.pdf.packages;

public class ObjectPair extends ASN1Object {
    public CatalogSpec first;
    public CatalogSpec second;

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList elements = new ElementList();
        elements.add(this.first);
        elements.add(this.second);
        return new EncodedArray(elements);
    }

    public CatalogSpec getFirst() {
        return this.first;
    }

    public CatalogSpec getSecond() {
        return this.second;
    }

    private ObjectPair(PdfArray7 sequence) {
        // Any other size is rejected, with the actual count appended to the message.
        if (sequence.size() != 2) {
            throw new IllegalArgumentException(StringUtil.decode("") + sequence.size());
        } else {
            this.first = CatalogSpec.getInstance(sequence.get(0));
            this.second = CatalogSpec.getInstance(sequence.get(1));
        }
    }

    public ObjectPair(CatalogSpec first, CatalogSpec second) {
        this.first = first;
        this.second = second;
    }

    public static ObjectPair from(Object obj) {
        if (obj instanceof ObjectPair) {
            return (ObjectPair) obj;
        } else {
            return obj != null ? new ObjectPair(PdfArray7.cast(obj)) : null;
        }
    }
}
