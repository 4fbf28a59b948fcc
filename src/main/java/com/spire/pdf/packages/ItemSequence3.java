package com.spire.pdf.packages;

import java.util.Enumeration;

public class ItemSequence3 extends ASN1Object
{
    private PdfArray7 items;

    /**
     * Create a sequence from the given items
     */
    public ItemSequence3(DictPair[] items)
    {
        this.items = new EncodedArray(items);
    }

    /**
     * The given sequence must hold exactly one element, the sequence of items.
     */
    private ItemSequence3(PdfArray7 sequence)
    {
        if (sequence.size() != 1)
        {
            throw new IllegalArgumentException(
                    ResourceStrings.decode("") + sequence.size());
        }

        this.items = (PdfArray7)sequence.get(0);

        // Convert every element to check that it is valid.
        for (Enumeration e = items.getEnumeration(); e.hasMoreElements(); )
        {
            DictPair.getInstance(e.nextElement());
        }
    }

    /**
     * @return the array of items in the seq
     */
    public DictPair[] getItems()
    {
        DictPair[] tmp = new DictPair[items.size()];

        for (int i = 0; i < tmp.length; i++)
        {
            tmp[i] = DictPair.getInstance(items.get(i));
        }

        return tmp;
    }

    /**
     * Produce a primitive sequence holding the items.
     */
    @Override
    public AsnPrimitive toASN1Primitive()
    {
        return new EncodedArray(items);
    }

    public static ItemSequence3 getInstance(
            Object  obj)
    {
        if (obj instanceof ItemSequence3)
        {
            return (ItemSequence3)obj;
        }

        if (obj != null)
        {
            return new ItemSequence3(PdfArray7.cast(obj));
        }

        return null;
    }
}
