/*
 * Converts a record between a byte array and the fields sequence, points and bytes, which are not
 * declared here: a rectangle, an array of points and a parallel array holding one byte per point.
 * The layout is 16 bytes of rectangle, a 4-byte count n, n points of 4 bytes each, then n single
 * bytes, so a record takes 20 + 5n bytes, as getCapacity reports. Despite their names, writeBytes
 * parses this layout from data and readBytes writes it into data, returning the offset just past
 * the last byte.
 */
package com.spire.pdf.packages;

import java.awt.Point;
import java.io.IOException;

public final class ByteArrayChunk extends FlaggedPath
{
      @Override
      public void writeBytes(byte[] data, int offset, int total) throws ParseException4, IOException
    {
        int pos = offset;
        sequence = BinaryCodec.readRectangleInt(data, pos);
        pos += 16;
        int size = BinaryCodec.readInt(data, pos);
        pos += 4;
        // Each point costs 5 bytes in all (4 for the point and 1 in the byte list), so the count
        // is capped by the bytes left. For example, data.length 120 and offset 0 leave 100 bytes,
        // which allows at most 20 points.
        if (size < 0 || size > (data.length - pos) / 5)
        {
            throw new IOException("Point count exceeds record data.");
        }
        bytes = new byte[size];
        points = new Point[size];
        int i = 0;
        for (i = 0; i < size; i++)
        {
            points[i] = BinaryCodec.readPoint(data, pos);
            pos += 4;
        }

        for (i = 0; i < size; i++)
        {
            bytes[i] = data[pos++];
        }
    }

      @Override
      public int readBytes(byte[] data, int offset)
    {
        int pos = offset;

        BinaryCodec.writeRectangleInt(data, pos, sequence);
        pos += 16;

        // A null points array is written as count 0, and the bytes array is then not read.
        int size = (points != null) ? points.length : 0;
        BinaryCodec.writeInt(data, pos, size);
        pos += 4;

        int i = 0;
        for (i = 0; i < size; i++)
        {
            BinaryCodec.writePoint(data, pos, points[i]);
            pos += 4;
        }

        for (i = 0; i < size; i++)
        {
            data[pos++] = bytes[i];
        }

        return pos;
    }

      @Override
      public int getKind()
    {
        return 92;
    }

      @Override
      public int getCapacity()
    {
        int size = 20;

        if (points != null)
        {
            size += (points.length * 5);
        }
        return size;
    }
}
