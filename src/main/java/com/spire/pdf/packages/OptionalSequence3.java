/*
 * Reads and writes a sequence of three optional elements, each identified by the number 0, 1 or 2.
 * getInstance returns an existing instance unchanged, returns null for null, and otherwise builds
 * a new one from the cast array. toASN1Primitive writes back only the elements that are set, in
 * the order 0, 1, 2.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class OptionalSequence3 extends ASN1Object {
    private NameObject2 first;
    private Asn1Integer second;
    private CatalogSpec third;

    public CatalogSpec getThird() {
        return this.third;
    }

    public static OptionalSequence3 getInstance(Object obj) {
        if (obj instanceof OptionalSequence3 == true) {
            return (OptionalSequence3) obj;
        } else if (obj != null) {
            return new OptionalSequence3(PdfArray7.cast(obj));
        }

        return null;
    }

    private OptionalSequence3(PdfArray7 seq) {
        Enumeration itemListchar_ = seq.getEnumeration();
        while (itemListchar_.hasMoreElements()) {
            PdfValueBase item_ = (PdfValueBase) (itemListchar_.nextElement());
            // The number from size() picks the slot. A repeated number overwrites the earlier
            // element, and any number outside 0 to 2 throws with that number appended to the
            // message.
            int index__ = item_.size();
            switch (index__) {
                case 0:
                    if (true) {

                        this.first = NameObject2.getInstance(item_, true);
                        continue;
                    }

                case 1:
                    this.second = Asn1Integer.getInstance(item_, true);
                    continue;

                case 2:
                    this.third = CatalogSpec.getInstance(item_, true);
                    continue;

                default: {
                    throw new IllegalArgumentException(ErrorPrefix.prefix("") + item_.size());
                }

            }

        }
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        if (this.first != null) {
            // Each element is wrapped with its number and the true flag, matching the
            // getInstance(item, true) calls that read it back.
            v.add(new PdfPrimitive(true, 0, this.first));
        }

        if (this.second != null) {
            v.add(new PdfPrimitive(true, 1, this.second));
        }

        if (this.third != null) {
            v.add(new PdfPrimitive(true, 2, this.third));
        }

        return new EncodedArray(v);
    }

    public Asn1Integer getSecond() {
        return this.second;
    }

    public NameObject2 getFirst() {
        return this.first;
    }
}
