/*
 * Parses, serializes and replays a record made of an int signature, two rectangles and a DIB
 * image. writeBytes reads a byte array into the fields and readBytes writes them back in the same
 * layout, so the two must change together. transferTo draws the image with a raster operation and
 * then defers to the base class.
 */
package com.spire.pdf.packages;

import java.awt.Rectangle;
import java.io.IOException;

public class DibStretchBltRecord extends AbstractDecoder {
	public int signature;
	public DibImage content;
	public Rectangle rect;
	public Rectangle bounds;

	@Override
    public int getCapacity() {
        // 4 bytes of signature, plus two rectangles of four 2-byte values each, plus the DIB data.
        return 4 + 2 * 4 + 2 * 4 + content.getDataLength();
    }

    @Override
    public int getLength() {
        // A constant that does not depend on the record's contents.
        return 2881;
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int length) throws EncodingException, IOException {
        signature = BinaryCodec.readInt(buffer, offset);
        offset += 4;
        // Each rectangle is stored as four shorts in reverse order: height at +0, width at +2, y
        // at +4 and x at +6. readBytes casts them back to short, so values outside the short range
        // do not survive a round trip.
        rect = new Rectangle(BinaryCodec.readShort(buffer, offset + 6),
                BinaryCodec.readShort(buffer, offset + 4),
                BinaryCodec.readShort(buffer, offset + 2),
                BinaryCodec.readShort(buffer, offset + 0));
        offset += 8;
        bounds = new Rectangle(BinaryCodec.readShort(buffer, offset + 6),
                BinaryCodec.readShort(buffer, offset + 4),
                BinaryCodec.readShort(buffer, offset + 2),
                BinaryCodec.readShort(buffer, offset + 0));
        offset += 8;
        content = new DibImage();
        // content is replaced by a fresh DibImage on every parse.
        content.loadDib(buffer, offset, length - offset, false);
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        BinaryCodec.writeInt(buffer, offset, signature);
        offset += 4;
        BinaryCodec.writeShort(buffer, offset + 0, (short) rect.height);
        BinaryCodec.writeShort(buffer, offset + 2, (short) rect.width);
        BinaryCodec.writeShort(buffer, offset + 4, (short) rect.y);
        BinaryCodec.writeShort(buffer, offset + 6, (short) rect.x);
        offset += 8;
        BinaryCodec.writeShort(buffer, offset + 0, (short) bounds.height);
        BinaryCodec.writeShort(buffer, offset + 2, (short) bounds.width);
        BinaryCodec.writeShort(buffer, offset + 4, (short) bounds.y);
        BinaryCodec.writeShort(buffer, offset + 6, (short) bounds.x);
        offset += 8;
        // copyInto returns the offset just past the image, which is returned to the caller as the
        // end position.
        offset = content.copyInto(buffer, offset);
        return offset;
    }

    public DibStretchBltRecord() {
    }

    public DibStretchBltRecord(DibImage content, Rectangle rect, Rectangle bounds) {
        // Records built here get a fixed signature; the no-argument constructor leaves every field
        // unset until writeBytes runs.
        this.signature = 0x00cc0020;
        this.content = content;
        this.rect = rect;
        this.bounds = bounds;
    }

    @Override
    public void transferTo(EncoderStream canvas, EncodingContext rendering, int max) throws EncodingException {
        // Passes bounds before rect, then lets the base class continue the transfer.
        canvas.drawRasterOp(signature, content.image, bounds, rect);
        super.transferTo(canvas, rendering, max);
    }
}
