/*
 * Reads, writes and plays a stretched bitmap transfer. writeBytes decodes a 100-byte fixed part:
 * bounds, the destination rectangle, the raster operation, the source origin, the source
 * transform, the background colour, the usage, four ints that locate an optional
 * device-independent bitmap, and last the source size. readBytes writes the same layout and puts
 * the bitmap directly after it. transferTo hands the raster operation, the bitmap (or null), the
 * destination and the source to the stream.
 */
package com.spire.pdf.packages;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.io.IOException;
import java.util.Arrays;

/**
 * The metafile record EMR_STRETCHBLT (type 77): a block transfer of a bitmap, stretched from a
 * source rectangle to a destination rectangle and combined with the page by a raster operation;
 * without a bitmap only the pattern and destination take part.
 */
public final class EmfStretchBlt extends BinaryRecord2 {
    public Rectangle bounds;
    public Rectangle destination;
    public int rasterOperation;
    public Rectangle source;
    public AffineTransform sourceTransform;
    public Color sourceBackground;
    public int usage;
    /** The bitmap, or null when the operation uses none. */
    public DibImage image;

    @Override
    public int getKind() {
        return 77;
    }

    @Override
    public int getCapacity() {
        // The fixed body is 100 bytes, and any bitmap bytes are added to that.
        return 100 + (this.image != null ? this.image.getByteCount() : 0);
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int count) throws ParseException4, IOException {
        // The bitmap header and bits offsets are counted from the start of the record, which lies
        // 8 bytes (type and size) before the body. For example, a body at 108 gives base 100, so a
        // header offset of 108 points to buffer position 208.
        final int base = offset - 8;
        this.bounds = BinaryCodec.readRectangleInt(buffer, offset);
        offset += 16;
        int x = BinaryCodec.readInt(buffer, offset);
        int y = BinaryCodec.readInt(buffer, offset + 4);
        int width = BinaryCodec.readInt(buffer, offset + 8);
        int height = BinaryCodec.readInt(buffer, offset + 12);
        this.destination = new Rectangle(x, y, width, height);
        offset += 16;
        this.rasterOperation = BinaryCodec.readInt(buffer, offset);
        offset += 4;
        int sourceX = BinaryCodec.readInt(buffer, offset);
        int sourceY = BinaryCodec.readInt(buffer, offset + 4);
        offset += 8;
        this.sourceTransform = BinaryCodec.readAffineTransform(buffer, offset);
        offset += 24;
        this.sourceBackground = BinaryCodec.readColor(buffer, offset);
        offset += 4;
        this.usage = BinaryCodec.readInt(buffer, offset);
        offset += 4;
        // These four ints give the offset and size of the bitmap header and of the pixel bits,
        // both measured from base.
        int headerOffset = BinaryCodec.readInt(buffer, offset);
        int headerSize = BinaryCodec.readInt(buffer, offset + 4);
        int bitsOffset = BinaryCodec.readInt(buffer, offset + 8);
        int bitsSize = BinaryCodec.readInt(buffer, offset + 12);
        offset += 16;
        int sourceWidth = BinaryCodec.readInt(buffer, offset);
        int sourceHeight = BinaryCodec.readInt(buffer, offset + 4);
        this.source = new Rectangle(sourceX, sourceY, sourceWidth, sourceHeight);
        // The field is cleared first, so a reused record does not keep a bitmap from earlier data.
        this.image = null;
        // A zero header offset or size means the record carries no bitmap.
        if (headerOffset != 0 && headerSize != 0) {
            this.image = new DibImage();
            this.image.readWithPalette(buffer, base + headerOffset, headerSize, base + bitsOffset, bitsSize);
        }
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        final int base = offset - 8;
        BinaryCodec.writeRectangleInt(buffer, offset, this.bounds);
        offset += 16;
        BinaryCodec.writeInt(buffer, offset, this.destination.x);
        BinaryCodec.writeInt(buffer, offset + 4, this.destination.y);
        BinaryCodec.writeInt(buffer, offset + 8, this.destination.width);
        BinaryCodec.writeInt(buffer, offset + 12, this.destination.height);
        offset += 16;
        BinaryCodec.writeInt(buffer, offset, this.rasterOperation);
        offset += 4;
        BinaryCodec.writeInt(buffer, offset, this.source.x);
        BinaryCodec.writeInt(buffer, offset + 4, this.source.y);
        offset += 8;
        BinaryCodec.writeAffineTransform(buffer, offset, this.sourceTransform);
        offset += 24;
        BinaryCodec.writeColor(buffer, offset, this.sourceBackground);
        offset += 4;
        BinaryCodec.writeInt(buffer, offset, this.usage);
        offset += 4;
        // With no bitmap, or an empty one, the four location ints are all zero, and a reader then
        // finds no bitmap.
        if (this.image == null || this.image.getByteCount() == 0) {
            Arrays.fill(buffer, offset, offset + 16, (byte) 0);
        } else {
            // The header starts right after the last 24 fixed bytes (16 location bytes and 8 size
            // bytes). At this point offset is base + 84, so headerOffset is 108, which is the
            // 8-byte record header plus the 100-byte fixed body.
            int headerOffset = offset + 24 - base;
            int headerSize = this.image.getHeaderSize();
            BinaryCodec.writeInt(buffer, offset, headerOffset);
            BinaryCodec.writeInt(buffer, offset + 4, headerSize);
            // The bits follow the header directly, so their offset is headerOffset + headerSize.
            BinaryCodec.writeInt(buffer, offset + 8, headerOffset + headerSize);
            BinaryCodec.writeInt(buffer, offset + 12, this.image.getImageDataSize());
        }
        offset += 16;
        BinaryCodec.writeInt(buffer, offset, this.source.width);
        BinaryCodec.writeInt(buffer, offset + 4, this.source.height);
        offset += 8;
        if (this.image != null) {
            // The bitmap bytes are written where the offsets computed above point, and the
            // position that copyTo returns becomes the end of the record.
            offset = this.image.copyTo(buffer, offset);
        }
        return offset;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        // When there is no bitmap, null goes to the stream, so only the pattern and the
        // destination take part.
        stream.drawRasterOp(this.rasterOperation, this.image != null ? this.image.image : null, this.destination, this.source);
        super.transferTo(stream, context, length);
    }
}
