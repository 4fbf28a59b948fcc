package com.spire.pdf.grid;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The header rows of a grid, repeated at the top of each page the grid runs onto.
 */
public class PdfGridHeaderCollection implements Iterable<PdfGridRow> {
    private final PdfGrid grid;
    private final ArrayList<PdfGridRow> rows = new ArrayList<PdfGridRow>();

    public PdfGridHeaderCollection(PdfGrid grid) {
        this.grid = grid;
    }

    public PdfGridRow get(int index) {
        return rows.get(index);
    }

    public int getCount() {
        return rows.size();
    }

    public void add(PdfGridRow row) {
        rows.add(row);
    }

    /** Adds the number of new header rows, each with a cell for each column, and returns them. */
    public PdfGridRow[] add(int count) {
        PdfGridRow[] added = new PdfGridRow[count];
        for (int i = 0; i < count; i++) {
            PdfGridRow row = new PdfGridRow(grid);
            // Cells are made for the columns existing now. A later
            // PdfGridColumnCollection.add(int) adds cells only to grid.getRows(), not to these
            // header rows.
            for (int j = 0; j < grid.getColumns().getCount(); j++) {
                row.getCells().add(new PdfGridCell(row));
            }
            rows.add(row);
            added[i] = row;
        }
        return added;
    }

    public void clear() {
        rows.clear();
    }

    public Iterator<PdfGridRow> iterator() {
        return rows.iterator();
    }
}
