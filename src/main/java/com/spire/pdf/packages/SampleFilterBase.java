package com.spire.pdf.packages;

/**
 * The base of a filter of image samples ({@link SixteenToEightBitFilter}): made for the number of
 * colour components and the bits a component, it turns a block of sample data into another. (The
 * name FilterBase stays the css area's media-feature filter.)
 */
public abstract class SampleFilterBase {
    protected final int colorComps;
    protected final int bitsPerComp;
    protected final boolean flag;

    /**
     * The component count and bits per component are fixed for the filter's life. flag is kept as
     * given for subclasses.
     */
    protected SampleFilterBase(final int colorComps, final int bitsPerComp, final boolean flag) {
        this.colorComps = colorComps;
        this.bitsPerComp = bitsPerComp;
        this.flag = flag;
    }

    /** The filtered samples. */
    public abstract byte[] filter(byte[] data);
}
