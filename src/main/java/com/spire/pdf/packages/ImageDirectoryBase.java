package com.spire.pdf.packages;

/**
 * The settings an image is written with, whatever its format: the source image's information
 * (its size and resolution) and its palette. Formats keep the palette in their own way (a TIFF
 * directory as its ColorMap entry), so each gives {@link #getRaster()} and {@link #setRaster(Palette)}.
 */
public abstract class ImageDirectoryBase {
    private ImageInfo sourceInfo;

    public ImageInfo getSourceInfo() {
        return sourceInfo;
    }

    /**
     * Stored as given; the settings keep the caller's object, not a copy.
     */
    public void setSourceInfo(ImageInfo value) {
        sourceInfo = value;
    }

    /** The palette of the image, or null if it has none. */
    public abstract Palette getRaster();

    /**
     * Where the palette is kept is each format's own choice.
     */
    public abstract void setRaster(Palette value);
}
