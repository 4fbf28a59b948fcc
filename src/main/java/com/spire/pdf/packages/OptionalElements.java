/*
 * Decodes and encodes a sequence of up to three optional, context-tagged parts. Tags 0 and 1 hold
 * NameObject values, and tag 2 holds a PdfArray7 of at most six elements. Both constructors
 * enforce the six-element limit. toASN1Primitive writes back only the non-null parts, in tag
 * order.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

/**
 * OptionalElements ::= SEQUENCE {
 *  first       [0] NameObject OPTIONAL,
 *  second      [1] NameObject OPTIONAL,
 *  extras      [2] PdfArray7 OPTIONAL }
 */
public class OptionalElements extends ASN1Object {
    private NameObject second;
    private PdfArray7 extras;
    private NameObject first;

    public PdfArray7 getExtras() {
        return this.extras;
    }

    /**
     * Returns null for null and returns the same object for an existing instance. Anything else is
     * parsed as a sequence through PdfArray7.cast.
     */
    public static OptionalElements getInstance(Object obj) {
        if (obj != null && !(obj instanceof OptionalElements)) {
            return new OptionalElements(PdfArray7.cast(obj));
        }
        return (OptionalElements)obj;
    }

    private OptionalElements(PdfArray7 seq) {
        Enumeration e;
        PdfPrimitive tObj;
        // Elements are dispatched by tag number rather than position, so their order is free. A
        // repeated tag overwrites the earlier value, and every element must be a PdfPrimitive or
        // the cast fails.
        for (e = seq.getEnumeration(); e.hasMoreElements(); ) {
            tObj = (PdfPrimitive)e.nextElement();
            switch (tObj.getTagNumber()) {
                case 0:
                    first = new NameObject(ObjectWrapper.fromToken(tObj, true).getText());
                    break;

                case 1:
                    second = new NameObject(ObjectWrapper.fromToken(tObj, true).getText());
                    break;

                case 2:
                    // Direct tagged objects are unwrapped explicitly and others implicitly.
                    extras = tObj.isDirect() ? PdfArray7.fromContent(tObj, true) : PdfArray7.fromContent(tObj, false);
                    if ((extras != null) && extras.size() > 6) {
                        throw new IllegalArgumentException(MessageTable.text(""));
                    }
                    break;
                // Any tag other than 0, 1 or 2 rejects the whole sequence.
                default:
                    throw new IllegalArgumentException(UnitConverter.xorChars(""));
            }
        }
    }

    public NameObject getFirst() {
        return first;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        if (this.first != null)
            v.add(new PdfPrimitive(true, 0, this.first));

        if (this.second != null)
            v.add(new PdfPrimitive(true, 1, this.second));

        if (this.extras != null)
            v.add(new PdfPrimitive(true, 2, this.extras));

        return new EncodedArray(v);
    }


    /**
     * Rejects more than six extras before storing anything, then rebuilds each non-null part from
     * its primitive form.
     */
    public OptionalElements(NameObject first, NameObject second, PdfArray7 extras) {
        if ((extras != null) && extras.size() > 6) {
            throw new IllegalArgumentException(MessageTable.text(""));
        }

        if (first != null) {
            this.first = NameObject.getInstance(first.toPrimitive());
        }
        if (second != null) {
            this.second = NameObject.getInstance(second.toPrimitive());
        }
        if (extras != null) {
            this.extras = PdfArray7.cast(extras.toPrimitive());
        }
    }


    public NameObject getSecond() {
        return this.second;
    }
}
