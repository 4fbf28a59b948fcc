/*
 * Pairs a name, stored as an AlgorithmId, with its values wrapped in an ItemSequence2, both held
 * in one AlgorithmAndParams. Encoding and the name both come straight from that inner pair.
 */
package com.spire.pdf.packages;

public class PdfWrapper
    extends ASN1Object
{


    public AlgorithmAndParams inner;

    public PdfWrapper(String name, PropertyHolder2 value)
    {
        this.inner = new AlgorithmAndParams(new AlgorithmId(name), new ItemSequence2(value));
    }

    public PdfWrapper(String name, ElementList value)
    {
        this.inner = new AlgorithmAndParams(new AlgorithmId(name), new ItemSequence2(value));
    }

    /**
     * Copies each parameter entry, in order, into a new array sized to the entry count.
     */
    public PropertyHolder2[] getItems()
    {
        ArrayDecoder entries = inner.getParameters();
        PropertyHolder2[] items = new PropertyHolder2[entries.size()];

        for(int i = 0; i != entries.size(); ++i)
        {
            items[i] = entries.getElement(i);
        }

        return items;
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        return inner.toASN1Primitive();
    }

    public String getName()
    {
        return this.inner.getAlgorithm().getIdentifier();
    }

    /**
     * Rebuilds the inner pair from an already encoded value rather than from a name.
     */
    public PdfWrapper(PropertyHolder2 value)
    {
        inner = AlgorithmAndParams.getInstance(value);
    }
}
