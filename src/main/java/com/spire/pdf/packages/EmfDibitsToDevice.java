/*
 * Reads and writes a bitmap-to-device record: bounds, destination and source points sharing one
 * extent, offsets and sizes for the bitmap header and bits, then usage, start scan and scan count,
 * followed by the bitmap. The header and bits offsets count from 8 bytes before the body.
 * transferTo copies the decoded image to the destination with SRCCOPY when one exists.
 */
package com.spire.pdf.packages;

import java.awt.Rectangle;
import java.io.IOException;
import java.util.Arrays;

/**
 * The metafile record EMR_SETDIBITSTODEVICE (type 80): copies a block of a device-independent
 * bitmap to the page without stretching.
 */
public final class EmfDibitsToDevice extends BinaryRecord2 {
    /** The raster operation of a plain copy, SRCCOPY. */
    public static final int SRCCOPY = 0xCC0020;

    public Rectangle bounds;
    public Rectangle destination;
    public Rectangle source;
    public int usage;
    public int startScan;
    public int scanCount;
    public DibImage image;

    @Override
    public int getKind() {
        return 80;
    }

    @Override
    public int getCapacity() {
        // The fixed part is 16 bytes of bounds, 24 of points and extent, 16 of offsets and sizes,
        // and 12 of usage and scan fields, which adds up to 68. The bitmap's bytes come on top of
        // that.
        return 68 + (this.image != null ? this.image.getByteCount() : 0);
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int count) throws ParseException4, IOException {
        // base is 8 bytes before the body, the point from which the stored header and bits offsets
        // are measured.
        final int base = offset - 8;
        this.bounds = BinaryCodec.readRectangleInt(buffer, offset);
        offset += 16;
        int x = BinaryCodec.readInt(buffer, offset);
        int y = BinaryCodec.readInt(buffer, offset + 4);
        int sourceX = BinaryCodec.readInt(buffer, offset + 8);
        int sourceY = BinaryCodec.readInt(buffer, offset + 12);
        int width = BinaryCodec.readInt(buffer, offset + 16);
        int height = BinaryCodec.readInt(buffer, offset + 20);
        offset += 24;
        this.destination = new Rectangle(x, y, width, height);
        // The record holds a single width and height, so destination and source share them.
        this.source = new Rectangle(sourceX, sourceY, width, height);
        int headerOffset = BinaryCodec.readInt(buffer, offset);
        int headerSize = BinaryCodec.readInt(buffer, offset + 4);
        int bitsOffset = BinaryCodec.readInt(buffer, offset + 8);
        int bitsSize = BinaryCodec.readInt(buffer, offset + 12);
        offset += 16;
        this.usage = BinaryCodec.readInt(buffer, offset);
        this.startScan = BinaryCodec.readInt(buffer, offset + 4);
        this.scanCount = BinaryCodec.readInt(buffer, offset + 8);
        this.image = null;
        // A zero header offset or size means there is no bitmap, and image stays null.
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
        BinaryCodec.writeInt(buffer, offset + 8, this.source.x);
        BinaryCodec.writeInt(buffer, offset + 12, this.source.y);
        BinaryCodec.writeInt(buffer, offset + 16, this.source.width);
        BinaryCodec.writeInt(buffer, offset + 20, this.source.height);
        offset += 24;
        // With no image or an empty one, all four offset and size fields are written as zero.
        if (this.image == null || this.image.getByteCount() == 0) {
            Arrays.fill(buffer, offset, offset + 16, (byte) 0);
        } else {
            // The header sits 28 bytes ahead (16 for these fields plus 12 for usage and scans),
            // measured from base. If the body starts at 8, base is 0 and offset is 48, giving 76,
            // which is the body start plus 68.
            int headerOffset = offset + 28 - base;
            int headerSize = this.image.getHeaderSize();
            BinaryCodec.writeInt(buffer, offset, headerOffset);
            BinaryCodec.writeInt(buffer, offset + 4, headerSize);
            // The bits come straight after the header.
            BinaryCodec.writeInt(buffer, offset + 8, headerOffset + headerSize);
            BinaryCodec.writeInt(buffer, offset + 12, this.image.getImageDataSize());
        }
        offset += 16;
        BinaryCodec.writeInt(buffer, offset, this.usage);
        BinaryCodec.writeInt(buffer, offset + 4, this.startScan);
        BinaryCodec.writeInt(buffer, offset + 8, this.scanCount);
        offset += 12;
        if (this.image != null) {
            // copyTo returns the position after the bitmap, so the returned offset covers it.
            offset = this.image.copyTo(buffer, offset);
        }
        return offset;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        // Nothing is drawn without a decoded image, but the base handling below still runs.
        if (this.image != null && this.image.image != null) {
            stream.drawRasterOp(SRCCOPY, this.image.image, this.destination, this.source);
        }
        super.transferTo(stream, context, length);
    }
}
