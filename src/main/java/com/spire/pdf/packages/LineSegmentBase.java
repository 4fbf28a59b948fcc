package com.spire.pdf.packages;

/**
 * A band between two parallel lines drawn across a rectangle, as ClippedLine clips it to the
 * rectangle's width and height: the first line runs through (x3, y3), the band's far edge is
 * at (x, y), and (dx, dy) gives the lines' direction as the coefficients of
 * dy * X + dx * Y + c = 0. Drawing fills the band with the colour.
 */
public abstract class LineSegmentBase {
    protected float x3;
    protected float y3;
    protected float x;
    protected float y;
    protected float dx;
    protected float dy;
    protected ArgbColor color;

    /** Where the first line meets the rectangle's left and right (or top and bottom) sides. */
    protected FloatPoint[] endpoints = new FloatPoint[2];

    /** The band's outline. */
    protected GraphicsPath2 path;

    protected LineSegmentBase(float x3, float y3, float x, float y, float dx, float dy, ArgbColor color) {
        this.x3 = x3;
        this.y3 = y3;
        this.x = x;
        this.y = y;
        this.dx = dx;
        this.dy = dy;
        this.color = color;
    }

    /** Draws the band across a rectangle of the given size; extend adds it to the drawer's commands. */
    public abstract void draw(GraphicsPath drawer, float width, float height, boolean extend);

    /** The constant c of the line dy * X + dx * Y + c = 0 through (px, py). */
    protected static float computeIntercept(float px, float py, float dy, float dx) {
        // dy comes before dx here, as in the equation. For example, with dy = 1 and dx = 2 through
        // (3, 4), c = -(3 + 8) = -11, and 1*3 + 2*4 - 11 = 0.
        return -(dy * px + dx * py);
    }
}
