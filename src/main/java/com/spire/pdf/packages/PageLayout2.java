/*
 * Draws through a GraphicsPathBuilder canvas, then builds the drawn entries into a PdfPage.
 */
package com.spire.pdf.packages;

import java.awt.Dimension;
import java.awt.Rectangle;

public final class PageLayout2 extends VectorGraphics
{
    public PageLayout2(Rectangle bounds, Dimension size, Dimension maxSize, GraphicsConverter converters)
    {
        super(new GraphicsPathBuilder(bounds, size, maxSize), converters);
    }

    public PdfPage build()
    {
        GraphicsPathBuilder pdfGraphics = (GraphicsPathBuilder)this.canvas;
        // The canvas field is cleared before building, so later drawing calls no longer reach this
        // builder.
        this.canvas = null;
        pdfGraphics.reorderEntries();
        return pdfGraphics.build();
    }
}
