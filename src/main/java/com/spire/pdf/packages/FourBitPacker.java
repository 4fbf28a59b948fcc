/*
 * Packs two palette indices per byte, high nibble first. It uses the inherited bitOffset and
 * insertionPoint, so a byte left half-filled by one call is completed by the next.
 */
package com.spire.pdf.packages;

public class FourBitPacker extends SampleRowEncoder
{
    public FourBitPacker(int width, int height, int bufferSize, Palette valueSource) {
        super(width, height, bufferSize, 4);
        if( valueSource == null ) {
            throw new NullArgumentException(StringPair.decodeString(""));
        }
        this.valueSource = valueSource;
    }

    private final Palette valueSource;

    @Override
    public void packPixels(int[] pixels, int pos, int length) {
        while (length > 0) {
            // This is how many pixels still fit in the current byte: bitOffset 7 gives (7+1)/4 =
            // 2, and bitOffset 3 gives 1.
            int count = MathExtensions.min((bitOffset + 1) / 4, length);
            // The current byte is read back so that a nibble written by an earlier call is kept.
            byte value = buffer[insertionPoint];
            for( int i = 0; i < count; i++ ) {
                int rgb = valueSource.getIndex(pixels[pos++]);
                final int v = rgb;
                // From bitOffset 7 this lands on 4 for the high nibble, and from 3 on 0 for the
                // low nibble; the later decrement then leaves 3 or -1.
                bitOffset -= 3;
                value = (byte) ((value & 0xFF) & (byte) (~(0x0f << bitOffset) & 0xFF));
                // The index is not masked, so only values 0 to 15 stay inside their nibble.
                value |= (byte) (v << bitOffset);
                bitOffset -= 1;
            }
            buffer[insertionPoint] = value;
            length -= count;
            // A full byte moves packing on to the next buffer byte, starting again at its high
            // bit.
            if( bitOffset < 0 ) {
                bitOffset = 7;
                insertionPoint++;
            }
        }
    }
}
