package com.spire.pdf.packages;

/**
 * The base of the TIFF strip encoders: the image file directory that describes the samples, the
 * image's width and height, and the rows each strip holds. A subclass packs and compresses the
 * ARGB pixels of a region, row by row, to the output that groups the rows into strips.
 */
public abstract class ImageEncoderBase
{
    private final TiffImageDirectory directory;
    private final int imageWidth;
    private final int imageHeight;

    public ImageEncoderBase(TiffImageDirectory directory, int width, int height)
    {
        if (directory == null)
        {
            // A null directory fails here, so the getters need not check it; width and height are
            // not checked.
            throw new NullArgumentException(ResourceLookup.get(""));
        }
        this.directory = directory;
        this.imageWidth = width;
        this.imageHeight = height;
    }

    /** The image file directory the strips are written by. */
    public TiffImageDirectory getDirectory()
    {
        return this.directory;
    }

    /** The image width in pixels. */
    public int getImageWidth()
    {
        return this.imageWidth;
    }

    /** The image height in rows. */
    public int getImageHeight()
    {
        return this.imageHeight;
    }

    /** The rows in one strip (RowsPerStrip, at most the image height). */
    public int getRowsPerStrip()
    {
        // RowsPerStrip is a long and may exceed the image; the cap makes the int cast safe.
        // RowsPerStrip 8 with height 5 gives 5.
        return (int) Math.min(this.directory.getRowsPerStrip(), (long) this.imageHeight);
    }

    /** Packs and writes the ARGB pixels of the region, row by row, to the output. */
    public abstract void encodeRow(int[] pixels, Rect area, OutputBuffer output);
}
