/*
 * Decodes each pixel through a ColorDecoder and packs its four channels unchanged into an int,
 * with alpha in the top byte, skipping hidden pixels in the decoder and resetting its row state at
 * each row start.
 */
package com.spire.pdf.packages;

public class RgbaStream extends BitBufferStream
{
    @Override
    public void decodeRow(int[] resultPixels, int[] dataPosition, byte[] data, int bitOffset, int startOffset, int endOffset)
    {
        // endOffset is used as the pixel count; readPixel advances the position through the
        // one-element array.
        for (int i = 0; i < endOffset; i++)
        {
            int[] tempO = new int[]{bitOffset};
            byte[] pixel = decoder.readPixel(data, tempO);
            bitOffset = tempO[0];
            int a = pixel[3] & 0xff;
            int r = pixel[0] & 0xff;
            int g = pixel[1] & 0xff;
            int b = pixel[2] & 0xff;
            resultPixels[(int)dataPosition[0]++] = (a << 24) | (r << 16) | (g << 8) | b;
        }
    }

    private final ColorDecoder decoder;
    @Override
    public void startRow() { decoder.resetRow(); }

    @Override
    public void copyBytes(byte[] buffer, int bufferOffset, int bitOffset, int length) { decoder.skipPixels(buffer, bufferOffset, bitOffset, length); }

    /** Initializes a new instance of the {@code RgbaStream} class. */
    public RgbaStream(int bitsPerUnit, int columnCount, int rowCount, Rect filterParams, ColorDecoder decoder)
    {
        super(bitsPerUnit, columnCount, rowCount, filterParams.Clone());
        this.decoder = decoder;
    }
}
