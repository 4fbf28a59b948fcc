/*
 * Packs each pixel's palette index as a 16-bit unsigned value, written by BinaryCodec2 at
 * insertionPoint, two bytes per pixel.
 */
package com.spire.pdf.packages;

public class SixteenBitPacker extends SampleRowEncoder
{
    public SixteenBitPacker(int width, int height, int bufferSize, Palette valueSource) {
        super(width, height, bufferSize, 16);
        if( valueSource == null ) {
            throw new NullArgumentException(ResourceStrings.decodeString(""));
        }
        this.valueSource = valueSource;
    }

    private final Palette valueSource;

    @Override
    public void packPixels(int[] pixels, int pos, int length) {
        int k = 0;
        while (k < length) {
            int rgb = valueSource.getIndex(pixels[pos++]);
            // Only the low 16 bits are kept, so index 70000 is written as 4464.
            BinaryCodec2.writeUnsignedShort(rgb & 0xFFFF, buffer, insertionPoint);
            insertionPoint += 2;
            k++;
        }
    }
}
