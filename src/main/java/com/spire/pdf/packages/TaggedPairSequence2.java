/*
 * Holds up to two optional Timestamp2 values, told apart by tags 0 and 1. The private constructor
 * walks a sequence and keeps elements whose size() is 0 or 1. toASN1Primitive writes the non-null
 * values back as tagged entries, tag 0 first. getInstance returns an existing instance unchanged,
 * returns null for null and casts anything else to a sequence to parse.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class TaggedPairSequence2 extends ASN1Object {
    private Timestamp2 tagOne;
    private Timestamp2 tagZero;

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList elements = new ElementList();
        if (this.tagZero != null) {
            elements.add(new PdfPrimitive(false, 0, this.tagZero));
        }

        if (this.tagOne != null) {
            elements.add(new PdfPrimitive(false, 1, this.tagOne));
        }

        return new EncodedArray(elements);
    }

    public Timestamp2 getTagZero() {
        return this.tagZero;
    }

    private TaggedPairSequence2(PdfArray7 sequence) {
        Enumeration enumeration = sequence.getEnumeration();

        while (enumeration.hasMoreElements()) {
            PdfValueBase element;
            // A later element with the same tag replaces an earlier one; elements with any other
            // value are skipped.
            if ((element = (PdfValueBase) enumeration.nextElement()).size() == 0) {
                this.tagZero = Timestamp2.fromTagged(element, false);
            } else if (element.size() == 1) {
                this.tagOne = Timestamp2.fromTagged(element, false);
            }
        }

    }

    public static TaggedPairSequence2 getInstance(Object source) {
        if (source instanceof TaggedPairSequence2) {
            return (TaggedPairSequence2) source;
        } else {
            // Null input gives null rather than an exception.
            return source != null ? new TaggedPairSequence2(PdfArray7.cast(source)) : null;
        }
    }

    public Timestamp2 getTagOne() {
        return this.tagOne;
    }
}
