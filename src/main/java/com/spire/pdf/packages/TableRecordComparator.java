package com.spire.pdf.packages;

import java.util.Comparator;

/**
 * Orders table directory entries by tag, in ascending byte order as the specification asks.
 */
public class TableRecordComparator implements Comparator<TableRecord> {

    @Override
    public int compare(TableRecord first, TableRecord second) {
        // The tags are read as ISO-8859-1, so char order is byte order. A null tag throws.
        return first.tag.compareTo(second.tag);
    }
}
