/*
 * Holds one raster record made of an operation tag, a rectangle, an origin point and a DIB image.
 * writeBytes decodes the record from a byte array into these fields, and readBytes encodes them
 * back in the same layout. getCapacity gives the size of that encoding, and transferTo draws the
 * image through the target stream. The two bytes skipped on decode when length is 18 sit in the
 * same slot as the zero short written when the payload is empty.
 */
package com.spire.pdf.packages;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;

public final class BoundingBoxRecord extends AbstractDecoder {
    /**
     * The first int of the record, handed to drawRasterOp as the operation.
     */
    public int tag;

    public DibImage payload;
    public Rectangle bounds;
    public Point origin;

    @Override
    public int getCapacity() {
        // The fixed part is a 4-byte tag plus six shorts, 16 bytes. An empty payload adds the
        // two-byte filler, giving 18, while a 100-byte payload gives 116.
        int cnt = this.payload.getDataLength();
        return (cnt == 0) ? 18 : 16 + cnt;
    }

    @Override
    public void writeBytes(byte[] data, int offset, int length) throws EncodingException, IOException {
        int pos = offset;
        this.tag = BinaryCodec.readInt(data, pos);
        pos += 4;
        short top = BinaryCodec.readShort(data, pos);
        pos += 2;
        short left = BinaryCodec.readShort(data, pos);
        pos += 2;
        // A record of length 18 carries two extra bytes at this position.
        if (length == 18) {
            pos += 2;
        }
        short bottom = BinaryCodec.readShort(data, pos);
        pos += 2;
        short right = BinaryCodec.readShort(data, pos);
        pos += 2;
        short py = BinaryCodec.readShort(data, pos);
        pos += 2;
        short px = BinaryCodec.readShort(data, pos);
        pos += 2;
        // Rectangle takes x, y, width and height, so width and height hold the right and bottom
        // values as read; readBytes writes them back from the same fields into the same slots.
        bounds = new Rectangle(left, top, right, bottom);
        origin = new Point(px, py);
        this.payload = new DibImage();
        this.payload.loadDib(data, pos, length - pos, false);
    }

    @Override
    public void transferTo(EncoderStream target, EncodingContext palette, int methodForm) throws EncodingException {
        Rectangle destRect = new Rectangle(origin, this.bounds.getSize());
        // Negative extents are flipped so the rectangle has a positive size: origin y 50 with
        // height -20 becomes y 30 with height 20.
        if (destRect.height < 0) {
            destRect.height = -destRect.height;
            destRect.y -= destRect.height;
        }
        if (destRect.width < 0) {
            destRect.width = -destRect.width;
            destRect.x -= destRect.width;
        }
        target.drawRasterOp(this.tag, this.payload.image, destRect, bounds);
        super.transferTo(target, palette, methodForm);
    }

    @Override
    public int readBytes(byte[] data, int offset) {
        int datumLength = this.payload.getDataLength();
        int pos = offset;
        BinaryCodec.writeInt(data, pos, this.tag);
        pos += 4;
        BinaryCodec.writeShort(data, pos, (short) this.bounds.y);
        pos += 2;
        BinaryCodec.writeShort(data, pos, (short) this.bounds.x);
        pos += 2;
        if (datumLength == 0) {
            BinaryCodec.writeShort(data, pos, (short) 0);
            pos += 2;
        }
        BinaryCodec.writeShort(data, pos, (short) this.bounds.height);
        pos += 2;
        BinaryCodec.writeShort(data, pos, (short) this.bounds.width);
        pos += 2;
        BinaryCodec.writeShort(data, pos, (short) this.origin.y);
        pos += 2;
        BinaryCodec.writeShort(data, pos, (short) this.origin.x);
        pos += 2;
        pos = this.payload.copyInto(data, pos);
        return pos;
    }

    @Override
    public int getLength() {
        return 2368;
    }
}
