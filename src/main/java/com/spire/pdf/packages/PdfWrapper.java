package com.spire.pdf.packages;

public class PdfWrapper
    extends ASN1Object
{


    public AsnEntry inner;

    public PdfWrapper(String name, PropertyHolder2 value)
    {
        this.inner = new AsnEntry(new AlgorithmId(name), new ItemSequence2(value));
    }

    public PdfWrapper(String name, ElementList value)
    {
        this.inner = new AsnEntry(new AlgorithmId(name), new ItemSequence2(value));
    }

    public PropertyHolder2[] getItems()
    {
        ArrayDecoder entries = inner.getEntries();
        PropertyHolder2[] items = new PropertyHolder2[entries.size()];

        for(int i = 0; i != entries.size(); ++i)
        {
            items[i] = entries.get(i);
        }

        return items;
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        return inner.toAsn1Object();
    }

    public String getName()
    {
        return this.inner.getAlgorithm().getString();
    }

    public PdfWrapper(PropertyHolder2 value)
    {
        inner = AsnEntry.getInstance(value);
    }
}
