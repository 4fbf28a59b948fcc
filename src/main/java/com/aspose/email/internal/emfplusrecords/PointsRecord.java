package com.aspose.email.internal.emfplusrecords;

import com.aspose.email.system.Array;

/**
 * A record holding a list of points (line or Bezier points), float, 16-bit or relative.
 */
public class PointsRecord extends EmfPlusRecord
{
    /**
     * The number of points the record declares; it is kept apart from points, which stays null
     * until set.
     */
    private int count;
    // PointF or Point elements, as the record flags say
    private Array points;

    public PointsRecord(EmfPlusRecord source)
    {
        super(source);
    }

    public int getCount()
    {
        return count;
    }

    public void setCount(int value)
    {
        count = value;
    }

    public Array getPoints()
    {
        return points;
    }

    /**
     * The element type must match the record flags: float points or 16-bit points.
     */
    public void setPoints(Array value)
    {
        points = value;
    }
}
