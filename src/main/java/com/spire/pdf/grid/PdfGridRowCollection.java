package com.spire.pdf.grid;

import com.spire.ms.System.Collections.Generic.List;

/**
 * The rows of a grid, in order.
 */
public class PdfGridRowCollection extends List<PdfGridRow> {
    private final PdfGrid grid;

    public PdfGridRowCollection(PdfGrid grid) {
        this.grid = grid;
    }

    /** Adds a new empty row with a cell for each column of the grid, and returns it. */
    public PdfGridRow add() {
        PdfGridRow row = new PdfGridRow(grid);
        // Each row gets one cell per column existing now. Columns added later through add(int) add
        // their cells to this row.
        for (int i = 0; i < grid.getColumns().getCount(); i++) {
            row.getCells().add(new PdfGridCell(row));
        }
        // This calls the base list's one-argument add, not this method.
        add(row);
        return row;
    }

    public int getCount() {
        return size();
    }
}
