/*
 * Creates a new DoubleArrayValue of the requested length on each create call.
 */
package com.spire.pdf.packages;

public class ValueFactory implements EntryFactory
{
    public ValueFactory()
    {
    }

    @Override
    public TiffEntry create(int length)
    {
        return new DoubleArrayValue(length);
    }
}
