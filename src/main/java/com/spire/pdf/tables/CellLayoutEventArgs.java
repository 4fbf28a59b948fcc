package com.spire.pdf.tables;

import com.spire.pdf.graphics.PdfCanvas;

import java.awt.geom.Rectangle2D;

/**
 * The data of the layout of one cell of a table: where it is drawn, and with which value.
 */
public class CellLayoutEventArgs {
    private final PdfCanvas graphics;
    private final int rowIndex;
    private final int cellIndex;
    private final Rectangle2D bounds;
    /**
     * The value is kept as given, null included; nothing here checks it.
     */
    private final String value;

    /**
     * Holds the references it is given; bounds is not copied, so changing it afterwards changes
     * what getBounds returns.
     */
    public CellLayoutEventArgs(PdfCanvas graphics, int rowIndex, int cellIndex, Rectangle2D bounds, String value) {
        this.graphics = graphics;
        this.rowIndex = rowIndex;
        this.cellIndex = cellIndex;
        this.bounds = bounds;
        this.value = value;
    }

    public PdfCanvas getGraphics() {
        return graphics;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public int getCellIndex() {
        return cellIndex;
    }

    public Rectangle2D getBounds() {
        return bounds;
    }

    public String getValue() {
        return value;
    }
}
