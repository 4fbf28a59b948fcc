package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * A face of a 3-D shape model (Face is one): the points of its outline, in order, under the
 * face's own transform. A ShapeVisitor visits each point.
 */
public class ShapeSurface {
    private final List<FloatPoint> points = new ArrayList<>();
    private AffineMatrix2 transform;

    /** The outline's points, in order. */
    public List<FloatPoint> getPoints() {
        return this.points;
    }

    public AffineMatrix2 getTransform() {
        return this.transform;
    }

    public void setTransform(AffineMatrix2 value) {
        this.transform = value;
    }

    /**
     * Visits the points in list order only; the transform is not applied here, and no shape or
     * face callbacks are made.
     */
    public void accept(ShapeVisitor visitor) {
        for (FloatPoint point : this.points) {
            visitor.visitPoint(point);
        }
    }
}
