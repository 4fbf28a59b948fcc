package com.spire.pdf.packages;

/**
 * The FDSelect of a CID-keyed CFF font (CFF spec, 19 FDSelect), as CffFdSelectReader reads it: its
 * format byte, and the bytes that follow it (for format 0 one font-dict index per glyph, for format
 * 3 the ranges and the sentinel).
 */
public class FdSelectTable {
    private byte format;
    private byte[] data;

    public byte getFormat() {
        return format;
    }

    public void setFormat(byte value) {
        this.format = value;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] value) {
        this.data = value;
    }
}
