package com.spire.pdf.packages;

/**
 * One row of a PNG image: its samples are held either as ints (INT_ROWS) or as bytes (BYTE_ROWS).
 * A row is loaded when each sample has its own element; a packed row (bit depth below 8)
 * holds several samples in each element, the first in the highest bits.
 */
public class RowSource
{
    public final ImageParameters ctx;
    public final RowLayout.StorageKind type;
    public final boolean loaded;
    public final int[] values;
    public final byte[] indexes;
    public int offset;

    public RowSource(ImageParameters ctx, RowLayout.StorageKind type, boolean loaded, int[] values, byte[] indexes)
    {
        this.ctx = ctx;
        this.type = type;
        // A row of 8 bits or more per sample always counts as loaded, whatever the caller passes.
        this.loaded = loaded || !ctx.subByteDepth;
        this.values = values;
        this.indexes = indexes;
    }

    public void setOffset(int offset)
    {
        this.offset = offset;
    }

    /**
     * Returns a new row holding one sample in each element; a loaded row returns itself.
     */
    public RowSource load()
    {
        if (loaded)
        {
            return this;
        }
        int bits = ctx.bitsPerComponent;
        int mask = (1 << bits) - 1;
        // The shift arithmetic holds for depths that divide 8. With 2 bits, four samples share one
        // byte.
        int samplesPerByte = 8 / bits;
        int count = ctx.rowBits;
        // Only the array of the row's storage kind is filled; the other stays null.
        int[] newValues = type == RowLayout.StorageKind.INT_ROWS ? new int[count] : null;
        byte[] newIndexes = type == RowLayout.StorageKind.BYTE_ROWS ? new byte[count] : null;
        for (int i = 0; i < count; i++)
        {
            int packed = type == RowLayout.StorageKind.INT_ROWS ? values[i / samplesPerByte] : indexes[i / samplesPerByte] & 0xff;
            // The first sample sits in the highest bits. With 2 bits, sample 5 is in byte 1 at
            // shift 4.
            int shift = 8 - bits * (i % samplesPerByte + 1);
            int sample = (packed >> shift) & mask;
            if (newValues != null)
            {
                newValues[i] = sample;
            }
            else
            {
                newIndexes[i] = (byte) sample;
            }
        }
        // The new row keeps the offset of the packed one.
        RowSource row = new RowSource(ctx, type, true, newValues, newIndexes);
        row.setOffset(offset);
        return row;
    }
}
