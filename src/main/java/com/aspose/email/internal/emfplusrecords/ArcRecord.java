/*
 * Carries the data of an arc record on top of a header copied from a record read earlier. The
 * constructor takes over the header and the shared context, and the setters fill in the arc fields
 * afterwards.
 */
package com.aspose.email.internal.emfplusrecords;

import com.aspose.email.internal.geometry.RectangleF;

/**
 * A record holding an arc: start and sweep angles in degrees, and the bounding rectangle.
 */
public class ArcRecord extends EmfPlusRecord
{
    private float startAngle;
    private float sweepAngle;
    private RectangleF rectangle;

    /**
     * The angles start at 0 and the rectangle starts as null until they are set.
     */
    public ArcRecord(EmfPlusRecord source)
    {
        super(source);
    }

    public float getStartAngle()
    {
        return startAngle;
    }

    public void setStartAngle(float value)
    {
        startAngle = value;
    }

    public float getSweepAngle()
    {
        return sweepAngle;
    }

    public void setSweepAngle(float value)
    {
        sweepAngle = value;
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
