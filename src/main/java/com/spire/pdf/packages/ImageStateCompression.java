package com.spire.pdf.packages;

/**
 * The CompressMode ImageDataWriter writes for ReadImage: how the image data it has loaded is
 * compressed (PCL XL ubyte enumeration).
 */
public enum ImageStateCompression {
    /** eJPEGCompression: the loaded image data is a JPEG stream. */
    LOADED(2);

    private final int code;

    ImageStateCompression(int code) {
        this.code = code;
    }

    /** The enumeration value as it stands in the stream. */
    public byte getCode() {
        // The cast keeps the low 8 bits; code 2 stays 2.
        return (byte) code;
    }
}
