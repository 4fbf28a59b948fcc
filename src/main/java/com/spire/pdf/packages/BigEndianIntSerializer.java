/*
 * Turns an int array into a byte array of four bytes per int, placed in a fixed order within each
 * group of four.
 */
package com.spire.pdf.packages;

public class BigEndianIntSerializer extends IntSerializerBase
{

    public BigEndianIntSerializer(CipherHandler buffer)
    {
        super(buffer);
    }

    @Override
    public byte[] toByteArray(int value[])
    {
        // The output length is always four times the input length, so an empty array yields an
        // empty result.
        byte bytes[] = new byte[4 * value.length];
        int j = 0;
        for(int i = 0; i < value.length; j += 4)
        {
            int v = value[i];
            bytes[3 + j] = (byte)(v >> 24 & 0xff);
            bytes[j] = (byte)(v >> 16 & 0xff);
            bytes[j + 1] = (byte)(v >> 8 & 0xff);
            bytes[j + 2] = (byte)(v >> 0 & 0xff);
            i++;
        }

        return bytes;
    }
}
