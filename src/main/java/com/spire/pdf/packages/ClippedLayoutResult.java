/*
 * Extends a page layout result with a second rectangle, the clip bounds, which the constructor
 * stores as given and getClipBounds returns unchanged.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfLayoutResult;

import java.awt.geom.Rectangle2D;

public class ClippedLayoutResult extends PdfLayoutResult {
    private Rectangle2D clipBounds;

    public Rectangle2D getClipBounds() {
        return clipBounds;
    }
    public ClippedLayoutResult(PdfPageBase page, Rectangle2D rect, Rectangle2D clip) {
        super(page, rect);
        this.clipBounds = clip;
    }
}
