package com.spire.pdf.packages;

/**
 * Reads the bits of an image stored in a metafile record.
 */
public final class ImageBits {

    /**
     * No instances; the class has only a static member.
     */
    private ImageBits() {
    }

    /** The next count bytes of the record, from where the reader stands. */
    public static byte[] readBytes(WmfRecordReader reader, int count) {
        return reader.readBytes(count);
    }
}
