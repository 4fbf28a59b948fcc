package com.spire.pdf.packages;

/**
 * Converts palette indices (1 to 8 bits) to 32-bit R,G,B,A pixels, the alpha from the palette.
 */
public class PaletteConverter2 extends BaseColorConverter {
    /** The palette of the source; each index becomes its ARGB color. */
    private final Palette palette;

    public PaletteConverter2(int width, int height, int rowStride, DataType sourceType, Rect area, DataType targetType, int targetStride, Palette palette) {
        super(width, height, rowStride, sourceType, area.Clone(), targetType, targetStride);
        if (palette == null) {
            throw new NullArgumentException("");
        }
        this.palette = palette;
    }

    @Override
    public void convert(byte[] source, int sourceOffset, int startBit, int width, int height, byte[] target, int targetOffset, int targetStride) {
        int bits = this.bitsPerPixel;
        int mask = (1 << bits) - 1;
        // sourceOffset holds the byte of the first pixel; startBit gives its bit within the byte
        int firstBit = startBit % 8;
        for (int y = 0; y < height; y++) {
            int src = sourceOffset + rowStride * y;
            int dst = targetOffset + y * targetStride;
            for (int x = 0; x < width; x++) {
                int bit = firstBit + x * bits;
                int index = (source[src + bit / 8] & 0xFF) >> (8 - bits - bit % 8) & mask;
                int argb = index < this.palette.getSize() ? this.palette.getColor(index) : 0xFF000000;
                int r = argb >> 16 & 0xFF;
                int g = argb >> 8 & 0xFF;
                int b = argb & 0xFF;
                target[dst++] = (byte) r;
                target[dst++] = (byte) g;
                target[dst++] = (byte) b;
                target[dst++] = (byte) (argb >>> 24);
            }
        }
    }
}
