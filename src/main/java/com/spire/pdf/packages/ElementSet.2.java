/*
 * An ElementSet holds an optional tag plus a list of elements that must all be of one kind:
 * AlgorithmId, NameObject or ElementValue. The private constructor parses a PdfArray7 and records
 * the kind of the first element. toArray returns a typed array chosen by that kind. toPrimitive
 * writes the tag and the elements back out as nested ElementSequence objects.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;
import java.util.Vector;

public class ElementSet
    extends Asn1Encodable
{
    /**
     * These three codes are the only values the constructor assigns to kind. toArray uses them to
     * pick the array's element type.
     */
    public static final int KIND_ELEMENT_VALUE = 1;

    public static final int KIND_ALGORITHM_ID = 2;

    public static final int KIND_NAME_OBJECT = 3;

    /**
     * The constructor sets this from the first parsed element. It stays -1 when the nested
     * sequence has no items.
     */
    public int kind;

    public ElementTag tag = null;

    public Vector elements = new Vector();

    /**
     * An existing ElementSet is returned unchanged and null gives null. Any other object is cast
     * with PdfArray7.cast and parsed by the constructor.
     */
    public static ElementSet fromObject(Object obj)
    {
        if (obj instanceof ElementSet)
        {
            return (ElementSet)obj;
        }

        if (obj != null)
        {
            return new ElementSet(PdfArray7.cast(obj));
        }

        return null;
    }

    public ElementTag getTag()
    {
        return tag;
    }

    @Override
    public AsnPrimitive toPrimitive()
    {
        // The tag, when present, goes first, wrapped as PdfPrimitive number 0. A sequence of all
        // stored elements in their parsed order follows it.
        ElementList v = new ElementList();

        if (tag != null)
        {
            v.add(new PdfPrimitive(0, tag));
        }

        ElementList s = new ElementList();

        for (Enumeration e = elements.elements(); e.hasMoreElements();)
        {
            s.add((PropertyHolder2)e.nextElement());
        }
        v.add(new ElementSequence(s));

        return new ElementSequence(v);
    }

    public int getKind()
    {
        return kind;
    }

    public Object[] toArray()
    {
        Object[] values;

        if (getKind() == KIND_ELEMENT_VALUE)
        {
            values = new Asn1OctetString[elements.size()];

            for (int i = 0; i != values.length; i++)
            {
                values[i] = (Asn1OctetString)elements.elementAt(i);
            }

            return values;
        }

        if (getKind() == KIND_ALGORITHM_ID)
        {
            values = new AlgorithmId[elements.size()];

            for (int i = 0; i != values.length; i++)
            {
                values[i] = (AlgorithmId)elements.elementAt(i);
            }

            return values;
        }

        // This branch serves KIND_NAME_OBJECT and also kind -1, so an ElementSet with no elements
        // yields an empty NameObject array.
        values = new NameObject[elements.size()];

        for (int i = 0; i != values.length; i++)
        {
            values[i] = (NameObject)elements.elementAt(i);
        }

        return values;
    }

    private ElementSet(PdfArray7 seq)
    {
        kind = -1;

        // offSet ends at 1 when a tag is read and at 0 otherwise. For example, a two-item sequence
        // whose first item is not a PdfValueBase takes item 0 as the tag and item 1 as the nested
        // sequence.
        int offSet = 0;
        if (seq.get(0) instanceof PdfValueBase)
        {
            tag = ElementTag.fromTagged((PdfValueBase)seq.get(offSet++), false);
        }
        else if (seq.size() == 2)
        {
            tag = ElementTag.fromValue(seq.get(offSet++));
        }

        if (!(seq.get(offSet) instanceof PdfArray7))
        {
            throw new IllegalArgumentException(MessageDecoder.decode(""));
        }

        PdfArray7 s = (PdfArray7)seq.get(offSet);

        for (Enumeration e = s.getEnumeration(); e.hasMoreElements();)
        {
            AsnPrimitive obj = (AsnPrimitive)e.nextElement();
            int k;

            if (obj instanceof AlgorithmId)
            {
                k = KIND_ALGORITHM_ID;
            }
            else if (obj instanceof NameObject)
            {
                k = KIND_NAME_OBJECT;
            }
            else if (obj instanceof ElementValue)
            {
                k = KIND_ELEMENT_VALUE;
            }
            else
            {
                throw new IllegalArgumentException(NetworkChannel.decodeString(""));
            }

            // The first element fixes the kind. A later element of another type, such as a
            // NameObject after an AlgorithmId, throws IllegalArgumentException.
            if (kind < 0)
            {
                this.kind = k;
            }

            if (kind != k)
            {
                throw new IllegalArgumentException(MessageDecoder.decode(""));
            }

            elements.addElement(obj);
        }
    }
}
