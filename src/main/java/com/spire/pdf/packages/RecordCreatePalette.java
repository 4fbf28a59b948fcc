package com.spire.pdf.packages;

import java.awt.Rectangle;
import java.io.IOException;

/**
 * A metafile record of function 0x0F43 (StretchDIB): it stretches a part of a device-independent
 * bitmap onto a rectangle of the page under a raster operation. Its body is the raster operation
 * (32 bits), the color usage (16 bits), the source rectangle and the destination rectangle (each
 * height, width, y, x in 16-bit words) and the bitmap.
 */
public final class RecordCreatePalette extends AbstractDecoder {
    public int rasterOperation;
    public int colorUsage;
    public Rectangle source;
    public Rectangle destination;
    public DibImage palette;

    public RecordCreatePalette() {
    }

    /** The record that copies the source part of the bitmap onto the destination (SRCCOPY). */
    public RecordCreatePalette(DibImage palette, Rectangle source, Rectangle destination) {
        // 0x00CC0020 is SRCCOPY; colour usage 0 means the bitmap's colour table holds RGB values.
        this.rasterOperation = 0x00CC0020;
        this.colorUsage = 0;
        this.palette = palette;
        this.source = source;
        this.destination = destination;
    }

    @Override
    public int getLength() {
        // 3907 is function 0x0F43 in decimal, not a length.
        return 3907;
    }

    @Override
    public int getCapacity() {
        // The fixed fields take 22 bytes: 4 for the operation, 2 for colour usage and 8 for each
        // rectangle. The palette must be set before this is called.
        return 4 + 2 + 8 + 8 + palette.getDataLength();
    }

    private static Rectangle readRectangle(byte[] buffer, int offset) {
        // The words run height, width, y, x, so x comes from the last word and height from the
        // first.
        return new Rectangle(BinaryCodec.readShort(buffer, offset + 6), BinaryCodec.readShort(buffer, offset + 4),
                BinaryCodec.readShort(buffer, offset + 2), BinaryCodec.readShort(buffer, offset));
    }

    private static void writeRectangle(byte[] buffer, int offset, Rectangle r) {
        BinaryCodec.writeShort(buffer, offset, (short) r.height);
        BinaryCodec.writeShort(buffer, offset + 2, (short) r.width);
        BinaryCodec.writeShort(buffer, offset + 4, (short) r.y);
        BinaryCodec.writeShort(buffer, offset + 6, (short) r.x);
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int length) throws ParseException4, IOException {
        // The bitmap is everything after the 22 fixed bytes, up to offset plus length.
        int end = offset + length;
        rasterOperation = BinaryCodec.readInt(buffer, offset);
        colorUsage = BinaryCodec.readUnsignedShort(buffer, offset + 4);
        source = readRectangle(buffer, offset + 6);
        destination = readRectangle(buffer, offset + 14);
        offset += 22;
        palette = new DibImage();
        palette.loadDib(buffer, offset, end - offset, false);
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        BinaryCodec.writeInt(buffer, offset, rasterOperation);
        BinaryCodec.writeShort(buffer, offset + 4, (short) colorUsage);
        writeRectangle(buffer, offset + 6, source);
        writeRectangle(buffer, offset + 14, destination);
        // The end offset is the one the bitmap copy returns.
        return palette.copyInto(buffer, offset + 22);
    }

    @Override
    public void transferTo(EncoderStream canvas, EncodingContext image, int index) throws ParseException4 {
        // The destination is passed before the source, the reverse of the record's order.
        canvas.drawRasterOp(rasterOperation, palette.image, destination, source);
        super.transferTo(canvas, image, index);
    }
}
