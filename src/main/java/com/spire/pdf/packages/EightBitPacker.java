/*
 * Packs each pixel as one byte holding its palette index, with no prediction and no state kept
 * between calls beyond the inherited insertionPoint.
 */
package com.spire.pdf.packages;

public class EightBitPacker extends SampleRowEncoder
{
    public EightBitPacker(int width, int height, int bufferSize, Palette valueSource) {
        super(width, height, bufferSize, 8);
        if( valueSource == null ) {
            throw new NullArgumentException(PrinterInfo.decodeString(""));
        }
        this.valueSource = valueSource;
    }

    private final Palette valueSource;

    @Override
    public void packPixels(int[] pixels, int pos, int length) {
        int k = 0;
        while (k < length) {
            int rgb = valueSource.getIndex(pixels[pos++]);
            // Only the low eight bits of the index survive the cast, so an index of 300 is stored
            // as 44.
            final byte current = (byte) rgb;
            buffer[insertionPoint++] = current;
            k++;
        }
    }
}
