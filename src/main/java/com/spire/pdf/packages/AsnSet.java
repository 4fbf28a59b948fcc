/*
 * Stores AlgorithmId keys in two places at once: an encoded sequence, which toASN1Primitive
 * returns and toArray reads back, and a Hashtable that maps each key to itself and answers
 * contains and size. The public constructors fill both together. getInstance, fromTagged and
 * fromTaggedObject send any input that is not already a set through the private sequence
 * constructor, which checks what each element holds.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A set of keys backed by a sequence, with a lookup table for membership tests.
 */

public class AsnSet extends ASN1Object
{
    public PdfArray7 sequence;

    /**
     * Membership depends on the keys' equals and hashCode, so duplicate keys collapse into one
     * entry here while the sequence keeps every copy.
     */
    public Hashtable index = new Hashtable();

    /**
     * @return the keys stored in the sequence.
     */
    public AlgorithmId[] toArray()
    {
        // The array is sized from the sequence rather than the index, so a duplicated key appears
        // once for each time it occurs.
        AlgorithmId[] values = new AlgorithmId[sequence.size()];

        int count = 0;
        Enumeration e = sequence.getEnumeration();
        while (e.hasMoreElements())
        {
            values[count++] = AlgorithmId.getInstance(e.nextElement());
        }

        return values;
    }

    /**
     * @return the set read from the tagged source, or null.
     */
    public static AsnSet fromTaggedObject(TaggedSet taggedSequence)
    {
        return AsnSet.getInstance(taggedSequence.getTagged(CacheEntry.USAGE_EXTENSION));
    }

    public boolean contains(AlgorithmId oid) 
    {
        if (index.get(oid) != null)
        {
            return true;
        }
        return false;
    }

    public int size()
    {
        // Counts distinct keys, so with duplicate input this can be smaller than toArray().length.
        return index.size();
    }

    public static AsnSet fromTagged(PdfPrimitive obj, boolean explicit)
    {
        return AsnSet.getInstance(PdfArray7.fromContent(obj, explicit));
    }

    public AsnSet(AlgorithmId oid)
    {
        sequence = new EncodedArray(oid);

        index.put(oid, oid);
    }

    public AsnSet(AlgorithmId[] ids)
    {
        ElementList s = new ElementList();
        for (int i = 0; i != ids.length; i++)
        {
            s.add(ids[i]);

            index.put(ids[i], ids[i]);
        }

        sequence = new EncodedArray(s);
    }

    public AsnSet(Vector ids)
    {
        ElementList s = new ElementList();
        Enumeration it = ids.elements();

        while (it.hasMoreElements())
        {
            Object o = it.nextElement();
            // Each element is normalised through getInstance before it goes into both the sequence
            // and the index.
            AlgorithmId oid = AlgorithmId.getInstance(o);

            s.add(oid);

            index.put(oid, oid);
        }

        sequence = new EncodedArray(s);
    }

    public static AsnSet getInstance(Object o)
    {
        // Null gives null and an existing set comes back unchanged; any other input must be
        // castable by PdfArray7.cast.
        if (o == null || o instanceof AsnSet)
        {
            return (AsnSet)o;
        }

        if (o != null)
        {
            return new AsnSet(PdfArray7.cast(o));
        }

        return null;
    }

    private AsnSet(PdfArray7 seq)
    {
        this.sequence = seq;

        for (Enumeration e = seq.getEnumeration(); e.hasMoreElements();)
        {
            Object o = e.nextElement();
            
            // An element that is not a PropertyHolder2 raises ClassCastException, and one whose
            // resources are not an AlgorithmId raises IllegalArgumentException; the holder itself
            // becomes the index key.
            PropertyHolder2 val = (PropertyHolder2)o;
            if (!(val.getResources() instanceof AlgorithmId))
            {
                throw new IllegalArgumentException(ColumnLayout2.xorDecode(""));
            }

            index.put(val, val);
        }
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        return sequence;
    }
}
