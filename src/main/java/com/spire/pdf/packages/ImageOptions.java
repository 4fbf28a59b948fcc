/*
 * Holds image settings: a quality that defaults to 75, a width, a grayscale flag and an optional
 * decode transform array. The copy constructor and equals both use only quality, width and
 * grayscale, so the decode transform is neither copied nor compared.
 */
package com.spire.pdf.packages;

public class ImageOptions {
	
	 private int quality = 75;
     private int width;
     private boolean grayscale;
     private int[] decodeTransform;
    

    public ImageOptions() {
    }

    public int getQuality()
    {
        return this.quality;
    }

    
    public void setQuality(int value)
    {
        this.quality = value;
    }
    
    public int getWidth() {
        return this.width;
    }

    public void setWidth(int value) {
        this.width = value;
    }

    /** For each component of a decoded image, a factor over 256 and an offset; null for none. */
    public int[] getDecodeTransform() {
        return this.decodeTransform;
    }

    public void setDecodeTransform(int[] value) {
        this.decodeTransform = value;
    }

    public boolean isGrayscale() {
        return this.grayscale;
    }

    public void setGrayscale(boolean value) {
        this.grayscale = value;
    }

    @Override
    public int hashCode()
    {
        // Uses Object's identity hash rather than the fields that equals compares.
        return super.hashCode();
    }

    
    public ImageOptions(ImageOptions options)
    {
        if (options == null)
        {
            // A null source is rejected with a NullPointerException before any field is read.
            throw new NullPointerException(ExceptionMessages2.getMessage(""));
        }
        this.quality = options.quality;
        this.width = options.width;
        this.grayscale = options.grayscale;
    }

    @Override
    public boolean equals(Object obj) {
        // When the cast yields null the objects compare unequal.
        ImageOptions opt = VariantConverter.castTo(obj, ImageOptions.class);
        if (opt == null)
        {
            return false;
        }
        return (this.quality == opt.quality &&
                this.width == opt.width &&
                this.grayscale == opt.grayscale);
    }
}
