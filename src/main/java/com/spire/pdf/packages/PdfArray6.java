/*
 * Holds a PdfArray7 of PdfDocumentRequest items. The constructors build an EncodedArray from one
 * or several items, of adapts other objects, getItems parses each element back, and the stored
 * array serves as the ASN.1 primitive.
 */
package com.spire.pdf.packages;

public class PdfArray6 extends ASN1Object {


    private PdfArray7 array;

    public PdfArray6(PdfDocumentRequest[] items) {
        ElementList v = new ElementList();
        for (int i = 0; i < items.length; i++) {
            v.add(items[i]);
        }
        this.array = new EncodedArray(v);
    }

    public PdfArray6(PdfDocumentRequest item) {
        this.array = new EncodedArray(item);
    }

    private PdfArray6(PdfArray7 v) {
        this.array = v;
    }

    public static PdfArray6 of(Object obj) {
        // Returns an existing instance unchanged and maps null to null; any other object goes
        // through PdfArray7.cast.
        if (obj instanceof PdfArray6) {
            return (PdfArray6) obj;
        }
        else if (obj != null) {
            return new PdfArray6(PdfArray7.cast(obj));
        }

        return null;
    }


    public PdfDocumentRequest[] getItems() {
        // Builds a new array on each call, parsing every element; an empty array yields length 0.
        PdfDocumentRequest[] result = new PdfDocumentRequest[this.array.size()];
        for (int i = 0; i != result.length; i++) {
            result[i] = PdfDocumentRequest.parse(this.array.get(i));
        }
        return result;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return this.array;
    }

}
