/*
 * Codec for a point stored as two signed 16-bit values, y first and then x, four bytes in all.
 */
package com.spire.pdf.packages;

import java.awt.Point;
import java.io.IOException;

public abstract class PointRecord2 extends AbstractDecoder
{

    public PointRecord2(int length, int width)
    {
        point = new Point(length, width);
    }

    /**
     * Leaves point null until writeBytes parses one.
     */
    public PointRecord2()
    {
    }

    @Override
    public int getCapacity()
    {
        return 4;
    }

    @Override
    public int readBytes(byte buffer[], int startIndex)
    {
        // This serializes point into buffer: y goes at startIndex and x two bytes later, each cut
        // to 16 bits (an x of 70000 becomes 4464). It returns startIndex plus 4.
        byte target11[] = buffer;
        int ai22 = startIndex;
        startIndex += 2;
        BinaryCodec.writeShort(target11, ai22, (short)point.y);
        byte target10[] = buffer;
        int ai21 = startIndex;
        startIndex += 2;
        BinaryCodec.writeShort(target10, ai21, (short)point.x);
        return startIndex;
    }

    @Override
    public void writeBytes(byte buffer[], int index, int count)
        throws ParseException4, IOException
    {
        // Parses the same layout back, with y at index and x at index + 2, and replaces point.
        int x = BinaryCodec.readShort(buffer, index + 2);
        int y = BinaryCodec.readShort(buffer, index);
        point = new Point(x, y);
    }

    public Point point;
}
