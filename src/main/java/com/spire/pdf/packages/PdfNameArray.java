/*
 * Wraps a PdfArray7 whose elements are all NameObject values, built from names, strings or an
 * existing array, and serialises as that array.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class PdfNameArray extends ASN1Object {
    public PdfArray7 elements;

    private PdfNameArray(PdfArray7 seq) {

        for (Enumeration e = seq.getEnumeration(); e.hasMoreElements(); ) {
            Object o = e.nextElement();
            if (o instanceof NameObject)
                continue;
            throw new IllegalArgumentException(TagAttributes.xorDecode(""));
        }
        elements = seq;
    }

    public static PdfNameArray getInstance(Object obj) {
        // An existing instance is returned as it is and null yields null. Anything else goes
        // through PdfArray7.cast and the element check.
        if (obj instanceof PdfNameArray)
            return (PdfNameArray) obj;
        if (obj != null)
            return new PdfNameArray(PdfArray7.cast(obj));
        else
            return null;
    }

    public PdfNameArray(NameObject str) {
        elements = new EncodedArray(str);
    }

    public PdfNameArray(NameObject strs[]) {
        elements = new EncodedArray(strs);
    }

    public static PdfNameArray getTagged(PdfValueBase tag, boolean declaredExplcit) {
        return getInstance(PdfArray7.fromContent(tag, declaredExplcit));
    }

    public PdfNameArray(String strings[]) {
        ElementList v = new ElementList();
        int i = 0;
        // Each string becomes a NameObject, in order.
        while (i < strings.length) {
            v.add(new NameObject(strings[i++]));
        }
        elements = new EncodedArray(v);
    }

    public int size() {
        return elements.size();
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return elements;
    }

    public NameObject getItem(int i) {
        return (NameObject) elements.get(i);
    }

    public PdfNameArray(String string) {
        this(new NameObject(string));
    }
}
