package com.spire.pdf.packages;

public class TimestampRecord extends RecordBase {
    private long timestamp;
    private short flags;

    @Override
    public void writeContent(PdfWriter2 stream) {
        stream.writeLong(this.timestamp);
        stream.writeShort(this.flags);
    }

    @Override
    public void readContent(BinaryReader stream) {
        this.timestamp = stream.readUnsignedInt();
        this.flags = stream.readShort();
    }
}
