package com.spire.pdf.packages;

/**
 * The rows of an image to encode: its size, colour layout and the samples of each row, pixel
 * after pixel.
 */
public interface ImageRowSource {
    /**
     * Width and height count pixels, not samples.
     */
    int getWidth();

    int getHeight();

    ColorSpace3 getColorSpace();

    int getComponentCount();

    int getBitsPerComponent();

    /** The samples of the row, componentCount for each pixel. */
    short[] getRow(int y);
}
