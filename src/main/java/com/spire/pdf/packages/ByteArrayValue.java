/*
 * Exposes a byte array as font data, stored as given without copying: hasData is false only for a
 * null array, getLength then returns 0 instead of failing, and openStream wraps the same array in
 * a ByteBuffer2.
 */
package com.spire.pdf.packages;

public class ByteArrayValue extends FontData
{
    private byte[] bytes;

    public ByteArrayValue(byte[] bytes)
    {
        super();
        this.bytes = bytes;
    }

    @Override
    public boolean hasData()
    {
        if (this.getBytes() == null)
        {
            return false;
        }

        return true;
    }

    @Override
    public byte[] getBytes()
    {
        return bytes;
    }

    @Override
    public int getLength()
    {
        if (!hasData())
        {
            return 0;
        }

        return getBytes().length;
    }

    @Override
    public StreamBase openStream()
    {
        return new ByteBuffer2(getBytes());
    }
}
