package com.spire.pdf.packages;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.IOException;

/**
 * A metafile record of function 0x0B23 (StretchBlt): it stretches a part of a device-dependent
 * bitmap onto a rectangle of the page under a raster operation. Its body is the raster operation
 * (32 bits), the source height, width, y and x, the destination height, width, y and x (16-bit
 * words) and the bitmap. Without a bitmap (a record of 11 words) a reserved word follows the
 * source, and the operation uses only the brush and the page.
 */
public final class ImageCommand extends AbstractDecoder {
    public int rasterOperation;
    public Rectangle source;
    public Rectangle destination;
    /** The bitmap, as a device-independent bitmap; null in a record without one. */
    public DibImage tag;
    private byte[] bitmap = new byte[0];

    public ImageCommand() {
    }

    @Override
    public int getLength() {
        // 2851 is 0x0B23, the record's function number.
        return 2851;
    }

    @Override
    public int getCapacity() {
        // Without a bitmap the body is 22 bytes: 4 for the operation, 8 for the source, 2
        // reserved, 8 for the destination. With one it is 20 bytes plus the bitmap.
        return bitmap.length == 0 ? 22 : 20 + bitmap.length;
    }

    private static Rectangle readRectangle(byte[] buffer, int offset) {
        // The words are stored in reverse order: height, width, y and x at offsets 0, 2, 4 and 6.
        return new Rectangle(BinaryCodec.readShort(buffer, offset + 6), BinaryCodec.readShort(buffer, offset + 4),
                BinaryCodec.readShort(buffer, offset + 2), BinaryCodec.readShort(buffer, offset));
    }

    private static void writeRectangle(byte[] buffer, int offset, Rectangle r) {
        // The short casts keep 16 bits, so 70000 wraps to 4464.
        BinaryCodec.writeShort(buffer, offset, (short) r.height);
        BinaryCodec.writeShort(buffer, offset + 2, (short) r.width);
        BinaryCodec.writeShort(buffer, offset + 4, (short) r.y);
        BinaryCodec.writeShort(buffer, offset + 6, (short) r.x);
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int length) throws ParseException4, IOException {
        // This parses the record body of length bytes at offset into the fields.
        int end = offset + length;
        rasterOperation = BinaryCodec.readInt(buffer, offset);
        source = readRectangle(buffer, offset + 4);
        // A body of 22 bytes or fewer is taken as bitmap-less, with the destination after the
        // reserved word.
        if (length <= 22) {
            destination = readRectangle(buffer, offset + 14);
            bitmap = new byte[0];
            tag = null;
            return;
        }
        destination = readRectangle(buffer, offset + 12);
        // The raw bitmap bytes are kept so that serializing writes back exactly what was read.
        bitmap = new byte[end - (offset + 20)];
        System.arraycopy(buffer, offset + 20, bitmap, 0, bitmap.length);
        BufferedImage image = Bitmap16Reader.read(buffer, offset + 20, end);
        // If the bitmap cannot be decoded, tag is null and drawing uses only the brush and the
        // page.
        tag = image == null ? null : new DibImage(image, false, new int[1]);
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        // This writes the body into buffer at offset and returns the offset just past it.
        BinaryCodec.writeInt(buffer, offset, rasterOperation);
        writeRectangle(buffer, offset + 4, source);
        if (bitmap.length == 0) {
            // The reserved word is always written as 0.
            BinaryCodec.writeShort(buffer, offset + 12, (short) 0);
            writeRectangle(buffer, offset + 14, destination);
            return offset + 22;
        }
        writeRectangle(buffer, offset + 12, destination);
        System.arraycopy(bitmap, 0, buffer, offset + 20, bitmap.length);
        return offset + 20 + bitmap.length;
    }

    @Override
    public void transferTo(EncoderStream canvas, EncodingContext context, int index) throws ParseException4 {
        canvas.drawRasterOp(rasterOperation, tag == null ? null : tag.image, destination, source);
        super.transferTo(canvas, context, index);
    }
}
