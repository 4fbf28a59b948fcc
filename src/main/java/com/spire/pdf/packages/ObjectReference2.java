package com.spire.pdf.packages;

/**
 * The image of a region of interest that the caller hands to a RegionSpec: a mask as wide and high
 * as the image, whose samples are read level-shifted, so that a background (black) sample reads as
 * -BACKGROUND and any other marks the region.
 */
public abstract class ObjectReference2 {
    /** The level shift of the mask's 8-bit samples. */
    public static final int BACKGROUND = 128;

    /**
     * Width and height must equal the image's, as the mask covers it sample for sample; a black
     * sample 0 reads as 0 - 128 = -128.
     */
    public abstract int getWidth();

    public abstract int getHeight();

    /** Fills the block (its area given by x, y, width and height) with the samples of the component. */
    public abstract ColorOutput getCompData(DefaultColorOutput block, int component);
}
