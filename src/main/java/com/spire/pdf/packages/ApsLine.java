package com.spire.pdf.packages;

/**
 * A poly-line node of the drawing tree: straight lines through its points in turn, closed back to
 * the first point or not, stroked with its pen (SvgWriter writes it as a one-figure path).
 */
public class ApsLine extends ContentNode {
    /**
     * Public mutable fields; with closed set, a line also runs from the last point back to the
     * first.
     */
    public FloatPoint[] points;
    public boolean closed;
    public ObjectDrawContext pen;

    public ApsLine(FloatPoint[] points, boolean closed, ObjectDrawContext pen) {
        this.points = points;
        this.closed = closed;
        this.pen = pen;
    }
}
