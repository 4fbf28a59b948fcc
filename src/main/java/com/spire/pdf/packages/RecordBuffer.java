package com.spire.pdf.packages;

/**
 * The fixed-size bytes of a record header, read and written as little-endian unsigned
 * 32-bit fields at given offsets; the record id is the field at the start.
 */
public class RecordBuffer {

    private final byte[] data;

    public RecordBuffer(long size) {
        // The size is narrowed to int, so it must stay within int range.
        this.data = new byte[(int) size];
    }

    public byte[] getData() {
        return this.data;
    }

    public long readUInt32(long offset) {
        int i = (int) offset;
        // Each byte is masked as a long, so the result is unsigned: bytes FF FF FF FF give
        // 4294967295, not -1.
        return (this.data[i] & 0xFFL) | (this.data[i + 1] & 0xFFL) << 8
                | (this.data[i + 2] & 0xFFL) << 16 | (this.data[i + 3] & 0xFFL) << 24;
    }

    public void writeUInt32(long value, long offset) {
        int i = (int) offset;
        // Only the low 32 bits of value are kept; offset plus 3 must lie inside the buffer.
        this.data[i] = (byte) value;
        this.data[i + 1] = (byte) (value >>> 8);
        this.data[i + 2] = (byte) (value >>> 16);
        this.data[i + 3] = (byte) (value >>> 24);
    }

    /** The record id field, at the start of the buffer. */
    public long readHead() {
        return readUInt32(0L);
    }

    public void writeId(RecordId id, long offset) {
        writeUInt32(id.getValue(), offset);
    }
}
