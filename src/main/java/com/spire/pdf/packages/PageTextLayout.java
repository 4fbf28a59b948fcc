/*
 * Graphics that record onto a RecordingCanvas set up with the given bounds, encoding and dpi.
 * build detaches the canvas, reorders its entries and returns the resulting Metafile.
 */
package com.spire.pdf.packages;

import java.awt.Rectangle;
import java.nio.charset.Charset;

public final class PageTextLayout extends VectorGraphics
{
    public PageTextLayout(Rectangle bounds,short dpi,Charset encoding,GraphicsConverter converters)
    {
        super(new RecordingCanvas(bounds, encoding,dpi), converters);
    }

    public Metafile build()
    {
        RecordingCanvas pdfGraphics = (RecordingCanvas)this.canvas;
        // The canvas is cleared before building, so build works only once: a second call finds a
        // null canvas and throws NullPointerException at the reorder call.
        this.canvas = null;
        pdfGraphics.reorderEntries();
        return pdfGraphics.buildContent();
    }
}
