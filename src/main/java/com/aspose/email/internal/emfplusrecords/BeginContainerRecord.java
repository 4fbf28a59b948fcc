/*
 * Carries the data of a begin-container record on top of a header copied from a record read
 * earlier. The copy constructor takes over the type, flags, sizes and context, and the setters add
 * the two rectangles and the index.
 */
package com.aspose.email.internal.emfplusrecords;

import com.aspose.email.internal.geometry.RectangleF;

/**
 * A record that opens a graphics container: destination and source rectangles and the stack index.
 */
public class BeginContainerRecord extends EmfPlusRecord
{
    private RectangleF destinationRectangle;
    private RectangleF sourceRectangle;
    private int stackIndex;

    public BeginContainerRecord(EmfPlusRecord source)
    {
        super(source);
    }

    public RectangleF getDestinationRectangle()
    {
        return destinationRectangle;
    }

    public void setDestinationRectangle(RectangleF value)
    {
        destinationRectangle = value;
    }

    public RectangleF getSourceRectangle()
    {
        return sourceRectangle;
    }

    public void setSourceRectangle(RectangleF value)
    {
        sourceRectangle = value;
    }

    public int getStackIndex()
    {
        return stackIndex;
    }

    /**
     * Stored as given, with no range check; it stays 0 until set.
     */
    public void setStackIndex(int value)
    {
        stackIndex = value;
    }
}
