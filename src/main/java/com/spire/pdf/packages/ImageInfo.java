package com.spire.pdf.packages;

/**
 * The attributes of a decoded image as its rows are delivered: size, colour layout and number of
 * 8-bit samples a pixel, the colour map of an indexed image, and the resolution.
 */
public class ImageInfo {
    private int width;
    private int height;
    /**
     * Until set, the colour space is UNKNOWN, the unit NONE, and the sizes and resolutions are 0.
     */
    private ColorSpace3 colorSpace = ColorSpace3.UNKNOWN;
    private int channels;
    private byte[][] palette;
    private int colorCount;
    private ResolutionUnit resolutionUnit = ResolutionUnit.NONE;
    private int horizontalResolution;
    private int verticalResolution;

    public ImageInfo() {
    }

    /**
     * The palette array is shared with the other info, not copied, so changing its bytes shows in
     * both.
     */
    public ImageInfo(ImageInfo other) {
        this.width = other.width;
        this.height = other.height;
        this.colorSpace = other.colorSpace;
        this.channels = other.channels;
        this.palette = other.palette;
        this.colorCount = other.colorCount;
        this.resolutionUnit = other.resolutionUnit;
        this.horizontalResolution = other.horizontalResolution;
        this.verticalResolution = other.verticalResolution;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        width = value;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int value) {
        height = value;
    }

    public ColorSpace3 getColorSpace() {
        return colorSpace;
    }

    public void setColorSpace(ColorSpace3 value) {
        colorSpace = value;
    }

    /** The samples of a pixel. */
    public int getChannels() {
        return channels;
    }

    public void setChannels(int value) {
        channels = value;
    }

    /** The bytes of a pixel in a row: one for each 8-bit sample. */
    public int getBytesPerPixel() {
        // This equals channels because every sample is one byte; four channels give four bytes a
        // pixel.
        return channels;
    }

    /** The colour map by component, or null when the image is not indexed. */
    public byte[][] getPalette() {
        return palette;
    }

    public int getColorCount() {
        return colorCount;
    }

    /**
     * The count is kept apart from the arrays' length and is not checked against it.
     */
    public void setPalette(byte[][] value, int count) {
        palette = value;
        colorCount = count;
    }

    /**
     * Whether the image is indexed depends only on the palette; setPalette(null, n) makes the
     * image not indexed, whatever n is.
     */
    public boolean isIndexed() {
        return palette != null;
    }

    public ResolutionUnit getResolutionUnit() {
        return resolutionUnit;
    }

    public int getHorizontalResolution() {
        return horizontalResolution;
    }

    public int getVerticalResolution() {
        return verticalResolution;
    }

    public void setResolution(ResolutionUnit unit, int horizontal, int vertical) {
        resolutionUnit = unit;
        horizontalResolution = horizontal;
        verticalResolution = vertical;
    }
}
