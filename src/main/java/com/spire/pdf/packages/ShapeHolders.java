package com.spire.pdf.packages;

import java.awt.Rectangle;
import java.awt.Shape;

/**
 * Shapes the path code shares.
 */
public final class ShapeHolders {
    private ShapeHolders() {
    }

    /**
     * The shape that bounds every path: the square GDI+ takes for an infinite region (as
     * PathResult.makeInfinite does). PdfPath2.getStrokedBounds measures a path that lies inside it
     * and gives its bounds for any other.
     */
    public static final Shape EMPTY_SHAPE_HOLDER = new Rectangle(-4194304, -4194304, 8388608, 8388608);
}
