package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;

/**
 * The data of a font file (a TrueType or OpenType font, or a collection of them) as a font source
 * gives it: bytes held in memory, or a file read when opened (see the subclasses). Each opening
 * gives a fresh stream at the data's start.
 */
public class FontData {
    private final byte[] data;

    public FontData(byte[] data) {
        // Null is held as an empty array, so hasData is false and getLength is 0.
        this.data = data == null ? new byte[0] : data;
    }

    /**
     * For data a subclass reads from elsewhere; it overrides {@link #hasData},
     * {@link #getLength} and {@link #openStream}.
     */
    protected FontData() {
        // Null data marks a subclass source, and getBytes then reads it through openStream.
        this.data = null;
    }

    /** True when there are bytes to read. */
    public boolean hasData() {
        return data != null && data.length > 0;
    }

    /** The number of bytes of the font file. */
    public int getLength() {
        return data == null ? 0 : data.length;
    }

    /** The bytes of the font file (read through {@link #openStream} when not held). */
    public byte[] getBytes() {
        if (data != null) {
            // Returns the held array itself, so changing it changes the font's data.
            return data;
        }
        StreamBase stream = openStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] block = new byte[8192];
            int n;
            // Reads until a read gives no bytes. The finally block closes the stream even when a
            // read fails.
            while ((n = stream.readBytes(block, 0, block.length)) > 0) {
                out.write(block, 0, n);
            }
            return out.toByteArray();
        } finally {
            stream.close();
        }
    }

    /** A read-only stream over the font's bytes, at their start. */
    public StreamBase openStream() {
        return new ByteBuffer2(data == null ? new byte[0] : data, false);
    }
}
