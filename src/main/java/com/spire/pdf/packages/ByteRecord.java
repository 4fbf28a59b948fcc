/*
 * Plain holder for one tagged record: a short tag, an offset, a length and its data bytes, with no
 * checks tying the length to the data's size.
 */
package com.spire.pdf.packages;

public final class ByteRecord {
    private short tag;
    private int offset;
    private int length;
    private byte[] data;

    public void setLength(int length) {
        this.length = length;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setTag(short tag) {
        this.tag = tag;
    }

    public int getLength() {
        return length;
    }

    public int getOffset() {
        return offset;
    }

    public byte[] getData() {
        return data;
    }

    public short getTag() {
        return tag;
    }
}
