package com.spire.pdf.packages;

public class ElementFactory3 implements ValueFactory
{

    @Override
    public TiffEntry create(int kind)
    {
        return new IntegerValue(kind);
    }
}
