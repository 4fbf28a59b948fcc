package com.spire.pdf.packages;

/**
 * The base of a table's rows; a row type says how many columns it has, which row it is and holds
 * its values.
 */
public abstract class RowBase {
    /**
     * The number of values the row holds, one per column.
     */
    public abstract int getColumnCount();

    public abstract int getRowIndex();
}
