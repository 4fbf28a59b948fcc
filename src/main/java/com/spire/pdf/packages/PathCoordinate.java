package com.spire.pdf.packages;

/**
 * One coordinate of a shape path point: its value in path units and the kind of value it was
 * written as, which a drawing context checks before it scales the value to the shape.
 */
public class PathCoordinate {
    private final double value;
    private final String kind;

    public PathCoordinate(double value, String kind) {
        this.value = value;
        this.kind = kind;
    }

    public String getKind() {
        return kind;
    }

    public double getValue() {
        return value;
    }

    /** The value in path units, as the page it is drawn on takes it. */
    public double scaleWith(RenderOptions pageContext) {
        // The value is returned unchanged; the page context is not used.
        return value;
    }
}
