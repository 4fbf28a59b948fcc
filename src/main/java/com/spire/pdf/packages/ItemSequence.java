package com.spire.pdf.packages;

public class ItemSequence extends ASN1Object {

    private PdfArray7 sequence;

    public ItemSequence(DerItem item) {
        this.sequence = new DerSequence(item);
    }

    public ItemSequence(DerItem[] items) {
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

    public DerItem[] getItems() {
        DerItem[] items = new DerItem[sequence.size()];
        for (int i = 0; i != items.length; ++i) {
            items[i] = DerItem.getInstance(sequence.get(i));
        }
        return items;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return sequence;
    }
}
