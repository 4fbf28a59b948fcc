package com.aspose.email.internal.emfdata;

/**
 * Metafile image data: metafile type, data size and the metafile bytes.
 */
public class BitmapData extends ImageData {
    // metafile type
    private int format;
    // size of the metafile data
    private int flags;
    /**
     * Collects the metafile bytes across chunks. Until complete, the bytes not yet collected are
     * zero.
     */
    private ChunkedBuffer buffer;

    public int getFormat() {
        return format;
    }

    public void setFormat(int value) {
        format = value;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int value) {
        flags = value;
    }

    public ChunkedBuffer getBuffer() {
        return buffer;
    }

    public void setBuffer(ChunkedBuffer value) {
        buffer = value;
    }
}
