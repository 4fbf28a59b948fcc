package com.spire.pdf.packages;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfLayoutResult;

import java.awt.geom.Rectangle2D;

/**
 * The result of laying a grid out: the page it ended on and the bounds it took there.
 */
public class PageLayoutResult2 extends PdfLayoutResult {
    /**
     * Adds nothing to PdfLayoutResult; the page and bounds are kept by the base.
     */
    public PageLayoutResult2(PdfPageBase page, Rectangle2D bounds) {
        super(page, bounds);
    }
}
