/*
 * Mutable holder for one long that shows it as decimal text, both through describe and as the
 * single Attribute2 returned by getSegments; getLabels always returns an empty array.
 */
package com.spire.pdf.packages;

public class PdfLong implements ItemSource2, Describable
{
    private long value;

    @Override
    public NamedProperty[] getLabels() {
        return new NamedProperty[0];
    }

    @Override
    public Attribute2[] getSegments() {
        return new Attribute2[]{ new Attribute2(NameKeyFactory.xorAlternating(""), Long.toString(value)) };
    }

    public void setValue(long data)
    {
        value = data;
    }

    /**
     * Leaves value at zero until setValue is called.
     */
    public PdfLong()
    {

    }

    public PdfLong(long data)
    {
        value = data;
    }

    public long getValue()
    {
        return value;
    }

    @Override
    public String describe() {
        return Long.toString(value);
    }
}
