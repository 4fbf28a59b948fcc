package com.spire.pdf.packages;

/**
 * The pixel data taken out of a bitmap for writing into a PDF image: the colour
 * samples (1-bit packed, palette indices or 8-bit RGB), the alpha channel kept
 * apart for a soft mask, whether any pixel is transparent, the kind of pixel
 * data, its bits per component and, for indexed data, the palette.
 */
public final class RawImage {

    /**
     * Kept as given; getData returns this same array, not a copy.
     */
    private final byte[] colorData;
    private byte[] alphaData;
    private final boolean anyTransparent;
    private boolean hasAlpha;
    private final PixelFormatCategory category;
    private final int bitsPerComponent;
    private final Color3[] palette;

    public RawImage(byte[] colorData, byte[] alphaData, boolean anyTransparent,
                    PixelFormatCategory category, int bitsPerComponent) {
        // Without an explicit hasAlpha, it follows anyTransparent.
        this(colorData, alphaData, anyTransparent, anyTransparent, category, bitsPerComponent, null);
    }

    public RawImage(byte[] colorData, byte[] alphaData, boolean anyTransparent, boolean hasAlpha,
                    PixelFormatCategory category, int bitsPerComponent) {
        this(colorData, alphaData, anyTransparent, hasAlpha, category, bitsPerComponent, null);
    }

    public RawImage(byte[] colorData, byte[] alphaData, boolean anyTransparent,
                    PixelFormatCategory category, int bitsPerComponent, Color3[] palette) {
        // As with the other short constructor, hasAlpha follows anyTransparent.
        this(colorData, alphaData, anyTransparent, anyTransparent, category, bitsPerComponent, palette);
    }

    private RawImage(byte[] colorData, byte[] alphaData, boolean anyTransparent, boolean hasAlpha,
                     PixelFormatCategory category, int bitsPerComponent, Color3[] palette) {
        this.colorData = colorData;
        this.alphaData = alphaData;
        this.anyTransparent = anyTransparent;
        this.hasAlpha = hasAlpha;
        this.category = category;
        this.bitsPerComponent = bitsPerComponent;
        this.palette = palette;
    }

    /** Whether any pixel is not fully opaque, so a soft mask is needed. */
    public boolean isPresent() {
        return anyTransparent;
    }

    /**
     * The alpha channel, one byte a pixel, for the image's soft mask (empty when
     * the bitmap has none).
     */
    public byte[] getBytes() {
        // Returns the same array as getAlpha, so setAlpha changes what both return.
        return alphaData;
    }

    /** The colour samples. */
    public byte[] getData() {
        return colorData;
    }

    /** The alpha channel, one byte a pixel. */
    public byte[] getAlpha() {
        return alphaData;
    }

    public void setAlpha(byte[] value) {
        alphaData = value;
    }

    /** Whether the samples carry an alpha channel. */
    public boolean hasAlpha() {
        return hasAlpha;
    }

    /**
     * Changes only this flag; isPresent and isSolid still follow the transparency given at
     * construction.
     */
    public void setHasAlpha(boolean value) {
        hasAlpha = value;
    }

    /** Whether no pixel is transparent, so the alpha channel can be dropped. */
    public boolean isSolid() {
        return !anyTransparent;
    }

    /** The same colour samples without an alpha channel. */
    public RawImage copyOpaque() {
        // The colour array and palette are shared with this image, not copied; both transparency
        // flags are false in the result.
        return new RawImage(colorData, ArrayHelper.EMPTY_BYTES, false, false, category, bitsPerComponent, palette);
    }

    /** The kind of pixel data. */
    public PixelFormatCategory getFormat() {
        return category;
    }

    public int getBitDepth() {
        return bitsPerComponent;
    }

    /** The palette of indexed data. */
    public Color3[] getPalette() {
        return palette;
    }
}
