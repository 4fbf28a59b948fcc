/*
 * Wraps an ASN.1 sequence made of an optional AlgorithmWrapper followed by a PdfArray7 of entries.
 * fromObject parses the sequence and toASN1Primitive rebuilds it in the same order, while
 * toItemArray turns each element of the entries into a KeyEntry.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfTextLayout;

import java.util.Enumeration;

public class KeyEntries extends ASN1Object {
    private AlgorithmWrapper key;
    private PdfArray7 entries;

    public static KeyEntries fromObject(Object obj) {
        // null is returned as null and an existing KeyEntries as itself; any type other than
        // PdfArray7 raises IllegalArgumentException naming its class.
        if (obj == null || obj instanceof KeyEntries) {
            return (KeyEntries) obj;
        }
        if (obj instanceof PdfArray7) {
            return new KeyEntries((PdfArray7) obj);
        }
        throw new IllegalArgumentException(Messages10.decodeMessage("") + obj.getClass().getName());
    }

    private KeyEntries(PdfArray7 seq) {
        // The size decides the layout: one element is the entries alone with key left null, and
        // two are key then entries; any other size is rejected with the size in the message.
        switch (seq.size()) {
        case 1:
            this.entries = PdfArray7.cast(seq.get(0));
            return;
        case 2:
            this.key = AlgorithmWrapper.getInstance(seq.get(0));
            this.entries = PdfArray7.cast(seq.get(1));
            return;
        default:
            throw new IllegalArgumentException(PdfTextLayout.transformChars("") + seq.size());
        }
    }

    public KeyEntries(AlgorithmWrapper key, PdfArray7 entries) {
        this.key = key;
        this.entries = entries;
    }

    public AlgorithmWrapper getKey() {
        return this.key;
    }

    public KeyEntry[] toItemArray() {
        KeyEntry[] rfas = new KeyEntry[entries.size()];
        int count = 0;
        for (Enumeration e = entries.getEnumeration(); e.hasMoreElements();) {
            rfas[count++] = KeyEntry.getInstance(e.nextElement());
        }
        return rfas;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        // Omitting a null key yields the one-element form, which the size-1 branch of the private
        // constructor reads back with key null.
        if (this.key != null) {
            v.add(this.key);
        }
        v.add(this.entries);
        return new EncodedArray(v);
    }
}
