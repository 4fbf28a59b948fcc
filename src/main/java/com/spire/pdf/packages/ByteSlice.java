package com.spire.pdf.packages;

public class ByteSlice implements CipherParameters
{
    public byte[] data;

    /**
     * Initializes a new instance of the <see cref="ByteSlice" /> class
     * with the provided byte array.
     *
     * @param data A byte array.
     */
    public ByteSlice(byte[] data)
    {
        this(data, 0, data.length);
    }

    /**
     * Initializes a new instance of the <see cref="ByteSlice" /> class with
     * the provided byte array, starting index, and slice length.
     *
     * @param data An existing byte array.
     * @param index The starting index for the slice.
     * @param length The number of bytes to include in this ByteSlice instance.
     */
    public ByteSlice(byte[] data, int index, int length)
    {
        this.data = new byte[length];
        System.arraycopy(data, index, this.data, 0, length);
    }

    /// <summary>
    /// Gets the data.
    /// </summary>
    /// <value>
    /// The data.
    /// </value>
    public byte[] getData()
    {
        return data;
    }
}
