/*
 * Wraps an ASN.1 sequence of FilterSpec items. The sequence can be built from one item or an
 * array, or adopted from a parsed PdfArray7 via fromObject. toArray converts each stored element
 * back with FilterSpec.fromObject, and toASN1Primitive returns the stored sequence.
 */
package com.spire.pdf.packages;

public class PdfObjectArray extends ASN1Object {

    public static PdfObjectArray fromObject(Object obj) {
        if (obj instanceof PdfObjectArray) {
            return (PdfObjectArray) obj;
        }

        if (obj != null) {
            return new PdfObjectArray(PdfArray7.cast(obj));
        }

        return null;
    }

    private PdfArray7 elements;

    public PdfObjectArray(FilterSpec[] items) {
        ElementList afa = new ElementList();
        
        // Items are added in array order, and toArray returns them in that same order.
        for (int i = 0; i < items.length; i++) {
            afa.add(items[i]);
        }

        elements = new EncodedArray(afa);
    }

    public PdfObjectArray(FilterSpec item) {
        elements = new EncodedArray(item);
    }

    private PdfObjectArray(PdfArray7 seq) {
        elements = seq;
    }

    /**
     * A new array is built and each element is converted again on every call.
     */
    public FilterSpec[] toArray() {
        FilterSpec[] arr = new FilterSpec[elements.size()];
        for (int i = 0; i != arr.length; i++) {
            arr[i] = FilterSpec.fromObject(elements.get(i));
        }
        return arr;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        // The stored sequence object itself is returned, not a copy.
        return elements;
    }

}
