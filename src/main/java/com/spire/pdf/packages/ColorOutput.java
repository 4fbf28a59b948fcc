package com.spire.pdf.packages;

/**
 * A rectangular block of samples of one image component, as JPEG 2000 decoding passes it
 * between stages: the block's upper-left corner (x, y) and size, and its data, whose first
 * sample is at offset, rows stride samples apart. getKind gives the data type: 3 for int[]
 * samples, 4 for float[].
 */
public abstract class ColorOutput {
    /** getKind of a block of int samples. */
    public static final int TYPE_INT = 3;

    /** getKind of a block of float samples. */
    public static final int TYPE_FLOAT = 4;

    /**
     * Sample (i, j), counted from the corner, is at data[offset + j * stride + i]. With offset 0
     * and stride equal to width the rows are packed.
     */
    public int x;

    public int y;

    public int width;

    public int height;

    /** The index of the block's first sample in the data. */
    public int offset;

    /** The distance, in samples, between the starts of two rows in the data. */
    public int stride;

    /** The number of magnitude bits of the samples (code-block data). */
    public int shift;

    /** The offset of the data in the source it was taken from. */
    public int dataOffset;

    /** Set while the data is not final yet (progressive decoding). */
    public boolean extra;

    /**
     * Callers cast getData by this: 3 means int[], 4 means float[].
     */
    public abstract int getKind();

    /** The sample array (int[] or float[], as getKind says); may be null. */
    public abstract Object getData();

    public abstract void setData(Object data);
}
