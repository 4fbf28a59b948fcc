package com.spire.pdf.packages;

/**
 * Converts palette indices to indices of the same bit depth (1 to 8 bits): with conversion type
 * 1 each index becomes the index of the nearest color in the target palette, with type 2 the
 * byte transform maps the sample values; otherwise the indices are kept.
 */
public class SameDepthConverter extends BaseColorConverter {
    /** The target byte for each source byte: every index packed in it mapped. */
    private final byte[] lookupTable = new byte[256];

    public SameDepthConverter(int width, int height, int rowStride, Palette palette, DataType type, Rect area, int targetStride, Palette targetPalette, int conversionType, ByteTransform transform, int fallbackIndex) {
        super(width, height, rowStride, type, area.Clone(), type, targetStride);
        int bits = this.bitsPerPixel;
        int count = 1 << bits;
        int mask = count - 1;
        byte[] indices = new byte[count];
        for (int i = 0; i < count; i++) {
            indices[i] = (byte) i;
        }
        if (conversionType == 1) {
            if (palette == null) {
                throw new NullArgumentException("");
            }
            if (targetPalette == null) {
                throw new NullArgumentException("");
            }
            for (int i = 0; i < count && i < palette.getSize(); i++) {
                int index = targetPalette.getIndex(palette.getColor(i));
                indices[i] = (byte) (index > mask ? fallbackIndex : index);
            }
        }
        else if (conversionType == 2 && transform != null) {
            transform.transform(indices, type, type);
        }
        for (int value = 0; value < 256; value++) {
            int packed = 0;
            for (int shift = 8 - bits; shift >= 0; shift -= bits) {
                packed |= (indices[value >> shift & mask] & mask) << shift;
            }
            this.lookupTable[value] = (byte) packed;
        }
    }

    @Override
    public void convert(byte[] source, int sourceOffset, int startBit, int width, int height, byte[] target, int targetOffset, int targetStride) {
        for (int y = 0; y < height; y++) {
            PassThroughConverter.copyBits(source, sourceOffset + rowStride * y, startBit % 8, width * bitsPerPixel, target, targetOffset + y * targetStride, this.lookupTable);
        }
    }
}
