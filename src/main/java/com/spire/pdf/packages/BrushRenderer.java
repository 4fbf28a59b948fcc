package com.spire.pdf.packages;

/**
 * The outline (line) of a drawing or chart shape: it makes the pen that strokes the shape in a
 * rendering context, and copies itself.
 */
public interface BrushRenderer {

    /** The pen that strokes the shape in the context; null where the shape has no line. */
    ObjectDrawContext createPen(RenderingContext context);

    BrushRenderer copy();
}
