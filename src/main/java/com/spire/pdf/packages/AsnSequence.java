/*
 * Wraps a PdfArray7 as an ASN.1 object. The public constructor builds an EncodedArray from the
 * given elements, getInstance adapts other objects, and toASN1Primitive hands back the wrapped
 * array unchanged.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class AsnSequence extends ASN1Object {
    private PdfArray7 sequence;

    public AsnSequence(AsnElement[] arg0) {
        sequence = new EncodedArray(arg0);
    }

    private AsnSequence(PdfArray7 arg0) {
        sequence = arg0;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return sequence;
    }

    public static AsnSequence getInstance(Object arg0) {
        if (arg0 instanceof AsnSequence) {
            return (AsnSequence) arg0;
        }
        else if (arg0 != null) {
            return new AsnSequence(PdfArray7.cast(arg0));
        }

        return null;
    }

    public AsnElement[] toArray() {
        // The array is sized from size() and filled in enumeration order, with each item passed
        // through AsnElement.getInstance.
        AsnElement[] elements = new AsnElement[sequence.size()];
        int i = 0;
        Enumeration enumeration = sequence.getEnumeration();
        while (enumeration.hasMoreElements()) {
            elements[i++] = AsnElement.getInstance(enumeration.nextElement());
        }
        return elements;
    }
}
