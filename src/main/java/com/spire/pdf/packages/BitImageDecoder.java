package com.spire.pdf.packages;

/**
 * Base of the decoders that unpack image samples of a few bits each into one byte per sample:
 * the image's width and height in samples, and whether the samples are palette indices (kept as
 * they are) or levels (scaled to the 0..255 range).
 */
public abstract class BitImageDecoder
{
    protected int width;
    protected int height;
    /**
     * True keeps each sample as a palette index; false rescales it as a level over 0..255.
     */
    protected boolean indexed;

    public BitImageDecoder(int width, int height, boolean indexedColor)
    {
        this.width = width;
        this.height = height;
        this.indexed = indexedColor;
    }

    /** Unpacks the rows of packed samples in data; returns one byte per sample. */
    public abstract byte[] decode(byte[] data);
}
