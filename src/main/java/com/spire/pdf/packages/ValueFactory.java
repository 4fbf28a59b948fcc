package com.spire.pdf.packages;

public class ValueFactory implements GroupValueFactory
{
    public ValueFactory()
    {
    }

    @Override
    public GroupValue create(int length)
    {
        return new DoubleArrayValue(length);
    }
}
