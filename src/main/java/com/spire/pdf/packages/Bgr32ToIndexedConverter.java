package com.spire.pdf.packages;

/**
 * Converts 32-bit B,G,R,A pixels to palette indices of the target's bit depth (1 to 8 bits).
 */
public class Bgr32ToIndexedConverter extends BaseColorConverter {
    /** The palette of the target; each pixel becomes the index of its nearest color. */
    private final Palette palette;
    /** The index written for a color whose palette index does not fit the target's bits. */
    private final int fallbackIndex;
    /**
     * The largest index the target's bits hold, also used as a mask: 4 bits give (1 << 4) - 1 =
     * 15.
     */
    private final int maxIndex;
    /** Whether red comes first in a source pixel (else blue). */
    private final boolean redFirst;

    public Bgr32ToIndexedConverter(int width, int height, int rowStride, DataType sourceType, Rect area, DataType targetType, int targetStride, Palette palette, int fallbackIndex) {
        this(width, height, rowStride, sourceType, area, targetType, targetStride, palette, fallbackIndex, false);
    }

    protected Bgr32ToIndexedConverter(int width, int height, int rowStride, DataType sourceType, Rect area, DataType targetType, int targetStride, Palette palette, int fallbackIndex, boolean redFirst) {
        super(width, height, rowStride, sourceType, area.Clone(), targetType, targetStride);
        if (palette == null) {
            throw new NullArgumentException("");
        }
        this.palette = palette;
        this.fallbackIndex = fallbackIndex;
        this.maxIndex = (1 << this.targetBitsPerPixel) - 1;
        this.redFirst = redFirst;
    }

    @Override
    public void convert(byte[] source, int sourceOffset, int startBit, int width, int height, byte[] target, int targetOffset, int targetStride) {
        int bits = this.targetBitsPerPixel;
        for (int y = 0; y < height; y++) {
            int src = sourceOffset + rowStride * y;
            int dst = targetOffset + y * targetStride;
            int packed = 0;
            // The row's first pixel goes in the highest bits: with 2 bits the shifts are 6, 4, 2,
            // 0.
            int shift = 8 - bits;
            for (int x = 0; x < width; x++) {
                int first = source[src++] & 0xFF;
                int g = source[src++] & 0xFF;
                int third = source[src++] & 0xFF;
                int r = this.redFirst ? first : third;
                int b = this.redFirst ? third : first;
                int a = source[src++] & 0xFF;
                // Packed as 0xAARRGGBB for the palette lookup.
                int argb = a << 24 | r << 16 | g << 8 | b;
                int index = this.palette.getIndex(argb);
                // An index too large for the target's bits would spill into the neighbouring
                // pixels' bits, so the fallback index is written instead.
                if (index > this.maxIndex) {
                    index = this.fallbackIndex;
                }
                // indices are packed most significant bits first; a byte is written when it is
                // full or the row ends
                packed |= (index & this.maxIndex) << shift;
                shift -= bits;
                // Each row starts on a byte boundary; a short last byte keeps its unused low bits
                // zero.
                if (shift < 0 || x + 1 == width) {
                    target[dst++] = (byte) packed;
                    packed = 0;
                    shift = 8 - bits;
                }
            }
        }
    }
}
