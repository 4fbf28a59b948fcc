package com.spire.pdf.packages;

import com.spire.pdf.general.paper.font.rendering.hinting.HintCollection;

/**
 * Represents a single point in a path.
 */
public class PathPoint implements HintedShape
{
    //#region Fields
    private double pointX;
    private double pointY;
    private HintCollection hintCollection;
    //#endregion

    //#region Properties
    // Gets the rendering hints, or null if there are none.
    @Override
    public HintCollection getHints()
    {
        return this.hintCollection;
    }

    // Sets the rendering hints; null means none.
    @Override
    public void setHints(HintCollection value)
    {
        this.hintCollection = value;
    }


    // X coordinate of the point.
    public double getPointX()
    {
        return this.pointX;
    }
    public void setPointX(double value)
    {
        this.pointX = value;
    }

    // Y coordinate of the point.
    public double getPointY()
    {
        return this.pointY;
    }
    public void setPointY(double value)
    {
        this.pointY = value;
    }
    //#endregion

    // Moves the point by the given offset.
    @Override
    public void setOffset(double x, double y)
    {
        this.pointX += x;
        this.pointY += y;
    }

    // Transforms the point by the given matrix.
    @Override
    public void setBrush(TransformMatrix matrix)
    {
        double[] newX = new double[] { this.pointX };
        double[] newY = new double[] { this.pointY };

        matrix.transform(this.pointX, this.pointY, newX, newY);

        this.pointX = newX[0];
        this.pointY = newY[0];

    }


    @Override
    public Object deepClone()
    {
        return new PathPoint(this.pointX, this.pointY);
    }

    @Override
    public HintedShape copy()
    {
        return new PathPoint(this.pointX, this.pointY);
    }

    // Copies the coordinates into the target point, as deepClone copies them into a new one.
    public void CloneTo(PathPoint target)
    {
        target.pointX = this.pointX;
        target.pointY = this.pointY;
    }

    public PathPoint(double pointX, double pointY)
    {
        this.pointX = pointX;
        this.pointY = pointY;
    }
}
