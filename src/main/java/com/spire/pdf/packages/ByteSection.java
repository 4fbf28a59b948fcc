/*
 * Holds two byte arrays and a count as cipher parameters; the constructor keeps the given array
 * references without copying them, and the getters return those same references.
 */
package com.spire.pdf.packages;

public class ByteSection implements CipherParameters
{
    private byte[] primaryBytes;
    private byte[] secondaryBytes;
    private int count;

    public int getCount()
    {
        return count;
    }

    public byte[] getPrimaryBytes()
    {
        return primaryBytes;
    }

    public ByteSection(byte[] bytes1, byte[] bytes2, int count)
    {
        primaryBytes = bytes1;
        secondaryBytes = bytes2;
        this.count = count;
    }

    public byte[] getSecondaryBytes()
    {
        return secondaryBytes;
    }
}
