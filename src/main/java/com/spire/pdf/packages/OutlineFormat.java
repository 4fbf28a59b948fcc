package com.spire.pdf.packages;

/**
 * The line properties of a drawing or chart shape (its outline, as read from the shape's line
 * element): the outline that makes the pen stroking the shape, under the name the shape
 * properties and the chart formatter hold it by.
 */
public interface OutlineFormat extends BrushRenderer {

    /** The fill of the line. */
    PdfElement2 getFill();

    /** Gives the line's fill the style color (the color a shape style's line reference names). */
    void applyColor(ColorStyle color);
}
