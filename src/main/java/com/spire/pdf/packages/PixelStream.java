package com.spire.pdf.packages;

/**
 * Where a pixel-by-pixel read of a region of a bitmap's pixel data stands (set up by
 * {@link BitmapImage#startReading}, advanced by {@link BitmapImage#readNextPixel}): the region,
 * the current column and row, the pixel bytes from the current position on, and for packed
 * formats the byte being unpacked.
 */
public class PixelStream {
    /** The region being read, in pixels of the source. */
    public final Rect region = new Rect();
    /**
     * bitsPerSample is positive for packed formats and negative for whole-byte ones: 3-byte RGB
     * stores -3.
     */
    public int column;
    public int row;
    /**
     * Pixels a byte holds for packed formats (8 for 1 bit a pixel, 2 for 4, 1 for 8); for formats
     * of whole bytes, minus the bytes a pixel takes.
     */
    public int bitsPerSample;
    /** Bits of one packed pixel, and the mask of its value. */
    public int pixelBits;
    /**
     * For 4-bit pixels: pixelBits 4, sampleMask 0xF, bitsPerSample 2.
     */
    public int sampleMask;
    /** The packed byte being unpacked, shifted left as its pixels are taken. */
    public short packed;
    /** Which pixel of the packed byte comes next; -1 when a new byte is to be read. */
    public int bitPos = -1;
    /** The pixel data from the current position on. */
    public byte[] bytes;
    /** The locked pixel data being read. */
    public FlagValue source;
}
