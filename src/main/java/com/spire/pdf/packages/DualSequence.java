/*
 * Wraps an ASN.1 sequence of one or two elements: a required sequence first and an optional one
 * second. Each element is exposed as a typed array, and both are re-encoded in that same order.
 */
package com.spire.pdf.packages;

public class DualSequence extends ASN1Object {
    public PdfArray7 optionalElement;
    public PdfArray7 requiredElement;

    /**
     * The same instance is returned as is, any other non-null object is cast to a sequence and
     * wrapped, and null gives null.
     */
    public static DualSequence getInstance(Object obj) {
        if (obj instanceof DualSequence) {
            return (DualSequence) obj;
        } else if (obj != null) {
            return new DualSequence(PdfArray7.cast(obj));
        }
        return null;
    }

    private DualSequence(PdfArray7 seq) {
        // Sizes outside 1..2 throw, and the actual size is appended to the message.
        if (seq.size() < 1 || seq.size() > 2) {
            throw new IllegalArgumentException(ImageDocument2.prefix("") + seq.size());
        }
        this.requiredElement = PdfArray7.cast(seq.get(0));

        if (seq.size() > 1) {
            this.optionalElement = PdfArray7.cast(seq.get(1));
        }
    }

    /**
     * The optional element stays null with this constructor.
     */
    public DualSequence(ObjectStream requiredElement) {
        this.requiredElement = new EncodedArray(requiredElement);
    }

    public ObjectStream[] getRequiredItems() {
        ObjectStream[] rsp = new ObjectStream[requiredElement.size()];
        for (int i = 0; i != requiredElement.size(); i++) {
            rsp[i] = ObjectStream.from(requiredElement.get(i));
        }
        return rsp;
    }

    public PdfValuePair[] getOptionalItems() {
        // An absent optional element gives null, not an empty array.
        if (optionalElement == null) {
            return null;
        }
        PdfValuePair[] hashSet = new PdfValuePair[optionalElement.size()];
        for (int i = 0; i != optionalElement.size(); i++) {
            hashSet[i] = PdfValuePair.fromObject(optionalElement.get(i));
        }
        return hashSet;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList fieldsList = new ElementList();
        fieldsList.add(requiredElement);
        // The optional element is left out when null, so a single-element input encodes back to
        // one element.
        if (optionalElement != null) {
            fieldsList.add(optionalElement);
        }
        return new EncodedArray(fieldsList);
    }
}
