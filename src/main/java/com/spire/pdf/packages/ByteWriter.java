/*
 * Writes bytes one after another into a fixed-size array sized at construction, with no growth;
 * getBytes returns the whole array, so getPosition gives the filled length.
 */
package com.spire.pdf.packages;

public class ByteWriter
{
    private byte[] buffer;
    private int position;

    public ByteWriter(int i)
    {
        buffer = new byte[i];
    }

    public byte[] getBytes()
    {
        return buffer;
    }

    public int getPosition()
    {
        return position;
    }

    public void writeByte(byte value)
    {
        buffer[position++] = value;
    }

    public void write(byte[] data, int offset, int length)
    {
        System.arraycopy(data, offset, buffer, position, length);
        position += length;
    }
}
