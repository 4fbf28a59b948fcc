/*
 * Cell layout event arguments with an added boolean flag that starts false. One constructor
 * accepts a Rectangle2D directly; the other converts a FloatRect with FloatRect.toRectangle2D
 * before passing it to the base class.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.tables.CellLayoutEventArgs;

import java.awt.geom.Rectangle2D;

public class TableCellLayoutArgs extends CellLayoutEventArgs {
    public boolean isFlagged() {
        return flagged;
    }

    private boolean flagged;

    public TableCellLayoutArgs(PdfCanvas graphics, int rowIndex, int cellInder, Rectangle2D bounds, String value) {
        super(graphics, rowIndex, cellInder, bounds, value);
        this.flagged = false;
    }

    public void setFlagged(boolean value) {
        this.flagged = value;
    }

    public TableCellLayoutArgs(PdfCanvas graphics, int rowIndex, int cellInder, FloatRect bounds, String value) {
        super(graphics, rowIndex, cellInder, FloatRect.toRectangle2D(bounds), value);
        this.flagged = false;
    }
}
