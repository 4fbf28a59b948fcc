package com.spire.pdf.packages;

/**
 * Handles a table's request for its number of rows.
 */
public abstract class RowCountEventHandler {
    /**
     * Sets the row count on e for the sender that asks.
     */
    public abstract void invoke(Object sender, RowCountEventArgs e);
}
