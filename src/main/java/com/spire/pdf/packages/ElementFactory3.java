/*
 * Factory that answers every requested entry kind with a new IntArrayValue2 of that kind.
 */
package com.spire.pdf.packages;

public class ElementFactory3 implements EntryFactory
{

    @Override
    public TiffEntry create(int kind)
    {
        return new IntArrayValue2(kind);
    }
}
