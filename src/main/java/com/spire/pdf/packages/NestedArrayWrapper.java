package com.spire.pdf.packages;

public class NestedArrayWrapper
    extends ASN1Object
{
    private PdfArray7 values;

    private static PdfNode[] toArray(PdfArray7 seq)
    {
        PdfNode[] node = new PdfNode[seq.size()];

        for (int i = 0; i != node.length; i++)
        {
            node[i] = PdfNode.fromValue(seq.get(i));
        }

        return node;
    }

    public NestedArrayWrapper(PdfNode node)
    {
        this(new PdfValueWrapper(new PdfValueWrapper(node)));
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

    public PdfNode[][] toMatrix()
    {
        PdfNode[][] tmp = new PdfNode[values.size()][];

        for (int i = 0; i != tmp.length; i++)
        {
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
