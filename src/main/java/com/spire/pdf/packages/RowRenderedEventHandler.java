package com.spire.pdf.packages;

/**
 * A handler of a table's row-rendered event: called with the table after each of its rows is drawn.
 */
public abstract class RowRenderedEventHandler {
    /**
     * Called after each row is drawn, with the table as sender.
     */
    public abstract void onEvent(Object sender, EventArgs e);
}
