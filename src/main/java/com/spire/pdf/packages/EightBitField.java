/*
 * A bit field pinned at offset 0 and 8 bits wide; setOffset ignores its value.
 */
package com.spire.pdf.packages;

public class EightBitField extends BitField
{
    @Override
    public int getOffset()
    {
        return 0;
    }

    @Override
    public void setOffset(int value)
    {
    }

    @Override
    public int getWidth()
    {
        return 0x08;
    }
}
