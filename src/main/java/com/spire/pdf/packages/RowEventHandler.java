package com.spire.pdf.packages;

/**
 * Handles a change of a data table's row.
 */
public abstract class RowEventHandler {
    /**
     * Called with the sender of the change and the changed row.
     */
    public abstract void handle(Object sender, RowEventArgs e);
}
