/*
 * Gives an ASN.1 set or sequence decoder a typed view, returning its members as AsnEntry values.
 * Each read converts the raw item again, and nothing is cached. The held decoder is itself the
 * structure this object encodes as.
 */
package com.spire.pdf.packages;

public class PdfArray extends Asn1Encodable
{
    /**
     * This is the only member store, and every query reads it afresh. The public constructors each
     * fill it with an ItemSequence2, while the private one accepts any ArrayDecoder.
     */
    private ArrayDecoder items;
    
    private PdfArray(final ArrayDecoder set) {
        this.items = set;
    }
    
    /**
     * The algorithm goes in first and the signed key second, and both are packed into one
     * EncodedSequence in that order before it reaches ItemSequence2.
     */
    public PdfArray(final AlgorithmId algorithm, final PropertyHolder2 signedKey) {
        final ElementList items = new ElementList();
        items.add(algorithm);
        items.add(signedKey);
        this.items = new ItemSequence2(new EncodedSequence(items));
    }
    
    public PdfArray(final AsnEntry[] elements) {
        this.items = new ItemSequence2(elements);
    }
    
    public PdfArray(final AsnEntry element) {
        this.items = new ItemSequence2(element);
    }
    
    /**
     * A PdfArray comes back as the same instance and null comes back as null. Anything else gets a
     * new wrapper around what ArrayDecoder.getInstance makes of it.
     */
    public static PdfArray wrap(final Object obj) {
        if (obj instanceof PdfArray) {
            return (PdfArray)obj;
        }
        if (obj != null) {
            return new PdfArray(ArrayDecoder.getInstance(obj));
        }
        return null;
    }
    
    public boolean isMultiple() {
        return this.items.size() > 1;
    }
    
    public AsnEntry first() {
        // An empty set yields null instead of failing on index 0.
        if (this.items.size() == 0) {
            return null;
        }
        return AsnEntry.getInstance(this.items.get(0));
    }
    
    public int size() {
        return this.items.size();
    }
    
    public AsnEntry[] toArray() {
        final AsnEntry[] values = new AsnEntry[this.items.size()];
        int i = 0;
        int i2 = 0;
        // Both counters advance together, so item i lands in slot i, and an empty set gives a
        // zero-length array.
        while (i2 != values.length) {
            values[i++] = AsnEntry.getInstance(this.items.get(i2));
            ++i2;
        }
        return values;
    }
    
    @Override
    public AsnPrimitive asStructure() {
        // The held decoder itself is returned, so the encoded form is exactly that of the wrapped
        // items.
        return this.items;
    }
}
