package com.spire.pdf.packages;

import com.spire.pdf.general.paper.font.rendering.hinting.HintCollection;

/**
 * A cubic Bezier segment of a glyph path: two control points and the end point (the start
 * is where the segment before it ends).
 */
public class CurveSegment3 implements HintedShape
{
    private double x1;
    private double y1;
    private double x2;
    private double y2;
    private double x3;
    private double y3;
    /**
     * Hints are not carried over by copy or deepClone.
     */
    private HintCollection hintCollection;

    public CurveSegment3(double x1, double y1, double x2, double y2, double x3, double y3)
    {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.x3 = x3;
        this.y3 = y3;
    }

    // Gets the rendering hints, or null if there are none.
    @Override
    public HintCollection getHints()
    {
        return this.hintCollection;
    }

    @Override
    public void setHints(HintCollection value)
    {
        this.hintCollection = value;
    }

    public double getX1()
    {
        return x1;
    }

    public void setX1(double value)
    {
        x1 = value;
    }

    public double getY1()
    {
        return y1;
    }

    public void setY1(double value)
    {
        y1 = value;
    }

    public double getX2()
    {
        return x2;
    }

    public void setX2(double value)
    {
        x2 = value;
    }

    public double getY2()
    {
        return y2;
    }

    public void setY2(double value)
    {
        y2 = value;
    }

    public double getX3()
    {
        return x3;
    }

    public void setX3(double value)
    {
        x3 = value;
    }

    public double getY3()
    {
        return y3;
    }

    public void setY3(double value)
    {
        y3 = value;
    }

    // Moves the three points by the given offset.
    @Override
    public void setOffset(double x, double y)
    {
        // Moving the points leaves the hint collection as it is.
        x1 += x;
        y1 += y;
        x2 += x;
        y2 += y;
        x3 += x;
        y3 += y;
    }

    // Transforms the three points by the given matrix (x' = a*x + c*y + e, y' = b*x + d*y + f).
    @Override
    public void setBrush(TransformMatrix matrix)
    {
        // All new values are computed before any field changes; each y uses the old x of its
        // point, so assigning in place would give a wrong y.
        double nx1 = matrix.matrixA * x1 + matrix.matrixC * y1 + matrix.matrixE;
        double ny1 = matrix.matrixB * x1 + matrix.matrixD * y1 + matrix.matrixF;
        double nx2 = matrix.matrixA * x2 + matrix.matrixC * y2 + matrix.matrixE;
        double ny2 = matrix.matrixB * x2 + matrix.matrixD * y2 + matrix.matrixF;
        double nx3 = matrix.matrixA * x3 + matrix.matrixC * y3 + matrix.matrixE;
        double ny3 = matrix.matrixB * x3 + matrix.matrixD * y3 + matrix.matrixF;
        x1 = nx1;
        y1 = ny1;
        x2 = nx2;
        y2 = ny2;
        x3 = nx3;
        y3 = ny3;
    }

    @Override
    public Object deepClone()
    {
        // This gives the same copy as copy(), without the hints.
        return copy();
    }

    @Override
    public HintedShape copy()
    {
        // The copy gets only the six coordinates; its hint collection starts null.
        return new CurveSegment3(x1, y1, x2, y2, x3, y3);
    }
}
