package com.spire.pdf.packages;

/**
 * Makes the drawing objects of the page renderer's model: paths (GraphicsPath2), paints
 * (PdfPaint) and matrices (AffineMatrix), the one kind of each there is, for whatever role they
 * are made for.
 */
public final class GraphicsFactory {
    private GraphicsFactory() {
    }

    /** An empty path. */
    public static GraphicsPath2 createPath(PaintMode mode) {
        // mode is not read, so every path starts empty whatever role it is made for.
        return new GraphicsPath2();
    }

    /** A paint covering the rectangle. */
    public static PdfPaint createRectangle(float x, float y, float width, float height, PaintMode mode) {
        return new PdfPaint(new FloatRect(x, y, width, height), mode);
    }

    /** The matrix [a b c d e f] of a PDF transformation (ISO 32000-1, 8.3.4). */
    public static PathGeometry2 createMatrixFromValues(float a, float b, float c, float d, float e, float f, PaintMode mode) {
        // mode is not read here. The six values go to the matrix in the order given, a through f,
        // and the result is typed as PathGeometry2.
        return new AffineMatrix(a, b, c, d, e, f);
    }
}
