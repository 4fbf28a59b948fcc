/*
 * Single-method callback that writes a PathFigure shape into a DrawingContext.
 */
package com.spire.pdf.packages;

public interface SectionWriter {
    void writeTo(DrawingContext context, PathFigure shape);
}
