/*
 * Keeps table rows in insertion order and rejects null on add; get passes an out-of-range index to
 * the list, which throws.
 */
package com.spire.pdf.tables;

import com.spire.pdf.packages.TableRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The rows of a table, in order.
 */
public class PdfRowCollection implements Iterable<TableRow>
{
    private final List<TableRow> rows = new ArrayList<TableRow>();

    public void add(TableRow row)
    {
        if (row == null)
            throw new NullPointerException("row");
        // Duplicates are allowed, so the same row may be added twice.
        rows.add(row);
    }

    public TableRow get(int index)
    {
        return rows.get(index);
    }

    public int getCount()
    {
        return rows.size();
    }

    public Iterator<TableRow> iterator()
    {
        return rows.iterator();
    }
}
