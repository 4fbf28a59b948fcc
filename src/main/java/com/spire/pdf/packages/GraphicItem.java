/*
 * Holds one kind-78 record and converts it to and from a byte buffer. The record is a 120-byte
 * fixed block of geometry, transform, color, opacity and image locators, followed by the bytes of
 * up to two DIB images. readBytes serializes the fields into a buffer and appends each present
 * image, and getCapacity gives that block plus the images' byte counts. writeBytes parses the same
 * fixed block back and checks that every image offset and size recorded in it lies within the
 * record before building both images from the buffer. Image offsets count from the record start,
 * eight bytes before the block.
 */
package com.spire.pdf.packages;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.io.IOException;

/**
 * Binary record of type 78 carrying a transform, a background color and two
 * DIB images, each stored with its header and bits at offsets from the record start.
 */
public final class GraphicItem extends BinaryRecord2
{

    public Rectangle bounds;

    /**
     * Stored as its location followed by its size, each as two 4-byte ints.
     */
    public Rectangle frame;

    public Point origin;

    public AffineTransform transform;

    public java.awt.Color color;

    public int opacity;

    /**
     * Primary DIB image.
     */
    public DibImage primaryRecord;

    public Point anchor;

    /**
     * Written as a raw 4-byte int between the frame size and the origin.
     */
    public int attributes;

    public int flags;

    /**
     * Secondary DIB image.
     */
    public DibImage secondaryRecord;

    public GraphicItem()
    {
    }

    @Override
    public int getCapacity()
    {
        // 120 is the fixed block: 76 bytes of geometry, transform, color and opacity, 16 for each
        // image's four locators, 8 for the anchor and 4 for the flags.
        return 120 + (primaryRecord != null ? primaryRecord.getByteCount() : 0)
                + (secondaryRecord != null ? secondaryRecord.getByteCount() : 0);
    }

    @Override
    public int getKind()
    {
        return 78;
    }

    @Override
    public int readBytes(byte[] buffer, int base)
    {
        // Writes the fixed block in the exact order writeBytes reads it, and each position step
        // equals the width of the value just written; the method returns the offset just past the
        // last byte written.
        int position = base;

        BinaryCodec.writeRectangleInt(buffer, position, bounds);
        position += 16;
        BinaryCodec.writePointInt(buffer, position, frame.getLocation());
        position += 8;
        BinaryCodec.writeDimensionInt(buffer, position, frame.getSize());
        position += 8;
        BinaryCodec.writeInt(buffer, position, attributes);
        position += 4;
        BinaryCodec.writePointInt(buffer, position, origin);
        position += 8;
        BinaryCodec.writeAffineTransform(buffer, position, transform);
        position += 24;
        BinaryCodec.writeColor(buffer, position, color);
        position += 4;
        BinaryCodec.writeInt(buffer, position, opacity);
        position += 4;

        // obtain information from first image
        int index = 0;
        int length = 0;
        int start = 0;
        int compression = 0;

        if ( primaryRecord != null )
        {
            // 128 is the 120-byte block plus the 8 bytes before it, so the primary header starts
            // right after the block when counted from the record start, and its bits follow the
            // header.
            index = 128;
            length = primaryRecord.getHeaderSize();
            start = index + length;
            compression = primaryRecord.getImageDataSize();
        }

        // obtain information from second image
        int index2 = 0;
        int length2 = 0;
        int start2 = 0;
        int compression2 = 0;

        if ( secondaryRecord != null )
        {
            // The secondary image goes after the primary's header and bits. With no primary,
            // length and compression stay 0 and it starts at 128. Example: a 40-byte primary
            // header with 1000 data bytes puts index2 at 128 + 40 + 1000 = 1168.
            index2 = 128 + length + compression;
            length2 = secondaryRecord.getHeaderSize();
            start2 = index2 + length2;
            compression2 = secondaryRecord.getImageDataSize();
        }

        // An absent image has all four of its locators written as 0.
        BinaryCodec.writeInt(buffer, position, index);
        position += 4;
        BinaryCodec.writeInt(buffer, position, length);
        position += 4;
        BinaryCodec.writeInt(buffer, position, start);
        position += 4;
        BinaryCodec.writeInt(buffer, position, compression);
        position += 4;
        BinaryCodec.writePointInt(buffer, position, anchor);
        position += 8;
        BinaryCodec.writeInt(buffer, position, flags);
        position += 4;
        BinaryCodec.writeInt(buffer, position, index2);
        position += 4;
        BinaryCodec.writeInt(buffer, position, length2);
        position += 4;
        BinaryCodec.writeInt(buffer, position, start2);
        position += 4;
        BinaryCodec.writeInt(buffer, position, compression2);
        position += 4;

        // Images are copied after the fixed block, primary first, which matches the offsets
        // computed above.
        if ( primaryRecord != null )
        {
            position = primaryRecord.copyTo(buffer, position);
        }

        if ( secondaryRecord != null )
        {
            position = secondaryRecord.copyTo(buffer, position);
        }

        return position;
    }

