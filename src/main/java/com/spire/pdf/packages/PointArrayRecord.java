/*
 * Base for binary records made of a 16-byte integer rectangle, a 4-byte point count and 4 bytes
 * per point, in that order. getCapacity gives the size of that layout. writeBytes fills points and
 * bounds from a buffer, and readBytes writes them out at an offset. Subclasses set the concrete
 * record type.
 */
package com.spire.pdf.packages;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;

public abstract class PointArrayRecord
    extends BinaryRecord2
{
    public Point[] points;
    public Rectangle bounds;

    /**
     * initializes a new instance
     */
    public PointArrayRecord()
    {
    }

    public PointArrayRecord(Point[] points, Rectangle bounds)
    {
        this.points = points;
        this.bounds = bounds;
    }

    @Override
    public int getCapacity()
    {
        // Null points count as zero points. For example, 3 points need 3 × 4 + 20 = 32 bytes,
        // where 20 is the 16-byte rectangle plus the 4-byte count.
        int pointCount = (this.points != null) ? this.points.length : 0;
        int pointArraySize = pointCount * 4;

        return pointArraySize + 20;
    }

    /**
     * Reconstructs the record from a byte array
     */
    @Override
    public void writeBytes(byte[] buffer, int offset, int count)
        throws EncodingException, IOException
    {
        // Bounds
        this.bounds = BinaryCodec.readRectangleInt(buffer, offset);
        offset += 16;

        // Point count
        int pointCount = BinaryCodec.readInt(buffer, offset);
        offset += 4;

        // Rejects a stored count that needs more point bytes than count leaves after the 20-byte
        // header. For example, count 28 allows at most 2 points.
        if (pointCount * 4 > (count - 20))
        {
            throw new IOException(FormatMessages.message(""));
        }

        // Points
        this.points = new Point[pointCount];
        for (int i = 0; i < pointCount; i++)
        {
            points[i] = BinaryCodec.readPoint(buffer, offset);
            offset += 4;
        }
    }

    /**
     * Writes the record into a byte array and returns the offset after it
     */
    @Override
    public int readBytes(byte[] buffer, int offset)
    {
        // The caller must supply a buffer with at least getCapacity() bytes from offset on. The
        // returned offset lets the next record be written straight after this one.
        int pointCount = (this.points != null) ? this.points.length : 0;

        // Bounds
        BinaryCodec.writeRectangleInt(buffer, offset, bounds);
        offset += 16;

        // Point count
        BinaryCodec.writeInt(buffer, offset, pointCount);
        offset += 4;

        // Points
        for (int i = 0; i < pointCount; i++)
        {
            BinaryCodec.writePoint(buffer, offset, points[i]);
            offset += 4;
        }

        return offset;
    }
}
