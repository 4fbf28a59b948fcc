/*
 * Immutable pair of the page and the rectangle a layout ended with, which the draw and layout
 * methods of layout widgets return.
 */
package com.spire.pdf.graphics;

import com.spire.pdf.PdfPageBase;

import java.awt.geom.Rectangle2D;

public class PdfLayoutResult {

	    private PdfPageBase page;
	    private Rectangle2D bounds;

	    /**
	     * Keeps both arguments as given, without copying or null checks.
	     */
	    public PdfLayoutResult(PdfPageBase pdfPage, Rectangle2D rectangle)
	    {
	        page = pdfPage;
	        bounds = rectangle;
	    }

	    public PdfPageBase getPage()
	    {

	        return page;
	    }

	    public Rectangle2D getBounds()
	    {

	        return bounds;
	    }
}
