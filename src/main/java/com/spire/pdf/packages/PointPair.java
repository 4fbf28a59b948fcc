package com.spire.pdf.packages;

/**
 * A pair of curve points: the encoding (kG, kQ + M) of a point M, which the holder of the private
 * key turns back into M.
 */
public class PointPair
{
    private final CurvePointData x;
    private final CurvePointData y;

    public PointPair(CurvePointData x, CurvePointData y)
    {
        this.x = x;
        this.y = y;
    }

    public CurvePointData getX()
    {
        return x;
    }

    public CurvePointData getY()
    {
        return y;
    }

    @Override
    public boolean equals(Object other)
    {
        if (!(other instanceof PointPair))
        {
            return false;
        }
        PointPair pair = (PointPair)other;
        // Pairs are equal only when both points are equal. A null argument fails the instanceof
        // test and gives false.
        return pair.x.equals(x) && pair.y.equals(y);
    }

    @Override
    public int hashCode()
    {
        // Weighting y by 37 keeps a pair and its swapped form from usually sharing a hash. The
        // hash agrees with equals.
        return x.hashCode() + 37 * y.hashCode();
    }
}
