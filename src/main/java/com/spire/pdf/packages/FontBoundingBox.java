package com.spire.pdf.packages;

/**
 * The bounding box of all the glyphs of a font (the 'head' table's xMin, yMin, xMax, yMax), in
 * 1/1000 em: left and right are the x bounds, top the lower y bound and bottom the upper one, so
 * that (left, top) is the box's origin in glyph space.
 */
public final class FontBoundingBox {

    public int left;
    public int top;
    public int right;
    public int bottom;

    public FontBoundingBox() {
    }

    public FontBoundingBox(int xMin, int yMin, int xMax, int yMax) {
        this.left = xMin;
        this.top = yMin;
        this.right = xMax;
        this.bottom = yMax;
    }
}
