/*
 * Collects bytes one at a time into a public array that grows on demand, with length counting the
 * bytes in use. reset reuses the array without clearing it. byteAt reads stored bytes back as
 * unsigned values. decodeText is a separate static helper that unmasks a string.
 */
package com.spire.pdf.packages;

/**
 * 用于创建字节数组的可扩展缓冲区。
 */
public class GrowableByteBuffer
{
    public static final int INITIAL_CAPACITY = 256;
	public static final int GROW_STEP = 0x200;
	
    public byte[] data;
    public int length;

    public int getLength()
    {
        return length;
    }

    public void reset()
    {
        length = 0;
    }

    public void append(int value)
    {
        // When full, the array grows by a fixed GROW_STEP of 512 and the used bytes are copied
        // over, so a default 256-byte buffer grows to 768, then 1280.
        if (length == data.length)
        {
            byte[] old = data;
            data = new byte[data.length + GROW_STEP];
            System.arraycopy(old, 0, data, 0, length);
        }

        data[length++] = (byte) value;
    }

    public int byteAt(int index)
    {
        if (index >= length)
        {
            throw new ArgumentException2();
        }

        // Masking with 0xff gives 0 to 255, so a stored (byte) 200 reads back as 200, not -56.
        return data[index] & 0xff;
    }

    public void copyTo(int srcIndex, int length, byte[] dst, int dstIndex)
    {
        System.arraycopy(data, srcIndex, dst, dstIndex, length);
    }

    public GrowableByteBuffer()
    {
        data = new byte[INITIAL_CAPACITY];
    }

    public GrowableByteBuffer(int capacity)
    {
        data = new byte[capacity];
    }

    public static String decodeText(String data)
    {
        int p1 = (2 ^ 5) << 3 ^ 4;
        int p2 = 4 << 4 ^ 1;
        int p3 = 3 << 3 ^ 3;
        int length = data.length();
        char[] buffer = new char[length];

        // characters are unmasked from the end with two alternating keys
        for (int i = length - 1; i >= 0;)
        {
            buffer[i] = (char) (data.charAt(i) ^ p3);
            i -= 1;
            
            // For an odd-length string, index 0 gets the first key, and this check stops the loop
            // from reading index -1.
            if (i >= 0)
            {
            	buffer[i] = (char) (data.charAt(i) ^ p2);
            	i -= 1;
            }
        }

        return new String(buffer);
    }
}
