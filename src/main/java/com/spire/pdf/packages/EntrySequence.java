/*
 * Wraps an encoded sequence by reference and returns that same sequence when encoded, while
 * getItems converts each element to an entry and builds a new array on every call.
 */
package com.spire.pdf.packages;

public class EntrySequence extends ASN1Object {
    private PdfArray7 sequence;

    public static EntrySequence getInstance(
            Object obj) {
        if (obj instanceof EntrySequence) {
            return (EntrySequence) obj;
        } else if (obj != null) {
            return new EntrySequence(PdfArray7.cast(obj));
        }

        return null;
    }


    private EntrySequence(PdfArray7 seq) {
        this.sequence = seq;
    }


    public SequenceEntry[] getItems() {
        SequenceEntry[] objs = new SequenceEntry[sequence.size()];
        for (int i = 0; i != objs.length; i++) {
            objs[i] = SequenceEntry.create(sequence.get(i));
        }

        return objs;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return sequence;
    }
}
