package com.spire.pdf.packages;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

/**
 * The graphics PdfDocument prints a page through: draws on the printer's Graphics2D, within the
 * imageable width and height, from the transform the printer handed the page in (72 units an inch).
 */
public class Graphics2DOutput extends GraphicsDelegate {
    public Graphics2DOutput(Graphics2D graphics, float width, float height, AffineTransform transform) {
        // The imageable size is rounded up to whole units, so a width of 612.5 becomes 613.
        super(graphics, (int) Math.ceil(width), (int) Math.ceil(height), 72.0F, transform);
    }
}
