/*
 * Holds a copy of bitmap pixel bytes together with the width, height and stride read from a
 * FlagValue at construction.
 */
package com.spire.pdf.packages;

public class RawBitmap
{
    public int getWidth()
    {
        return width;
    }

    public byte[] getData()
    {
        // Returns the internal array itself, so changes a caller makes are seen by this object.
        return data;
    }

    public int getHeight()
    {
        return height;
    }

    public RawBitmap(FlagValue bitmapData)
    {
        stride = bitmapData.getStride();
        height = bitmapData.getHeight();
        width = bitmapData.getWidth();
        int length;
        // The buffer size is stride times height, not width; a stride of 12 and a height of 4
        // copies 48 bytes.
        data = new byte[length = bitmapData.getStride() * bitmapData.getHeight()];
        ArrayBufferAccess.readBytes(bitmapData.getData(), data, 0, length);
    }

    public int getStride()
    {
        return stride;
    }

    private byte[] data;
    private int stride;
    private int height;
    private int width;
}
