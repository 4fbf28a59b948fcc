package com.spire.pdf.packages;

/**
 * Handles the layout of one cell of a table.
 */
public abstract class SortingEventHandler {
    /**
     * Receives the sender and the cell's layout arguments; subclasses act on them.
     */
    public abstract void invoke(Object sender, TableCellLayoutArgs e);
}
