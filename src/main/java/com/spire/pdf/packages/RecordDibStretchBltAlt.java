package com.spire.pdf.packages;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.IOException;

/**
 * A metafile record of function 0x0922 (BitBlt): it copies a part of a device-dependent bitmap,
 * unscaled, onto the page under a raster operation. Its body is the raster operation (32 bits),
 * the source y and x, the height and width, the destination y and x (16-bit words) and the bitmap.
 * Without a bitmap (a record of 9 words) a reserved word follows the source, and the operation uses
 * only the brush and the page.
 */
public final class RecordDibStretchBltAlt extends AbstractDecoder {
    public int rasterOperation;
    public int sourceX;
    public int sourceY;
    public Rectangle destination;
    public BufferedImage image;
    /** The bitmap, as a device-independent bitmap; null in a record without one. */
    public DibImage data;
    private byte[] bitmap = new byte[0];

    public RecordDibStretchBltAlt() {
    }

    @Override
    public int getLength() {
        // 2338 is function 0x0922 in decimal, not a length.
        return 2338;
    }

    @Override
    public int getCapacity() {
        // Without a bitmap the body is 4 + 2 + 2 + 2 reserved + 8 = 18 bytes. With one it is 16
        // fixed bytes and then the bitmap.
        return bitmap.length == 0 ? 18 : 16 + bitmap.length;
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int length) throws ParseException4, IOException {
        int end = offset + length;
        rasterOperation = BinaryCodec.readInt(buffer, offset);
        sourceY = BinaryCodec.readShort(buffer, offset + 4);
        sourceX = BinaryCodec.readShort(buffer, offset + 6);
        // A body of 18 bytes or less has the reserved word, which moves the rectangle 2 bytes
        // later.
        int at = length <= 18 ? offset + 10 : offset + 8;
        int height = BinaryCodec.readShort(buffer, at);
        int width = BinaryCodec.readShort(buffer, at + 2);
        int y = BinaryCodec.readShort(buffer, at + 4);
        int x = BinaryCodec.readShort(buffer, at + 6);
        destination = new Rectangle(x, y, width, height);
        if (length <= 18) {
            bitmap = new byte[0];
            image = null;
            data = null;
            return;
        }
        // The raw bitmap bytes are kept, so readBytes writes them back unchanged whatever the
        // reader made of them.
        bitmap = new byte[end - (offset + 16)];
        System.arraycopy(buffer, offset + 16, bitmap, 0, bitmap.length);
        // image may be null; data is then null too, and the draw gets no bitmap.
        image = Bitmap16Reader.read(buffer, offset + 16, end);
        data = image == null ? null : new DibImage(image, false, new int[1]);
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        BinaryCodec.writeInt(buffer, offset, rasterOperation);
        BinaryCodec.writeShort(buffer, offset + 4, (short) sourceY);
        BinaryCodec.writeShort(buffer, offset + 6, (short) sourceX);
        int at = offset + 8;
        // The bitmapless form gets its reserved word back, so it matches the 18 bytes of
        // getCapacity.
        if (bitmap.length == 0) {
            BinaryCodec.writeShort(buffer, at, (short) 0);
            at += 2;
        }
        BinaryCodec.writeShort(buffer, at, (short) destination.height);
        BinaryCodec.writeShort(buffer, at + 2, (short) destination.width);
        BinaryCodec.writeShort(buffer, at + 4, (short) destination.y);
        BinaryCodec.writeShort(buffer, at + 6, (short) destination.x);
        at += 8;
        System.arraycopy(bitmap, 0, buffer, at, bitmap.length);
        return at + bitmap.length;
    }

    @Override
    public void transferTo(EncoderStream canvas, EncodingContext context, int index) throws ParseException4 {
        // BitBlt does not scale, so the source takes the destination's width and height.
        Rectangle source = new Rectangle(sourceX, sourceY, destination.width, destination.height);
        canvas.drawRasterOp(rasterOperation, image, destination, source);
        super.transferTo(canvas, context, index);
    }
}
