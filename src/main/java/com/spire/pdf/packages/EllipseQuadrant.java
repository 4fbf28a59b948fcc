package com.spire.pdf.packages;

/**
 * A quarter of the ellipse an SVG arc lies on, as SvgRenderer works out which quarters the arc
 * draws: the quarter's bounds, its Bezier control points, and whether the arc starts or ends
 * inside it and whether it is drawn.
 */
public class EllipseQuadrant extends SvgRect {
    /**
     * Bezier control points of this quarter; the constructor leaves them, and the flags below, at
     * their defaults.
     */
    public float[] curvePoints;
    public boolean startInside;
    public boolean endInside;
    public boolean visible;

    public EllipseQuadrant(float minX, float minY, float width, float height) {
        super(minX, minY, width, height);
    }
}
