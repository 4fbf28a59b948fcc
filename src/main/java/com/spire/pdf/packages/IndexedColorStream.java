/*
 * Decodes each pixel through a ColorDecoder and divides its colour channels by alpha relative to
 * full alpha, with hidden pixels skipped in the decoder and its row state reset at each row start.
 */
package com.spire.pdf.packages;

public class IndexedColorStream extends BitBufferStream
{
    @Override
    public void startRow() { decoder.resetRow(); }

    @Override
    public void decodeRow(int[] resultPixels, int[] dataPosition, byte[] data, int bitOffset, int startOffset, int endOffset)
    {
        // endOffset is used as the pixel count; the position passed as bitOffset is advanced by
        // readPixel through a one-element array.
        for (int i = 0; i < endOffset; i++)
        {
            int[] tempO = new int[]{bitOffset};
            byte[] color = decoder.readPixel(data, tempO);
            bitOffset = tempO[0];
            byte a;
            // Zero alpha gives a zero pixel, which also avoids dividing by zero.
            if ((a = color[3]) == 0)
                resultPixels[(int)dataPosition[0]++] = 0;
            else
            {
                // Example: with 8-bit alpha scale is 255, so alpha 128 and red 64 give 64 * 255 /
                // 128 + 0.5, stored as 128; results above 255 are clamped.
                double scaleA = scale / (a & 0xff);
                int r = (int)(((color[0] & 0xff) * scaleA) + 0.5);
                int g = (int)(((color[1] & 0xff) * scaleA) + 0.5);
                int b = (int)(((color[2] & 0xff) * scaleA) + 0.5);
                if ((r > 255)) r = 255;
                if ((g > 255)) g = 255;
                if ((b > 255)) b = 255;
                if (((a & 0xff) > 255)) a = -1;
                resultPixels[(int)dataPosition[0]++] = ((a & 0xff) << 24) | (r << 16) | (g << 8) | b;
            }
        }
    }

    private final ColorDecoder decoder;
    private final double scale;

    @Override
    public void copyBytes(byte[] buffer, int bufferOffset, int bitOffset, int length) { decoder.skipPixels(buffer, bufferOffset, bitOffset, length); }

    /** Initializes a new instance of the {@code IndexedColorStream} class. */
    public IndexedColorStream(int bitsPerUnit, int columnCount, int rowCount, Rect filterParams, ColorDecoder decoder)
    {
        super(bitsPerUnit, columnCount, rowCount, filterParams.Clone());
        this.decoder = decoder;
        // Full alpha for the decoder's alpha bit depth, 2^bits - 1; 8 bits give 255.
        this.scale = ((1 << ((decoder.getComponentBits()[3] & 0xffff))) - 1);
    }
}
