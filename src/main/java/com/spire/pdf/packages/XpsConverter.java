package com.spire.pdf.packages;

import com.spire.pdf.PdfConformanceLevel;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfPageSettings;
import com.spire.pdf.PdfSection;
import com.spire.pdf.exporting.xps.schema.Canvas;
import com.spire.pdf.exporting.xps.schema.FixedPage;

/**
 * Converts an XPS document into a new PDF document: each fixed page of the XPS package becomes a
 * page of its size (XPS measures in 1/96 inch, PDF in points), on which {@link XpsPageRenderer}
 * draws the page's canvases, paths and glyphs.
 */
public class XpsConverter {
    /** Points per XPS unit (72 / 96). */
    private static final float POINTS_PER_UNIT = 0.75f;

    private final boolean highQualityImages;

    public XpsConverter(boolean highQualityImages) {
        this.highQualityImages = highQualityImages;
    }

    public PdfDocumentBase convert(SeekableStream xpsStream, PdfConformanceLevel conformance) {
        if (xpsStream == null) {
            // Checked before the package is opened, so there is nothing to dispose yet.
            throw new NullPointerException("xpsStream");
        }
        XpsDocument xps = new XpsDocument(xpsStream);
        try {
            xps.load();
            PdfNewDocument document = new PdfNewDocument(conformance);
            for (FixedPage fixedPage : xps.getPages()) {
                // XPS units to points, e.g. a width of 816 becomes 612.
                float width = (float) fixedPage.Width * POINTS_PER_UNIT;
                float height = (float) fixedPage.Height * POINTS_PER_UNIT;
                PdfSection section = document.getSections().add(new PdfPageSettings(new FloatDimension(width, height), 0f));
                PdfPageBase page = section.appendPage();
                // Scaling the canvas lets the renderer draw in XPS units on a page sized in
                // points.
                page.getCanvas().scaleTransform(POINTS_PER_UNIT, POINTS_PER_UNIT);
                // the page's own elements are drawn as the content of a root canvas
                Canvas root = new Canvas();
                root.Items = fixedPage.Items;
                new XpsPageRenderer(page, xps, fixedPage, highQualityImages).renderCanvas(root);
            }
            return document;
        } finally {
            // Runs on failure too; the package is closed before the document is returned.
            xps.dispose();
        }
    }
}
