/*
 * Packs eight palette indices per byte, most significant bit first. It shares bitOffset and
 * insertionPoint with the base class, so a partly filled byte is continued by the next call.
 */
package com.spire.pdf.packages;

public class OneBitPacker extends SampleRowEncoder
{
    public OneBitPacker(int width, int height, int bufferSize, Palette valueSource) {
        super(width, height, bufferSize, 1);
        if( valueSource == null ) {
            throw new NullArgumentException(ValueHolder4.decodeString(""));
        }
        this.valueSource = valueSource;
    }

    private final Palette valueSource;

    @Override
    public void packPixels(int[] pixels, int pos, int length) {
        while (length > 0) {
            // Up to bitOffset + 1 pixels still fit: 8 at the start of a byte, and 3 when bitOffset
            // is 2.
            int count = MathExtensions.min(bitOffset + 1, length);
            byte value = buffer[insertionPoint];
            for( int i = 0; i < count; i++ ) {
                int rgb = valueSource.getIndex(pixels[pos++]);
                int v = rgb;
                byte mask = (byte) (1 << bitOffset);
                // Only index 1 sets the bit; index 0 and any other index clear it. At bitOffset 7
                // the mask is 0x80.
                if( v == 1 ) {
                    value = (byte) ((value & 0xFF) | (mask & 0xFF));
                }
                else {
                    // negate mask
                    byte mask2 = (byte) (~(mask & 0xFF) & 0xFF);
                    value = (byte) ((value & 0xFF) & (mask2 & 0xFF));
                }
                bitOffset--;
            }
            buffer[insertionPoint] = value;
            length -= count;
            if( bitOffset < 0 ) {
                bitOffset = 7;
                insertionPoint++;
            }
        }
    }
}
