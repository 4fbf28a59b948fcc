package com.spire.pdf.packages;

import com.spire.pdf.PdfPageBase;

import java.awt.geom.Rectangle2D;

/**
 * The arguments of the event raised before the grid layouter lays out rows on a page: the bounds the
 * rows go in, the page and the index of the first row. A handler may change the bounds or the row
 * index, or stop the layout.
 */
public class RowLayoutEventArgs extends EventArgs {
    private FloatRect bounds;
    private final PdfPageBase page;
    private int rowIndex;
    private boolean cancel;

    public RowLayoutEventArgs(Rectangle2D bounds, PdfPageBase page, int rowIndex) {
        // From here on the bounds are held as a FloatRect, and getBounds returns that object
        // rather than the given rectangle.
        this.bounds = FloatRect.fromRectangle2D(bounds);
        this.page = page;
        this.rowIndex = rowIndex;
    }

    public FloatRect getBounds() {
        return bounds;
    }

    public void setBounds(FloatRect value) {
        bounds = value;
    }

    public PdfPageBase getPage() {
        return page;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    /**
     * A handler may move the first row to lay out.
     */
    public void setRowIndex(int value) {
        rowIndex = value;
    }

    public boolean isCancel() {
        return cancel;
    }

    /**
     * Setting true stops the layout of rows on this page.
     */
    public void setCancel(boolean value) {
        cancel = value;
    }
}
