/*
 * Holds two optional arrays of SequenceItem, told apart by a selector of 0 or 1. Parsing walks the
 * input sequence and sends each element to the array its selector picks. toASN1Primitive writes
 * each non-null array back under the same selector, so parsing and encoding mirror each other.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class DualItemSequence
    extends ASN1Object
{
    private SequenceItem[] firstItems;
    private SequenceItem[] secondItems;

    /**
     * Returns an existing instance unchanged and returns null for null. Any other object is cast
     * to PdfArray7 and parsed, and what a failed cast does is left to PdfArray7.cast.
     */
    public static DualItemSequence getInstance(
        Object  obj)
    {
        if (obj instanceof DualItemSequence)
        {
            return (DualItemSequence)obj;
        }
        else if (obj != null)
        {
            return new DualItemSequence(PdfArray7.cast(obj));
        }

        return null;
    }

    private DualItemSequence(
        PdfArray7 seq)
    {
        Enumeration  e = seq.getEnumeration();

        while (e.hasMoreElements())
        {
            PdfValueBase  o = PdfValueBase.fromObject(e.nextElement());

            // Selector 0 fills firstItems and 1 fills secondItems. A repeated selector overwrites
            // the earlier array, and any other value is dropped.
            switch (o.size())
            {
            case 0:
                firstItems = parseItems(PdfArray7.fromContent(o, false));
                break;
            case 1:
                secondItems = parseItems(PdfArray7.fromContent(o, false));
                break;
            default:
                break;
            }
        }
    }

    private SequenceItem[] parseItems(PdfArray7 seq)
    {
        SequenceItem[] items = new SequenceItem[seq.size()];
        for (int i = 0; i != items.length; i++)
        {
            items[i] = SequenceItem.getInstance(seq.get(i));
        }
        return items;
    }

    public SequenceItem[] getFirstItems()
    {
        return firstItems;
    }

    public SequenceItem[] getSecondItems()
    {
        return secondItems;
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList  v = new ElementList();

        // Null arrays are left out, so an object with neither array encodes as an empty sequence.
        if (firstItems != null)
        {
            v.add(new PdfPrimitive(false, 0, new EncodedArray(firstItems)));
        }

        if (secondItems != null)
        {
            v.add(new PdfPrimitive(false, 1, new EncodedArray(secondItems)));
        }

        return new EncodedArray(v);
    }
    
    /**
     * A null argument leaves its field null, and toASN1Primitive then omits that array.
     */
    public DualItemSequence(SequenceItem[] first,SequenceItem[] second )
    {
		if(first!=null)
		{
			firstItems=first;
		}
		
		if(second!=null)
		{
			secondItems=second;
		}
	}
}
