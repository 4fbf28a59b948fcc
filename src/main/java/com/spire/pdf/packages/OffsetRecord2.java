/*
 * Reads a two-field record from a StreamDataReader at a base offset plus the low 16 bits of the
 * stored offset.
 */
package com.spire.pdf.packages;

public class OffsetRecord2 {
    private int offset;
    private int value;
    private short flags;

    public short getFlags() {
        return flags;
    }

    public void readFrom(int baseOffset, StreamDataReader reader) {
        // Only the low 16 bits count: a stored 0x12345 with base 100 seeks to 100 + 0x2345.
        reader.seek(baseOffset + (offset & 0xFFFF));
        value = reader.readUnsignedShort();
        flags = reader.readShort();
    }

    public OffsetRecord2(int baseOffset) {
        offset = baseOffset;
    }
}
