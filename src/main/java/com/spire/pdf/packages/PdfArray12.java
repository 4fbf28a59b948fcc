/*
 * Wraps a PdfArray7 delegate as an ASN1Object. The public constructor copies the given elements,
 * in order, into an ElementList and builds an EncodedArray from it; wrap returns an existing
 * PdfArray12 as is, wraps a PdfArray7, and returns null for anything else.
 */
package com.spire.pdf.packages;

public class PdfArray12 extends ASN1Object {

    public PdfArray7 delegate;

    public PdfArray12(AsnElement[] elementEntries) {
        ElementList elementList = new ElementList();
        for (int i = 0, elementEntriesSize = elementEntries.length; i < elementEntriesSize; i++) {
            AsnElement entry = elementEntries[i];
            elementList.add(entry);
        }
        delegate = new EncodedArray(elementList);
    }

    public AsnElement getItem(int index) {
        // Each item is passed through AsnElement.getInstance before it is returned.
        return AsnElement.getInstance(delegate.get(index));
    }

    public int size() {
        return delegate.size();
    }


    private PdfArray12(PdfArray7 delegate) {
        this.delegate = delegate;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        // The delegate itself is returned, not a copy.
        return delegate;
    }

    public static PdfArray12 wrap(Object obj) {
        if (obj instanceof PdfArray12) {
            return (PdfArray12) obj;
        } else if (obj instanceof PdfArray7) {
            return new PdfArray12(PdfArray7.cast(obj));
        }

        return null;
    }
}
