package com.spire.pdf.packages;

/**
 * One lock of an image's pixels: the locked area, the lock mode (1 read, 2 write, 3 both)
 * and the pixel format the locked bytes are in.
 */
public class ImageRequest {
    private final Rect area;
    /**
     * Bit value 2 is the write bit that ImageWriterBase tests.
     */
    private final int lockMode;
    private final int pixelFormat;

    /**
     * The values are kept as given and are not checked.
     */
    public ImageRequest(Rect area, int lockMode, int pixelFormat) {
        this.area = area;
        this.lockMode = lockMode;
        this.pixelFormat = pixelFormat;
    }

    /** The locked area. */
    public Rect getInfo() {
        return area;
    }

    /** The lock mode: bit 1 read, bit 2 write. */
    public int getColorSpaceType() {
        return lockMode;
    }

    /** The pixel format of the locked bytes. */
    public int getFlags() {
        return pixelFormat;
    }
}
