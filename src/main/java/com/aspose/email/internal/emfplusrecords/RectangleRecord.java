package com.aspose.email.internal.emfplusrecords;

import com.aspose.email.internal.geometry.RectangleF;

/**
 * A record holding one rectangle, such as a clipping rectangle.
 */
public class RectangleRecord extends EmfPlusRecord
{
    /**
     * Float coordinates; null until set.
     */
    private RectangleF rectangle;

    public RectangleRecord(EmfPlusRecord source)
    {
        super(source);
    }

    public RectangleF getRectangle()
    {
        return rectangle;
    }

    public void setRectangle(RectangleF value)
    {
        rectangle = value;
    }
}
