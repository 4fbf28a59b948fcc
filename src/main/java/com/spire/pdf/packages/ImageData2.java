package com.spire.pdf.packages;

/**
 * An image as the PDF page canvas ({@link PdfPageCanvas}) draws it: its samples, its alpha
 * (the soft mask) and its palette, ready to be written as an image XObject. The bitmap filter
 * {@link ImageDecodeFilter} and {@link JpegImageData} fill them.
 */
public abstract class ImageData2 {
    /** The image samples, row after row. */
    protected byte[] header;

    /** One alpha byte a pixel where the image carries alpha, else empty. */
    protected byte[] content;

    /** The palette of an indexed image (empty for a true-colour image). */
    protected ArgbColor[] chunks;

    /**
     * Protected, so instances come only from subclasses or from this package.
     */
    protected ImageData2() {
    }

    /** Bits per sample. */
    public abstract int getSize();

    /** The colour space the samples are in. */
    public abstract ColorSpace getColorSpace();

    /** The height in pixels. */
    public abstract int getHeight();

    /** The width in pixels. */
    public abstract int getFlags();

    /** Whether the image is small and simple enough to be drawn inline. */
    public abstract boolean isCompressed();

    /** Whether some alpha value is below full opacity, so a soft mask is needed. */
    public boolean isValid() {
        // By default no soft mask is written; a subclass whose alpha falls below full opacity must
        // override this.
        return false;
    }

    /** The bitmap the samples were taken from, or null when the image was not a bitmap. */
    public BitmapImage getBitmap() {
        // A subclass made from a bitmap overrides this to return it.
        return null;
    }

}
