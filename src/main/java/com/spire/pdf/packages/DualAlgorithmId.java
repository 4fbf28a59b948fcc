/*
 * Models an ASN.1 sequence of two or three algorithm identifiers: primary, secondary and an
 * optional extra. An instance is built either from the identifiers directly or from a parsed
 * array, where elements 0 and 1 are required and element 2 is read only when the array has more
 * than two. toASN1Primitive writes them back in the same order and leaves out extra when it is
 * null, so a parse followed by an encode keeps the element count.
 */
package com.spire.pdf.packages;

public class DualAlgorithmId extends ASN1Object {
    private AlgorithmId primary;
    private AlgorithmId secondary;
    private AlgorithmId extra;

    /**
     * Returns the argument itself when it is already a DualAlgorithmId, casts any other non-null
     * object to PdfArray7 and wraps it, and returns null for null.
     */
    public static DualAlgorithmId getInstance(Object obj) {
        if (obj instanceof DualAlgorithmId) {
            return ((DualAlgorithmId)obj);
        } else if (obj != null) {
            return new DualAlgorithmId(PdfArray7.cast(obj));
        }

        return null;
    }

    /**
     * The isExplicit flag is passed to PdfArray7.fromContent to unwrap the tagged value, and the
     * result then goes through the general factory.
     */
    public static DualAlgorithmId getInstance(PdfValueBase obj, boolean isExplicit) {
        return getInstance(PdfArray7.fromContent(obj, isExplicit));
    }

    public AlgorithmId getPrimary() {
        return this.primary;
    }

    public AlgorithmId getSecondary() {
        return secondary;
    }

    public AlgorithmId getExtra() {
        return extra;
    }

    public DualAlgorithmId(AlgorithmId primary, AlgorithmId secondary) {
        this.primary = primary;
        this.secondary = secondary;
        this.extra = null;
    }

    public DualAlgorithmId(AlgorithmId primary, AlgorithmId secondary, AlgorithmId extra) {
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
    }

    public DualAlgorithmId(PdfArray7 pdfArray) {
        // Each element is cast directly, so the parsed array must already contain AlgorithmId
        // objects at these indexes.
        this.primary = (AlgorithmId) pdfArray.get(0);
        this.secondary = (AlgorithmId) pdfArray.get(1);
        if (pdfArray.size() > 2) {
            this.extra = (AlgorithmId) pdfArray.get(2);
        }
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList elementList;
        elementList = new ElementList();
        elementList.add(primary);
        elementList.add(secondary);
        if (this.extra != null) {
            elementList.add(this.extra);
        }

        return new EncodedArray(elementList);
    }

}
