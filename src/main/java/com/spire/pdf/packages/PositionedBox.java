/*
 * A BoundingBox with two public integer reference coordinates, which the six-argument constructor
 * sets and toString appends after the base text.
 */
package com.spire.pdf.packages;

/**
* PositionedBox类表示带有附加位置数据（xref、yref）的矩形边界。
*/
public class PositionedBox extends BoundingBox
{
    public int xref;
    public int yref;

    public PositionedBox()
    {
    }

    public PositionedBox(int ulx, int uly, int w, int h, int xref, int yref)
    {
        super(ulx, uly, w, h);
        this.xref = xref;
        this.yref = yref;
    }

    @Override
    public String toString()
    {
        return super.toString() + RectangleLabels.label("") + this.xref + ElementNames.decodeString("") + this.yref;
    }
}
