package com.spire.pdf.packages;

public class ByteArrayValue extends ValueBase
{
    private byte[] bytes;

    public ByteArrayValue(byte[] bytes)
    {
        super();
        this.bytes = bytes;
    }

    @Override
    public boolean hasValue()
    {
        if (this.getBytes() == null)
        {
            return false;
        }

        return true;
    }

    public byte[] getBytes()
    {
        return bytes;
    }

    @Override
    public int getLength()
    {
        if (!hasValue())
        {
            return 0;
        }

        return getBytes().length;
    }

    @Override
    public StreamBase toStream()
    {
        return new ByteBuffer2(getBytes());
    }
}
