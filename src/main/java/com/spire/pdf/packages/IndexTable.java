package com.spire.pdf.packages;

/**
 * The colors of a palette by sample value: entry i is the ARGB color that an index sample of
 * value i stands for, for every value the sample's bits can hold. Values past the end of the
 * palette stand for opaque black.
 */
public class IndexTable {
    private final int[] indices;

    public IndexTable(int[] indices) {
        this.indices = indices;
    }

    public int[] getIndices() {
        return indices;
    }

    /** The table of the given palette for samples of the given number of bits (1 to 8). */
    public static IndexTable build(Palette palette, int bits) {
        // One entry per value the bits can hold. At 4 bits that is 16 entries: a 5-colour palette
        // fills 0 to 4 and the rest are opaque black.
        int[] colors = new int[1 << bits];
        int size = palette.getSize();
        for (int i = 0; i < colors.length; i++) {
            colors[i] = i < size ? palette.getColor(i) : 0xFF000000;
        }
        return new IndexTable(colors);
    }

    /**
     * The target sample for each of count source sample values, as the byte transform maps them
     * from the source to the target layout (each value kept where there is no transform); values
     * the target's sampleCount values can not hold become its largest.
     */
    public static byte[] buildByteTable(ByteTransform transform, DataType source, DataType target, int count, int sampleCount) {
        // Starts as the identity table. Entries are bytes, so values stay distinct only up to a
        // count of 256.
        byte[] table = new byte[count];
        for (int i = 0; i < count; i++) {
            table[i] = (byte) i;
        }
        if (transform != null) {
            transform.transform(table, source, target);
        }
        for (int i = 0; i < count; i++) {
            // Read unsigned and clamped. With sampleCount 16, a value of 20 becomes 15.
            if ((table[i] & 0xFF) >= sampleCount) {
                table[i] = (byte) (sampleCount - 1);
            }
        }
        return table;
    }
}