    @Override
    public void writeBytes(byte[] buffer, int base, int dataLength)
            throws ParseException4, IOException
    {
        // image offsets are relative to the start of the record, 8 bytes before the data
        int recordStart = base - 8;
        int position = base;

        // Reads the fixed block in the order readBytes writes it, filling the fields and keeping
        // the eight image locators in locals.
        bounds = BinaryCodec.readRectangleInt(buffer, position);
        position += 16;
        Point point = BinaryCodec.readPointInt(buffer, position);
        position += 8;
        Dimension size = BinaryCodec.readDimensionInt(buffer, position);
        position += 8;
        frame = new Rectangle(point, size);
        attributes = BinaryCodec.readInt(buffer, position);
        position += 4;
        origin = BinaryCodec.readPointInt(buffer, position);
        position += 8;
        transform = BinaryCodec.readAffineTransform(buffer, position);
        position += 24;
        color = BinaryCodec.readColor(buffer, position);
        position += 4;
        opacity = BinaryCodec.readInt(buffer, position);
        position += 4;
        int index = BinaryCodec.readInt(buffer, position);
        position += 4;
        int length = BinaryCodec.readInt(buffer, position);
        position += 4;
        int start = BinaryCodec.readInt(buffer, position);
        position += 4;
        int compression = BinaryCodec.readInt(buffer, position);
        position += 4;
        anchor = BinaryCodec.readPointInt(buffer, position);
        position += 8;
        flags = BinaryCodec.readInt(buffer, position);
        position += 4;
        int index2 = BinaryCodec.readInt(buffer, position);
        position += 4;
        int length2 = BinaryCodec.readInt(buffer, position);
        position += 4;
        int start2 = BinaryCodec.readInt(buffer, position);
        position += 4;
        int compression2 = BinaryCodec.readInt(buffer, position);
        position += 4;

        // The record ends at base plus dataLength, with a negative length taken as 0, but never
        // past the buffer's end. The sum is done in long so a large dataLength cannot wrap around.
        int recordEnd = (int) Math.min((long) buffer.length, (long) base + Math.max(dataLength, 0));
        // All four ranges are checked before any image is read, so a bad locator throws
        // IOException and leaves both image fields unchanged, although the fixed-block fields are
        // already overwritten.
        checkRange(recordStart, recordEnd, index, length);
        checkRange(recordStart, recordEnd, start, compression);
        checkRange(recordStart, recordEnd, index2, length2);
        checkRange(recordStart, recordEnd, start2, compression2);

        // Both images are always created, even when their locators are all 0.
        position = recordStart + index;
        primaryRecord = new DibImage();
        primaryRecord.readWithPalette(buffer, position, length, recordStart + start, compression);
        position = recordStart + index2;
        secondaryRecord = new DibImage();
        secondaryRecord.readWithPalette(buffer, position, length2, recordStart + start2, compression2);
    }

    /**
     * Accepts a range only if offset and size are non-negative and offset plus size fits in the
     * span from record start to record end. Comparing offset with span minus size avoids the
     * overflow that offset plus size could cause. Example: span 1000, offset 128 and size 900 fail
     * because 128 > 100.
     */
    private static void checkRange(int recordStart, int recordEnd, int offset, int size) throws IOException
    {
        int span = recordEnd - recordStart;
        if ( offset < 0 || size < 0 || span < 0 || offset > span - size )
        {
            throw new IOException("Image data lies outside the record");
        }
    }

}
