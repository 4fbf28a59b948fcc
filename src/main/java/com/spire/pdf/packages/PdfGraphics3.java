package com.spire.pdf.packages;

/**
 * A path built up by the page renderer and the clip paths of its graphics states: a current
 * point, figures of lines and curves, and the fill rule it is filled with. GraphicsPath2 holds
 * it as a PdfPath2.
 */
public interface PdfGraphics3 extends Drawable {
    /** Whether the figures added so far all end closed. */
    boolean isLastSegmentClosed();

    /**
     * Starts a new figure at (x, y); the lines and curves that follow continue from the current
     * point.
     */
    void moveTo(float x, float y);

    float getCurrentX();

    float getCurrentY();

    /** The path the figures are kept in. */
    Object getPathData();

    /**
     * copy is typed as PdfGraphics3, so a graphics state can hold a clip path without knowing the
     * implementation.
     */
    PdfGraphics3 copy();

    void transform(PathGeometry2 matrix);

    /** A paint filling the path's bounds. */
    PdfPaint toPaint();

    boolean isEmpty();

    /** Appends the figures of another path. */
    void addPath(PdfGraphics3 subpath);

    void lineTo(float x, float y);

    void appendRect(float x, float y, float width, float height);

    void addQuadTo(float x1, float y1, float x3, float y3);

    void quadTo(float x2, float y2, float x3, float y3);

    void curveTo(float x1, float y1, float x2, float y2, float x3, float y3);

    /** Closes the current figure. */
    void close();

    ClosingState getClosingState();

    void setClosingState(ClosingState value);

    /**
     * A hit test against the path as filled, so the fill rule decides points inside overlapping
     * figures.
     */
    boolean contains(float x, float y);
}
