/*
 * Stream record holding a timestamp followed by a flags short, read and written in that order.
 */
package com.spire.pdf.packages;

public class TimestampRecord extends StreamContent {
    private long timestamp;
    private short flags;

    @Override
    public void writeContent(PdfWriter2 stream) {
        stream.writeLong(this.timestamp);
        stream.writeShort(this.flags);
    }

    @Override
    public void readContent(ByteStreamReader stream) {
        this.timestamp = stream.readUnsignedInt();
        this.flags = stream.readShort();
    }
}
