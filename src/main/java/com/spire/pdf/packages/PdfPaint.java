package com.spire.pdf.packages;

/**
 * A paint of the page renderer's model: the rectangle it covers and the role it is made for
 * (GraphicsFactory.createRectangle; a path gives one filling its bounds).
 */
public class PdfPaint {
    /**
     * Both are stored as given, null included, and cannot change afterwards.
     */
    private final FloatRect bounds;
    private final PaintMode mode;

    public PdfPaint(FloatRect bounds, PaintMode mode) {
        this.bounds = bounds;
        this.mode = mode;
    }

    public FloatRect getBounds() {
        return bounds;
    }

    public PaintMode getMode() {
        return mode;
    }
}
