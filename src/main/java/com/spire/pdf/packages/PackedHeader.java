/*
 * Reads and writes a packed record made of three parts. The first 16-bit word holds a 12-bit kind
 * and a flag at bit 12. Next comes an unsigned int offset, then a 16-bit word whose upper 12 bits
 * are the count.
 */
package com.spire.pdf.packages;

public class PackedHeader extends StreamContent {
    private long offset;
    private short kind;
    private short count;
    private boolean flag;

    public void setFlag(boolean value) {
        this.flag = value;
    }

    public short getCount() {
        return this.count;
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        int raw = reader.readUnsignedShort();
        this.kind = (short) (raw & 0x0FFF);
        // For raw 0x1ABC, kind is 0xABC and flag is true; bits 13 to 15 are dropped.
        this.flag = (raw >> 12 & 1) == 1;
        this.offset = reader.readUnsignedInt();
        raw = reader.readUnsignedShort();
        // The low 4 bits are discarded, so 0x0150 gives a count of 21.
        this.count = (short) ((raw & 0xFFFF) >> 4);
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        int val = kind | ((flag ? 1 : 0) << 12);
        writer.writeUnsignedShort(val);
        writer.writeUnsignedInt(offset);
        writer.writeUnsignedShort(count << 4);
    }

    public short getKind() {
        return kind;
    }

    public long getOffset() {
        return offset;
    }

    public void setCount(short value) {
        this.count = value;
    }

    public void setKind(short value) {
        this.kind = value;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setOffset(long value) {
        this.offset = value;
    }
}
