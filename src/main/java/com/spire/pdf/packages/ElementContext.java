package com.spire.pdf.packages;

/**
 * The basic facts of a PNG image (its IHDR header): size, bit depth, channels, and whether it
 * is grey, indexed or has an alpha channel, with the row sizes that follow from them.
 */
public class ElementContext
{
    /** Columns and rows of the image. */
    public final int width;
    public final int height;

    /** Bits per sample: 1, 2, 4, 8 or 16. */
    public final int bitDepth;
    public final int dataStride;

    /** Samples per pixel: 1 for grey or indexed, 2 for grey with alpha, 3 for RGB, 4 for RGBA. */
    public final int samplesPerPixel;
    public final int dataLength;

    public final boolean hasAlpha;

    /** Grey image (colour type 0 or 4). */
    public final boolean isGray;
    public final boolean singleMode;
    public final boolean nested;

    /** Indexed (palette) image, colour type 3. */
    public final boolean topLevel;
    public final boolean arrayMode;

    /** Less than one byte per sample: several pixels share a byte. */
    public final boolean packedPixels;
    public final boolean allowsTiling;

    public final int bitsPerPixel;
    public final int bytesPerPixel;
    public final int bytesPerRow;

    /** Samples in a row, one per element, and in packed form. */
    public final int intRowSize;
    public final int byteRowSize;

    public ElementContext(int width, int height, int bitDepth, boolean alpha, boolean gray, boolean indexed)
    {
        this.width = width;
        this.height = height;
        this.bitDepth = bitDepth;
        this.hasAlpha = alpha;
        this.isGray = gray;
        this.topLevel = indexed;
        this.samplesPerPixel = (gray || indexed) ? (alpha ? 2 : 1) : (alpha ? 4 : 3);
        this.dataLength = samplesPerPixel;
        this.dataStride = bitDepth;
        this.singleMode = gray;
        this.nested = gray;
        this.arrayMode = indexed;
        this.packedPixels = bitDepth < 8;
        this.allowsTiling = packedPixels;
        this.bitsPerPixel = samplesPerPixel * bitDepth;
        this.bytesPerPixel = (bitsPerPixel + 7) / 8;
        this.bytesPerRow = (bitsPerPixel * width + 7) / 8;
        this.intRowSize = samplesPerPixel * width;
        this.byteRowSize = packedPixels ? bytesPerRow : intRowSize;
    }

    public ElementContext(int width, int height, int bitDepth, boolean alpha)
    {
        this(width, height, bitDepth, alpha, false, false);
    }
}
