package com.spire.pdf.grid;

import java.util.ArrayList;

/**
 * The cells of a grid row, in column order.
 */
public class PdfGridCellCollection extends ArrayList<PdfGridCell> {
    private static final long serialVersionUID = 1L;

    /**
     * Gets the number of cells.
     *
     * @return The cell count.
     */
    public int getCount() {
        // This is the same value as size(), and 0 for a row without cells.
        return size();
    }
}
