package com.spire.pdf.packages;

/**
 * Draws a box region's outline (BoxRegion.apply): the rectangle's edges with the pen.
 */
public final class MessageHelper {
    private MessageHelper() {
    }

    public static void paint(PdfGraphics graphics, StrokeStyle2 pen, FloatRect rect) {
        // Only the pen is passed, so the rectangle is outlined, not filled.
        graphics.drawRectangleF(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }
}
