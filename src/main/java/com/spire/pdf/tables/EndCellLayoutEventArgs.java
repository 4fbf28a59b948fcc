package com.spire.pdf.tables;

import com.spire.pdf.graphics.PdfCanvas;

import java.awt.geom.Rectangle2D;

/**
 * The data of the end of the layout of one cell of a table.
 */
public class EndCellLayoutEventArgs extends CellLayoutEventArgs {
    /**
     * Adds no members; only the type marks the end of a cell's layout.
     */
    public EndCellLayoutEventArgs(PdfCanvas graphics, int rowIndex, int cellIndex, Rectangle2D bounds, String value) {
        super(graphics, rowIndex, cellIndex, bounds, value);
    }
}
