package com.spire.pdf.packages;

/**
 * A point of a TrueType glyph outline: its coordinates as read (relative to the point
 * before it until made absolute), the running pen position, whether it lies on the curve
 * (else it is a quadratic control point) and whether it ends its contour.
 */
public class GlyphPoint {

    public int x;
    public int y;
    public int penX;
    public int penY;
    public boolean onCurve;
    public boolean endOfContour;
    /** Set on the point a contour starts from, which the outline returns to when it closes. */
    public boolean needsRefresh;

    public GlyphPoint(int x, int y, int penX, int penY, boolean onCurve, boolean endOfContour) {
        this.x = x;
        this.y = y;
        this.penX = penX;
        this.penY = penY;
        this.onCurve = onCurve;
        this.endOfContour = endOfContour;
    }

    public GlyphPoint(int x, int y, boolean onCurve) {
        // A point made from absolute coordinates has its pen equal to its coordinates.
        this(x, y, x, y, onCurve, false);
    }

    /**
     * A copy of the point at the given index.
     */
    public GlyphPoint(GlyphPoint[] points, int index) {
        // needsRefresh is not copied; the copy starts with it false.
        this(points[index].x, points[index].y, points[index].penX, points[index].penY,
                points[index].onCurve, points[index].endOfContour);
    }

    public boolean isEndOfContour() {
        return endOfContour;
    }

    public boolean isEndPoint() {
        return endOfContour;
    }

    /**
     * The point's absolute x (the pen position).
     */
    public int getX() {
        // Use getX and getY for positions; getDx and getDy give the values as read, which may be
        // relative.
        return penX;
    }

    /**
     * The point's absolute y (the pen position).
     */
    public int getY() {
        return penY;
    }

    public int getDx() {
        return x;
    }

    public int getDy() {
        return y;
    }

    public boolean isOnCurve() {
        return onCurve;
    }

    public void setNeedsRefresh(boolean value) {
        this.needsRefresh = value;
    }
}
