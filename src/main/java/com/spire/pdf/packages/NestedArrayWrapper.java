/*
 * Wraps a sequence whose elements are themselves sequences of integers and turns it into a
 * two-level integer array; getInstance reuses a wrapper, casts other objects, and maps null to
 * null.
 */
package com.spire.pdf.packages;

public class NestedArrayWrapper
    extends ASN1Object
{
    private PdfArray7 values;

    private static Asn1Integer[] toArray(PdfArray7 seq)
    {
        Asn1Integer[] node = new Asn1Integer[seq.size()];

        for (int i = 0; i != node.length; i++)
        {
            node[i] = Asn1Integer.getInstance(seq.get(i));
        }

        return node;
    }

    public NestedArrayWrapper(Asn1Integer node)
    {
        // Nesting the integer twice gives a matrix of one row and one column.
        this(new EncodedArray(new EncodedArray(node)));
    }

    public static NestedArrayWrapper getInstance(Object obj)
    {
        if (obj instanceof NestedArrayWrapper)
        {
            return (NestedArrayWrapper)obj;
        }
        else if (obj != null)
        {
            return new NestedArrayWrapper(PdfArray7.cast(obj));
        }

        return null;
    }

    private NestedArrayWrapper(PdfArray7 seq)
    {
        values = seq;
    }

    public Asn1Integer[][] toMatrix()
    {
        Asn1Integer[][] tmp = new Asn1Integer[values.size()][];

        for (int i = 0; i != tmp.length; i++)
        {
            // Each element must itself be a sequence, or the cast fails; rows may differ in
            // length.
            tmp[i] = toArray((PdfArray7) values.get(i));
        }

        return tmp;
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        return values;
    }
}
