package com.spire.pdf.packages;

import java.util.Enumeration;

public class EntryList
    extends Asn1Encodable
{

    private Object[] items;

    public EntryList(AsnEntry[] items)
    {
        // The whole array becomes one item, so getItems then has length 1.
        this.items = new Object[] { items };
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList v = new ElementList();
        for (int i = 0; i != items.length; i++)
        {
            // Item kind decides the tag: an entry array is wrapped in a sequence under tag 0, and
            // anything else is cast to AsnChoice under tag 1.
            if (items[i] instanceof AsnEntry[])
            {
                v.add(new TaggedElement(0, new AsnSequence((AsnEntry[])items[i])));
            }
            else
            {
                v.add(new TaggedElement(1, (AsnChoice)items[i]));
            }
        }

        return new AsnSequence(v);
    }

    private EntryList(PdfArray7 data)
    {
        // Slots match the input element count, and count advances once per element, so slots fill
        // in input order.
        this.items = new Object[data.size()];
        int count = 0;

        Enumeration en = data.getEnumeration();
        while (en.hasMoreElements())
        {
            PdfValueBase obj = PdfValueBase.fromObject(en.nextElement());

            // obj.size() acts as the selector here: 0 means a list of entries, 1 a choice, and any
            // other value is rejected with that size appended to the message.
            if (obj.size() == 0)
            {
                PdfArray7 dl = PdfArray7.fromContent(obj, true);
                AsnEntry[] de = new AsnEntry[dl.size()];
                for (int i = 0; i != de.length; i++)
                {
                    de[i] = AsnEntry.getInstance(dl.get(i));
                }
                items[count] = de;
            }
            else if (obj.size() == 1)
            {
                items[count] =AsnChoice.getInstance(PdfArray7.fromContent(obj, true));
            }
            else
            {
                throw new IllegalArgumentException(SignatureHandler2.xorTransform("") + obj.size());
            }

            count++;
        }
    }

    public EntryList(AsnChoice choice)
    {
        this.items = new Object[] { choice };
    }

    /**
     * Return the items of this list
     * 
     * @return an array of Object. Each item of the array is either
     *         an array of AsnEntry or an AsnChoice
     */
    public Object[] getItems()
    {
        return items;
    }

    public static EntryList getInstance(
        Object obj)
    {
        if (obj instanceof EntryList)
        {
            return (EntryList)obj;
        }
        if (obj != null)
        {
            return new EntryList(PdfArray7.cast(obj));
        }

        // Null input yields null rather than an exception.
        return null;
    }
}
