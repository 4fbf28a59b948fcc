package com.spire.pdf.packages;

/**
 * A point of a shape path as the path gives it, before a drawing context converts it to a point
 * on the page (DrawingContext.convertPoint).
 */
public class SourcePoint {
    /**
     * Kept exactly as given; nothing converts the point until a drawing context does.
     */
    private final PathCoordinate x;
    private final PathCoordinate y;

    public SourcePoint(PathCoordinate x, PathCoordinate y) {
        this.x = x;
        this.y = y;
    }

    public PathCoordinate getX() {
        return x;
    }

    public PathCoordinate getY() {
        return y;
    }
}
