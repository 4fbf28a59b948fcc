/*
 * Packs each pixel's palette index as two bytes. Only the index's low 16 bits are converted, and
 * the resulting two bytes are copied into the buffer at insertionPoint.
 */
package com.spire.pdf.packages;

public class IndexedSixteenBitPacker extends SampleRowEncoder
{
    public IndexedSixteenBitPacker(int width, int height, int bufferSize, Palette valueSource) {
        super(width, height, bufferSize, 16);
        if( valueSource == null ) {
            throw new NullArgumentException(ToStringHelper.decodeString(""));
        }
        this.valueSource = valueSource;
    }

    private final Palette valueSource;

    @Override
    public void packPixels(int[] pixels, int pos, int length) {
        int m = 0;
        while (m < length) {
            int rgb = pixels[pos++];
            int v = valueSource.getIndex(rgb);
            // Only the low 16 bits reach the converter, so index 65537 is written as 1; the copy
            // expects getBytes to return at least two bytes.
            byte[] two_bytes = ByteConverter2.getBytes(v & 0xFFFF);
            ArrayUtil.copy(ArrayUtil.wrap(two_bytes), 0, ArrayUtil.wrap(buffer), insertionPoint,
                    2);
            insertionPoint += 2;
            m++;
        }
    }
}
