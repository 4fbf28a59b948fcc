package com.spire.pdf.packages;

/**
 * Converts palette indices (1 to 8 bits) to 32-bit B,G,R,A pixels, the alpha from the palette; its
 * subclasses write R,G,B,A or three-byte B,G,R and R,G,B pixels.
 */
public class PaletteConverter extends BaseColorConverter {
    /** The palette of the source; each index becomes its ARGB color. */
    private final Palette palette;
    /** Whether red comes first in a target pixel (else blue). */
    private final boolean redFirst;
    /** Whether a target pixel ends with the alpha byte. */
    private final boolean withAlpha;

    public PaletteConverter(int width, int height, int rowStride, DataType sourceType, Rect area, DataType targetType, int targetStride, Palette palette) {
        // The public form writes B,G,R,A: blue first, with alpha.
        this(width, height, rowStride, sourceType, area, targetType, targetStride, palette, false, true);
    }

    protected PaletteConverter(int width, int height, int rowStride, DataType sourceType, Rect area, DataType targetType, int targetStride, Palette palette, boolean redFirst, boolean withAlpha) {
        super(width, height, rowStride, sourceType, area.Clone(), targetType, targetStride);
        this.redFirst = redFirst;
        this.withAlpha = withAlpha;
        if (palette == null) {
            // A null palette is rejected, though only after the base constructor has run.
            throw new NullArgumentException("");
        }
        this.palette = palette;
    }

    @Override
    public void convert(byte[] source, int sourceOffset, int startBit, int width, int height, byte[] target, int targetOffset, int targetStride) {
        int bits = this.bitsPerPixel;
        // For example, 4 bits gives a mask of 0x0F.
        int mask = (1 << bits) - 1;
        // sourceOffset holds the byte of the first pixel; startBit gives its bit within the byte
        int firstBit = startBit % 8;
        for (int y = 0; y < height; y++) {
            int src = sourceOffset + rowStride * y;
            int dst = targetOffset + y * targetStride;
            for (int x = 0; x < width; x++) {
                int bit = firstBit + x * bits;
                // Pixels are read most significant bits first. With 4 bits and firstBit 0, pixel 1
                // sits at bit 4, which is the low nibble of byte 0.
                int index = (source[src + bit / 8] & 0xFF) >> (8 - bits - bit % 8) & mask;
                // An index past the palette's end becomes opaque black.
                int argb = index < this.palette.getSize() ? this.palette.getColor(index) : 0xFF000000;
                int r = argb >> 16 & 0xFF;
                int g = argb >> 8 & 0xFF;
                int b = argb & 0xFF;
                target[dst++] = (byte) (this.redFirst ? r : b);
                target[dst++] = (byte) g;
                target[dst++] = (byte) (this.redFirst ? b : r);
                if (this.withAlpha) {
                    // The unsigned shift takes alpha from the top byte without sign bits.
                    target[dst++] = (byte) (argb >>> 24);
                }
            }
        }
    }
}
