/*
 * Serializes and parses an image record made of a fixed 132-byte body followed by up to two
 * DibImage parts. readBytes writes the fields into a buffer in a fixed order and computes each
 * part's position, size and data position relative to the record start, which lies 8 bytes before
 * the body. writeBytes reads the same layout back, bounds-checks the body and both parts, decodes
 * the parts, and derives transformedPoints from frame and transform. transferTo passes the primary
 * image with anchorPoints and transformedPoints to the stream, so it depends on those fields being
 * set first.
 */
package com.spire.pdf.packages;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.io.IOException;

public final class PatternDescriptor extends BinaryRecord2
{
    /**
     * Writes bounds, the three anchor points, the frame location and size, transform, color, kind,
     * the primary part's four ints, origin, flags and the secondary part's four ints, then the
     * part bytes; it returns the offset just past the last byte written.
     */
    @Override
    public int readBytes(byte[] buffer, int offset)
    {
        int start = offset - 8;
        BinaryCodec.writeRectangleInt(buffer, offset, bounds);
        offset += 16;
        int i = 0;
        for(; i < 3; i++)
        {
            BinaryCodec.writePointInt(buffer, offset, anchorPoints[i]);
            offset += 8;
        }

        BinaryCodec.writePointInt(buffer, offset, frame.getLocation());
        offset += 8;
        BinaryCodec.writeDimensionInt(buffer, offset, frame.getSize());
        offset += 8;
        BinaryCodec.writeAffineTransform(buffer, offset, transform);
        offset += 24;
        BinaryCodec.writeColor(buffer, offset, color);
        offset += 4;
        BinaryCodec.writeInt(buffer, offset, kind);
        offset += 4;
        // part offsets are counted from the record start; 140 is the fixed part of the record
        int primaryOffset = 0;
        int primarySize = 0;
        int primaryDataOffset = 0;
        int primaryFlags = 0;
        if(primaryPart != null)
        {
            // 140 is the 8-byte lead before the body plus the 132 fixed body bytes, so the primary
            // part starts right after the fixed fields.
            primaryOffset = 140;
            primarySize = primaryPart.getByteCount();
            // The data position follows the part's own bytes; a 40-byte part gives data at 180.
            primaryDataOffset = primaryOffset + primarySize;
            // The fourth value carries the part's image data size.
            primaryFlags = primaryPart.getImageDataSize();
        }
        int secondaryOffset = 0;
        int secondarySize = 0;
        int secondaryDataOffset = 0;
        int secondaryFlags = 0;
        if(secondaryPart != null)
        {
            // The secondary part starts after the primary bytes and their image data, for example
            // 140 + 40 + 1000 = 1180; both terms stay 0 when there is no primary part.
            secondaryOffset = 140 + primarySize + primaryFlags;
            secondarySize = secondaryPart.getByteCount();
            secondaryDataOffset = secondaryOffset + secondarySize;
            secondaryFlags = secondaryPart.getImageDataSize();
        }
        BinaryCodec.writeInt(buffer, offset, primaryOffset);
        offset += 4;
        BinaryCodec.writeInt(buffer, offset, primarySize);
        offset += 4;
        BinaryCodec.writeInt(buffer, offset, primaryDataOffset);
        offset += 4;
        BinaryCodec.writeInt(buffer, offset, primaryFlags);
        offset += 4;
        BinaryCodec.writePointInt(buffer, offset, origin);
        offset += 8;
        BinaryCodec.writeInt(buffer, offset, flags);
        offset += 4;
        BinaryCodec.writeInt(buffer, offset, secondaryOffset);
        offset += 4;
        BinaryCodec.writeInt(buffer, offset, secondarySize);
        offset += 4;
        BinaryCodec.writeInt(buffer, offset, secondaryDataOffset);
        offset += 4;
        BinaryCodec.writeInt(buffer, offset, secondaryFlags);
        offset += 4;
        // copyTo returns the offset past the copied bytes, so the parts land back to back in the
        // order the offsets above assume.
        offset = primaryPart.copyTo(buffer, offset);
        offset = secondaryPart.copyTo(buffer, offset);
        return offset;
    }

    @Override
    public int getCapacity()
    {
        return 132 + (primaryPart != null ? primaryPart.getByteCount() : 0) + (secondaryPart != null ? secondaryPart.getByteCount() : 0);
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int mode)
        throws EncodingException
    {
        // transferTo draws the primary image mapped from the three anchor points onto
        // transformedPoints before the base class's transfer runs. transformedPoints is set only
        // by writeBytes, so this expects a parsed record.
        stream.drawImageMapped(primaryPart.image, anchorPoints, transformedPoints);
        super.transferTo(stream, context, mode);
    }

