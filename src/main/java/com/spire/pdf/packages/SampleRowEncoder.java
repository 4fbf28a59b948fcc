package com.spire.pdf.packages;

/**
 * Packs rows of ARGB pixels into the sample layout of a TIFF image (bit depth, samples per pixel,
 * palette indices, predictor) and hands each finished row to a byte sink. Subclasses pack the
 * pixels: they fill buffer from insertionPoint, and bitOffset (7 down to 0) is the next free bit
 * of the current byte for depths under eight.
 */
public abstract class SampleRowEncoder
{
    protected int width;
    protected final int height;
    protected final int rowsPerStrip;
    protected final int bitsPerPixel;
    protected final int rowBytes;
    protected byte[] buffer;
    protected int insertionPoint;
    protected int bitOffset = 7;

    protected SampleRowEncoder(int width, int height, int rowsPerStrip, int bitsPerPixel)
    {
        this.width = width;
        this.height = height;
        this.rowsPerStrip = rowsPerStrip;
        this.bitsPerPixel = bitsPerPixel;
        // Rows round up to whole bytes. For example, width 10 at 1 bit a pixel needs 2 bytes.
        this.rowBytes = (width * bitsPerPixel + 7) / 8;
        this.buffer = new byte[this.rowBytes];
    }

    /** Packs length pixels of the array from pos into buffer. */
    public abstract void packPixels(int[] pixels, int pos, int length);

    /** Packs the pixels, a row of the image width at a time, and writes each row to the sink. */
    public void encode(int[] pixels, ByteSink sink)
    {
        // Each pass takes one row of width pixels. A shorter tail at the end of the array is
        // packed as a short row.
        for (int pos = 0; pos < pixels.length; pos += this.width)
        {
            packPixels(pixels, pos, Math.min(this.width, pixels.length - pos));
            if (this.bitOffset != 7)
            {
                // a row ends on a byte boundary
                this.bitOffset = 7;
                // Counting the partly filled byte makes the write below include it.
                this.insertionPoint++;
            }
            // Only the bytes filled so far are written, not the whole buffer.
            sink.write(this.buffer, this.insertionPoint);
            sink.setCapacity(1);
            this.insertionPoint = 0;
            // The next row starts at position 0 in an all-zero buffer.
            java.util.Arrays.fill(this.buffer, (byte) 0);
        }
    }
}
