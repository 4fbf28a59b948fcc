/*
 * Stores one Point as a fixed 8-byte record. writeBytes loads point from buffer at pos, and
 * readBytes stores it back at pos.
 */
package com.spire.pdf.packages;

import java.awt.Point;
import java.io.IOException;

public abstract class PointRecord4 extends BinaryRecord2
{
    public Point point;

    @Override
    public void writeBytes(byte[] buffer, int pos , int count) throws EncodingException, IOException
    {
        this.point = BinaryCodec.readPointInt(buffer, pos);
    }

    @Override
    public int readBytes(byte[] buffer, int pos)
    {
        BinaryCodec.writePointInt(buffer, pos, this.point);
        // Returns the offset just past the record, e.g. pos 16 gives 24.
        return pos + 8;
    }

    @Override
    public int getCapacity()
    {
        return 8;
    }
}
