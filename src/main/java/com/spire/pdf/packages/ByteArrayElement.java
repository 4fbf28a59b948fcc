/*
 * Reads and writes a 16-bit unit count followed by twice that many raw bytes, so each unit spans
 * two bytes.
 */
package com.spire.pdf.packages;

public class ByteArrayElement extends StreamContent {

    private int count;
    private byte[] bytes;

    public byte[] getBytes() {
        return bytes;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        try {
            setCount(PrimitiveIO.readUInt16(reader));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Bounding count at half of Integer.MAX_VALUE keeps count * 2 from overflowing; a failed
        // read above is only printed, leaving the earlier count in place.
        if (getCount() < 0 || getCount() > Integer.MAX_VALUE / 2) {
            throw new IllegalArgumentException("count");
        }
        setBytes(reader.readBytes(getCount() * 2));
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        try {
            PrimitiveIO.writeShort(writer, getCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        writer.writeBytes(getBytes());
    }
}
