package com.spire.pdf.packages;

/**
 * The base of the vector images (EncodingContext and Metafile through it): a frame image of a
 * composite like the other ChildLink images, that also gives its size, its colour model and the
 * image operations a caller may ask of it, which a vector image may refuse.
 */
public abstract class VectorImageBase extends ChildLink {

    public abstract int getWidth3();

    public abstract int getHeight2();

    public abstract int getLabel();

    public abstract void setOpacity(int opacity);

    public abstract void setTint(int red, int green, int blue);

    public abstract void clearCache();

    /** Takes a colour table for the image; the image drops what it had drawn with the old one. */
    public abstract void addEntry(ColorTable colorTable, boolean replace);

    /**
     * The visitor does the work for the image it is handed.
     */
    public abstract void accept(StreamBase visitor);

    /** Whether a drawn form of the image may be kept and reused. */
    public abstract boolean isCacheable();

    public abstract Rect getColorModel();

    /**
     * Drops what was drawn with the previous colour table. This base keeps no drawn form, so it
     * holds nothing to drop; an image that caches one clears it here.
     */
    protected void clearCacheInternal(ColorTable colorTable) {
    }
}
