/*
 * Packs one 8-bit palette index per pixel as the difference from the previous index in the row,
 * and carries that previous index across calls in prevValue. Each packPixels call maps pixels
 * through the palette and writes one wrapped difference byte per pixel at insertionPoint. It
 * clears the predecessor only when the call covered exactly width pixels.
 */
package com.spire.pdf.packages;

public class DeltaEightBitPacker extends SampleRowEncoder
{
    public DeltaEightBitPacker(int width, int height, Palette valueSource) {
        super(width, height, 1, 8);
        if( valueSource == null ) {
            throw new NullArgumentException(MessageStrings.decodeString(""));
        }
        this.valueSource = valueSource;
    }

    private final Palette valueSource;

    private byte prevValue;

    @Override
    public void packPixels(int[] pixels, int pos, int length) {
        int k = 0;
        while (k < length) {
            int rgb = valueSource.getIndex(pixels[pos++]);
            final byte current = (byte) rgb;
            // Both bytes are read unsigned and the result wraps to a byte: a previous index of 200
            // and a current index of 10 give -190, which is stored as 66.
            int delta = (current & 0xFF) - (prevValue & 0xFF);
            buffer[insertionPoint++] = (byte) delta;
            k++;
            prevValue = current;
        }
        // a whole row was packed, so the next one starts without a predecessor
        int remaining = width - length;
        if( remaining == 0 ) {
            prevValue = 0;
        }
    }
}
