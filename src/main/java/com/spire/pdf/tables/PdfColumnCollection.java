/*
 * Keeps table columns in insertion order in a list, rejects null on add, and gives index access, a
 * count, iteration and the summed width.
 */
package com.spire.pdf.tables;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The columns of a table, in order.
 */
public class PdfColumnCollection implements Iterable<PdfColumn>
{
    private final List<PdfColumn> columns = new ArrayList<PdfColumn>();

    public void add(PdfColumn column)
    {
        if (column == null)
            throw new NullPointerException("column");
        columns.add(column);
    }

    public PdfColumn get(int index)
    {
        return columns.get(index);
    }

    public int getCount()
    {
        return columns.size();
    }

    /** Gets the sum of the columns' widths. */
    public float getWidth()
    {
        // Widths are added in column order, and an empty collection gives 0; for example, columns
        // of 50 and 70.5 give 120.5.
        float width = 0;
        for (PdfColumn column : columns)
            width += column.getWidth();
        return width;
    }

    public Iterator<PdfColumn> iterator()
    {
        return columns.iterator();
    }
}
