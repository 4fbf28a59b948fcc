package com.spire.pdf.packages;

public class PdfLong implements ItemSource2, Describable
{
    private long value;

    @Override
    public ItemElement[] getElements() {
        return new ItemElement[0];
    }

    @Override
    public Annotation2[] getSegments() {
        return new Annotation2[]{ new Annotation2(NameKeyFactory.xorAlternating(""), Long.toString(value)) };
    }

    public void setValue(long data)
    {
        value = data;
    }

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
