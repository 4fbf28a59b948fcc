package com.spire.pdf.packages;

/**
 * A fill of a shape (a solid colour, a gradient or an image tile, as ShadingPaint makes it): the
 * brush it paints with, its colour, and the drawing of a path at a resolution.
 */
public interface PaintSource {
    /** The brush the fill paints with. */
    Object getPaint();

    /** Draws the path with this fill at the given resolution. */
    void draw(GraphicsPath2 path, float dpiX, float dpiY);

    /**
     * Releases what the fill holds; the fill is not drawn with after this.
     */
    void dispose();

    /** The colour of the fill. */
    Color2 getColor();
}
