package com.spire.pdf.packages;

/**
 * The ColorDepth values ImageDataWriter writes for BeginImage (PCL XL ubyte enumeration: the bits
 * of one sample of the image data).
 */
public enum ImageKind {
    /** e8Bit: eight bits a sample, as the JPEG data holds. */
    DEFAULT(2);

    private final int code;

    /**
     * The code must fit one byte, because getCode narrows it.
     */
    ImageKind(int code) {
        this.code = code;
    }

    /** The enumeration value as it stands in the stream. */
    public byte getCode() {
        // The value is narrowed to the stream's ubyte; codes above 127 keep their bits but read
        // negative as a Java byte.
        return (byte) code;
    }
}
