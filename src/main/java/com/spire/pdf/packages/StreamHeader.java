package com.spire.pdf.packages;

public class StreamHeader extends BaseHeader{
    public long getLength() {
        return length;
    }

    public void setFlags(byte b) {
        flags = b;
    }

    public byte getFlags() {
        return flags;
    }

    public byte getMode() {
        return mode;
    }

    @Override
    public byte[] toByteArray() {
        byte[] data;
        // chunk type "IHDR"
        ByteConverter.writeUInt32(1229472850L, data = new byte[17], 0);
        ByteConverter.writeUInt32(length, data, 4);
        ByteConverter.writeUInt32(offset, data, 8);
        data[12] = version;
        data[13] = (byte)index;
        data[14] = flags;
        data[15] = kind;
        data[16] = mode;
        return data;
    }

    public StreamHeader(PngImageHeader header) {
        super();
        this.version = header.getVersion();
        this.index = header.getIndex();
        this.flags = 0;
        this.kind = 0;
        this.offset = header.getOffset();
        this.length = header.getLength();
        this.mode = header.getMode();
    }

    public byte getKind() {
        return kind;
    }

    public byte getVersion() {
        return version;
    }

    public StreamHeader() {
        super();
    }

    public void setLength(long len) {
        length = len;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setKind(byte kind) {
        this.kind = kind;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getOffset() {
        return offset;
    }

    public void setVersion(byte version) {
        this.version = version;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public int getIndex() {
        return index;
    }
    private byte version;
    private int index;
    private byte kind;
    private byte mode;
    private byte flags;
    private long offset;
    private long length;

}
