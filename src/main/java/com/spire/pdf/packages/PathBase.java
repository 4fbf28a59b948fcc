package com.spire.pdf.packages;

import java.awt.Shape;

/**
 * A path kept as a shape: PdfPath2 keeps its figures in a SmoothPath and replaces it when a
 * stroke outline or a flattened copy takes its place.
 */
public abstract class PathBase {
    private Shape shape;

    protected PathBase(Shape shape) {
        this.shape = shape;
    }

    /** The shape the path is kept in. */
    public Shape getShape() {
        return shape;
    }

    /**
     * This replaces the shape the path is kept in; the old shape is not changed.
     */
    public void setShape(Shape value) {
        shape = value;
    }
}
