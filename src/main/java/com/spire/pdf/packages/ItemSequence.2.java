/*
 * Wraps an ASN.1 sequence of AlgorithmWrapper elements. The public constructors build a new
 * EncodedArray from one or many items, while getInstance either returns an existing instance or
 * wraps a parsed sequence as is. Elements are converted to AlgorithmWrapper only when getItems is
 * called, and encoding returns the stored sequence itself.
 */
package com.spire.pdf.packages;

public class ItemSequence extends ASN1Object {

    private PdfArray7 sequence;

    public ItemSequence(AlgorithmWrapper item) {
        this.sequence = new EncodedArray(item);
    }

    public ItemSequence(AlgorithmWrapper[] items) {
        ElementList elements = new ElementList();
        for (int i = 0; i < items.length; i++) {
            elements.add(items[i]);
        }
        this.sequence = new EncodedArray(elements);
    }

    private ItemSequence(PdfArray7 sequence) {
        this.sequence = sequence;
    }

    public static ItemSequence getInstance(Object obj) {
        if (obj instanceof ItemSequence) {
            return (ItemSequence) obj;
        }
        if (obj != null) {
            return new ItemSequence(PdfArray7.cast(obj));
        }
        return null;
    }

    public AlgorithmWrapper[] getItems() {
        // Builds a new array on each call, converting every element through
        // AlgorithmWrapper.getInstance; an empty sequence yields an empty array.
        AlgorithmWrapper[] items = new AlgorithmWrapper[sequence.size()];
        for (int i = 0; i != items.length; ++i) {
            items[i] = AlgorithmWrapper.getInstance(sequence.get(i));
        }
        return items;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return sequence;
    }
}
