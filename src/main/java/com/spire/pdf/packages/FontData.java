package com.spire.pdf.packages;

/**
 * The bytes of a font file (a TrueType or OpenType font, or a collection of them), read through a
 * fresh read-only stream each time it is opened.
 */
public class FontData {
    private final byte[] data;

    public FontData(byte[] data) {
        this.data = data == null ? new byte[0] : data;
    }

    /** True when there are bytes to read. */
    public boolean hasData() {
        return data.length > 0;
    }

    public byte[] getBytes() {
        return data;
    }

    /** A read-only stream over the font's bytes, at their start. */
    public StreamBase openStream() {
        return new ByteBuffer2(data, false);
    }
}