    @Override
    public int getKind()
    {
        return 79;
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int length) throws EncodingException, IOException
    {
        // part offsets are counted from the record start, 8 bytes before the data
        int start = offset - 8;
        // Widening to long keeps offset + 132 from wrapping past Integer.MAX_VALUE and slipping
        // through the length check.
        if(offset < 0 || (long) offset + 132 > buffer.length)
            throw new IOException("Image record is truncated");
        bounds = BinaryCodec.readRectangleInt(buffer, offset);
        offset += 16;
        int i = 0;
        for(; i < 3; i++)
        {
            anchorPoints[i] = BinaryCodec.readPointInt(buffer, offset);
            offset += 8;
        }

        Point location = BinaryCodec.readPointInt(buffer, offset);
        offset += 8;
        Dimension dimension = BinaryCodec.readDimensionInt(buffer, offset);
        offset += 8;
        // The frame is rebuilt from the separately stored location and size, mirroring how
        // readBytes splits it.
        frame = new Rectangle(location, dimension);
        transform = BinaryCodec.readAffineTransform(buffer, offset);
        offset += 24;
        color = BinaryCodec.readColor(buffer, offset);
        offset += 4;
        kind = BinaryCodec.readInt(buffer, offset);
        offset += 4;
        int primaryOffset = BinaryCodec.readInt(buffer, offset);
        offset += 4;
        int primarySize = BinaryCodec.readInt(buffer, offset);
        offset += 4;
        int primaryDataOffset = BinaryCodec.readInt(buffer, offset);
        offset += 4;
        int primaryFlags = BinaryCodec.readInt(buffer, offset);

        offset += 4;
        origin = BinaryCodec.readPointInt(buffer, offset);
        offset += 8;
        flags = BinaryCodec.readInt(buffer, offset);
        offset += 4;
        int secondaryOffset = BinaryCodec.readInt(buffer, offset);
        offset += 4;
        int secondarySize = BinaryCodec.readInt(buffer, offset);
        offset += 4;
        int secondaryDataOffset = BinaryCodec.readInt(buffer, offset);
        offset += 4;
        int secondaryFlags = BinaryCodec.readInt(buffer, offset);
        // Both parts are range-checked before either is decoded, so a bad secondary offset fails
        // before any DibImage is built.
        checkPartRange(buffer, start, primaryOffset, primarySize, primaryDataOffset);
        checkPartRange(buffer, start, secondaryOffset, secondarySize, secondaryDataOffset);
        offset = start + primaryOffset;
        primaryPart = new DibImage();
        // Stored positions are relative to the record start, so start is added to turn them into
        // buffer indices.
        primaryPart.readWithPalette(buffer, offset, primarySize, start + primaryDataOffset, primaryFlags);
        offset = start + secondaryOffset;
        secondaryPart = new DibImage();
        secondaryPart.readWithPalette(buffer, offset, secondarySize, start + secondaryDataOffset, secondaryFlags);
        // These are the frame's top-left, top-right and bottom-left corners; frame (10, 20, 100,
        // 50) gives (10, 20), (110, 20) and (10, 70).
        transformedPoints = (new Point2D[] {
            new java.awt.geom.Point2D.Float(frame.x, frame.y), new java.awt.geom.Point2D.Float(frame.x + frame.width, frame.y), new java.awt.geom.Point2D.Float(frame.x, frame.y + frame.height)
        });
        // AffineTransform allows the source and destination to be the same array, so the three
        // corners are replaced in place by their transformed positions.
        transform.transform(transformedPoints, 0, transformedPoints, 0, 3);
    }

    private static void checkPartRange(byte[] buffer, int start, int partOffset, int partSize, int dataOffset)
        throws IOException
    {
        // Sums are taken as long so large offsets cannot wrap. A data position equal to
        // buffer.length is accepted, and only the start of the data is checked, not its extent.
        long begin = (long) start + partOffset;
        long data = (long) start + dataOffset;
        if(partOffset < 0 || partSize < 0 || begin < 0 || begin + partSize > buffer.length
            || data < 0 || data > buffer.length)
            throw new IOException("Invalid image part offsets in record");
    }

    public PatternDescriptor()
    {
        // The three anchor slots are filled by writeBytes, and readBytes writes all three of them.
        anchorPoints = new Point[3];
    }

    public Rectangle bounds;
    public Point origin;
    public int kind;
    public AffineTransform transform;
    public Color color;
    public Rectangle frame;
    public Point anchorPoints[];
    /**
     * Null until writeBytes derives it from frame and transform.
     */
    public Point2D transformedPoints[];
    public DibImage primaryPart;
    public DibImage secondaryPart;
    public int flags;
}
