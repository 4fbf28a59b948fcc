package com.aspose.email.internal.emfplusrecords;

import com.aspose.email.internal.geometry.Rectangle;

/**
 * A record holding the clipping rectangles of a terminal server. The record flags hold the count
 * (low 15 bits) and whether the rectangles are compressed (bit 0x8000).
 */
public class ClipRectanglesRecord extends EmfPlusRecord
{
    private Rectangle[] rectangles;

    public ClipRectanglesRecord(EmfPlusRecord source)
    {
        super(source);
    }

    public Rectangle[] getRectangles()
    {
        return rectangles;
    }

    public void setRectangles(Rectangle[] value)
    {
        rectangles = value;
    }

    /**
     * The number of rectangles, from the low 15 bits of the record flags.
     */
    public int getCount()
    {
        // Flags 0x8003 give a count of 3, with the compressed bit set.
        return getFlags() & 0x7FFF;
    }

    /**
     * True when the rectangles are stored with one byte a value.
     */
    @Override
    public boolean isCompressed()
    {
        // For this record bit 0x8000 marks compression, not bit 0x4000 as in other records.
        return (getFlags() & 0x8000) != 0;
    }
}
