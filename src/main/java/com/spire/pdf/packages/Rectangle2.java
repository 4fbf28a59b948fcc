/*
 * Mutable integer rectangle given by its four edge coordinates.
 */
package com.spire.pdf.packages;

public final class Rectangle2
{
    /**
     * Left Coordinate.
     */
    public int left;

    /**
     * Top Coordinate.
     */
    public int top;

    /**
     * Right Coordinate.
     */
    public int right;

    /**
     * Bottom Coordinate.
     */
    public int bottom;

    public Rectangle2()
    {

    }

    /**
     * Stores the edges as given, with no check that left ≤ right or top ≤ bottom; the no-argument
     * constructor leaves all four at zero.
     */
    public Rectangle2(int left_, int top_, int right_, int bottom_)
    {
        this.left = left_;
        this.top = top_;
        this.right = right_;
        this.bottom = bottom_;
    }


}
