package com.spire.pdf.packages;

/**
 * Copies pixels whose source and target layouts are the same. Rows of packed pixels (under 8
 * bits a pixel) that start inside a byte are shifted so that the target row starts at its first
 * bit.
 */
public class PassThroughConverter extends BaseColorConverter {
    public PassThroughConverter(int width, int height, int rowStride, Rect area, int targetStride, DataType type) {
        // The same type is given for source and target, because nothing is converted.
        super(width, height, rowStride, type, area.Clone(), type, targetStride);
    }

    @Override
    public void convert(byte[] source, int sourceOffset, int startBit, int width, int height, byte[] target, int targetOffset, int targetStride) {
        for (int y = 0; y < height; y++) {
            // Only the bit offset within the first byte is used. Source rows step by rowStride and
            // target rows by targetStride.
            copyBits(source, sourceOffset + rowStride * y, startBit % 8, width * bitsPerPixel, target, targetOffset + y * targetStride, null);
        }
    }

    /**
     * Copies bitCount bits that start at bit firstBit of source[src] to target[dst], which gets
     * them from its first bit on. Each source byte is first mapped through table when it is not
     * null.
     */
    static void copyBits(byte[] source, int src, int firstBit, int bitCount, byte[] target, int dst, byte[] table) {
        // spanned is the number of source bytes the bits touch, and count the number of target
        // bytes written. With firstBit 5 and 12 bits, spanned is 3 and count is 2.
        int spanned = (firstBit + bitCount + 7) / 8;
        int count = (bitCount + 7) / 8;
        for (int i = 0; i < count; i++) {
            // Shifting left by firstBit drops the bits before the start; the cast below drops the
            // bits pushed past the byte.
            int value = map(source[src + i], table) << firstBit;
            // The next byte is read only while the bits reach into it, so reading never goes past
            // the span.
            if (firstBit != 0 && i + 1 < spanned) {
                // The low firstBit bits come from the top of the next byte. With firstBit 3, bits
                // 3 to 7 of this byte move up and the top 3 bits of the next byte fill in below
                // them.
                value |= map(source[src + i + 1], table) >> (8 - firstBit);
            }
            // The spare bits of the last target byte are filled from the source rather than
            // cleared.
            target[dst + i] = (byte) value;
        }
    }

    private static int map(byte value, byte[] table) {
        // The mask makes the byte unsigned before shifting. A table must have 256 entries, as it
        // is indexed by 0 to 255.
        return (table == null ? value : table[value & 0xFF]) & 0xFF;
    }
}
