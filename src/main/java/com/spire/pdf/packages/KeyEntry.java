/*
 * Decodes one ASN.1 sequence by checking its leading elements for context tags 0 and 1 and taking
 * whatever element follows as the required sequence; encoding writes back only the fields that are
 * set, in the same order.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

/**
 * One admission of an admission syntax ({@link KeyEntries}): the optional admission authority
 * ([0], a general name), the optional naming authority ([1]) and the sequence of profession
 * infos, in that order.
 */
public class KeyEntry extends ASN1Object {
    private AlgorithmWrapper admissionAuthority;
    private PropertyHolder2 namingAuthority;
    private PdfArray7 professionInfos;

    public static KeyEntry getInstance(Object obj) {
        if (obj == null || obj instanceof KeyEntry) {
            return (KeyEntry) obj;
        }
        return new KeyEntry(PdfArray7.cast(obj));
    }

    private KeyEntry(PdfArray7 seq) {
        Enumeration e = seq.getEnumeration();
        Object o = e.nextElement();
        // When the first element is not tagged 0, o is left unconsumed and is tested next for tag
        // 1; for example, a sequence of a [1] element and a sequence yields no admission
        // authority.
        if (o instanceof PdfValueBase && ((PdfValueBase) o).getTagNumber() == 0) {
            this.admissionAuthority = AlgorithmWrapper.getInstance((PdfValueBase) o, true);
            o = e.nextElement();
        }
        if (o instanceof PdfValueBase && ((PdfValueBase) o).getTagNumber() == 1) {
            this.namingAuthority = ((PdfValueBase) o).getResolved();
            o = e.nextElement();
        }
        this.professionInfos = PdfArray7.cast(o);
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        if (this.admissionAuthority != null) {
            // The tags are written as explicit, which matches the explicit read of tag 0.
            v.add(new PdfPrimitive(true, 0, this.admissionAuthority));
        }
        if (this.namingAuthority != null) {
            v.add(new PdfPrimitive(true, 1, this.namingAuthority));
        }
        v.add(this.professionInfos);
        return new EncodedArray(v);
    }
}
