package com.spire.pdf.packages;

import java.io.IOException;

/**
 * A metafile record of function 0x0626 (Escape): a device escape, its 16-bit function, the byte
 * count and the data. Escapes speak to a printer driver; playing the metafile onto a page leaves
 * them out, so the record only keeps its bytes.
 */
public final class RecordPolyPolygon extends AbstractDecoder {
    public int escapeFunction;
    public byte[] escapeData = new byte[0];

    public RecordPolyPolygon() {
    }

    public RecordPolyPolygon(int escapeFunction, byte[] escapeData) {
        this.escapeFunction = escapeFunction;
        this.escapeData = escapeData;
    }

    @Override
    public int getLength() {
        // 1574 is function 0x0626 in decimal, not a length.
        return 1574;
    }

    @Override
    public int getCapacity() {
        // The data is padded to an even length because the body is whole 16-bit words. 5 data
        // bytes take 4 + 6 = 10.
        return 4 + BinaryCodec.padToEven(escapeData.length);
    }

    @Override
    public void writeBytes(byte[] data, int offset, int count) throws ParseException4, IOException {
        escapeFunction = BinaryCodec.readUnsignedShort(data, offset);
        // The byte count is capped by what the body holds, so a count larger than the record never
        // reads past it.
        int byteCount = Math.min(BinaryCodec.readUnsignedShort(data, offset + 2), Math.max(0, count - 4));
        escapeData = new byte[byteCount];
        System.arraycopy(data, offset + 4, escapeData, 0, byteCount);
    }

    @Override
    public int readBytes(byte[] data, int offset) {
        BinaryCodec.writeShort(data, offset, (short) escapeFunction);
        BinaryCodec.writeShort(data, offset + 2, (short) escapeData.length);
        System.arraycopy(escapeData, 0, data, offset + 4, escapeData.length);
        // The padding byte is not written; the buffer keeps whatever was there.
        return offset + getCapacity();
    }
}
