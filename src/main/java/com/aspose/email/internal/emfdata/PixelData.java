package com.aspose.email.internal.emfdata;

/**
 * The data of a bitmap: the collected bytes, and once decoded the palette and the pixel rows.
 */
public class PixelData {
    /**
     * The raw bytes as collected, before they are decoded into region and pixels.
     */
    private ChunkedBuffer buffer;
    // palette of an indexed bitmap
    private Region region;
    /**
     * Null until the buffer has been decoded.
     */
    private byte[] pixels;

    public ChunkedBuffer getBuffer() {
        return buffer;
    }

    public void setBuffer(ChunkedBuffer value) {
        buffer = value;
    }

    public Region getRegion() {
        return region;
    }

    public void setRegion(Region value) {
        region = value;
    }

    public byte[] getPixels() {
        return pixels;
    }

    public void setPixels(byte[] value) {
        pixels = value;
    }
}
