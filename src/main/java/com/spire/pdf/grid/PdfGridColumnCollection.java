package com.spire.pdf.grid;

import java.util.ArrayList;

/**
 * The columns of a grid. A column whose width is not set (negative) shares the width the set
 * columns leave.
 */
public class PdfGridColumnCollection {
    private final PdfGrid grid;
    private final ArrayList<PdfGridColumn> columns = new ArrayList<PdfGridColumn>();

    public PdfGridColumnCollection(PdfGrid grid) {
        this.grid = grid;
    }

    public PdfGridColumn get(int index) {
        return columns.get(index);
    }

    public int getCount() {
        return columns.size();
    }

    public void add(PdfGridColumn column) {
        columns.add(column);
    }

    /** Adds the number of new columns, adding a cell for each to every row, and returns them. */
    public PdfGridColumn[] add(int count) {
        // A negative count throws NegativeArraySizeException before anything is added. A count of
        // 0 returns an empty array.
        PdfGridColumn[] added = new PdfGridColumn[count];
        for (int i = 0; i < count; i++) {
            added[i] = new PdfGridColumn(grid);
            columns.add(added[i]);
            // Only the rows of grid.getRows() get a cell per new column, which keeps their cell
            // count equal to the column count.
            for (int r = 0; r < grid.getRows().size(); r++) {
                PdfGridRow row = grid.getRows().get_Item(r);
                row.getCells().add(new PdfGridCell(row));
            }
        }
        return added;
    }

    public void clear() {
        columns.clear();
    }

    /** The sum of the set column widths. */
    public float getTotalWidth() {
        // Columns whose width is 0 or negative add nothing.
        float total = 0;
        for (PdfGridColumn column : columns) {
            if (column.getWidth() > 0) {
                total += column.getWidth();
            }
        }
        return total;
    }

    /**
     * The width of each column when the grid is the given width: a set width stays, the columns
     * without one share what is left equally.
     */
    public float[] distributeWidths(float totalWidth) {
        float[] widths = new float[columns.size()];
        float fixed = 0;
        int free = 0;
        for (int i = 0; i < widths.length; i++) {
            float w = columns.get(i).getWidth();
            if (w >= 0) {
                widths[i] = w;
                fixed += w;
            } else {
                free++;
            }
        }
        // For example, with total 300 and widths 100, -1, -1, fixed is 100 and each share is 100.
        // If the set widths exceed the total, the unset columns get 0. With no unset column
        // nothing is divided.
        float share = free > 0 ? Math.max(totalWidth - fixed, 0) / free : 0;
        for (int i = 0; i < widths.length; i++) {
            if (columns.get(i).getWidth() < 0) {
                widths[i] = share;
            }
        }
        return widths;
    }
}
