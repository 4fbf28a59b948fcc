package com.spire.pdf.packages;

/**
 * Handles a table's request for the values of one row.
 */
public abstract class DataRequestEventHandler {
    /**
     * Subclasses do the handling, and the base class keeps no state.
     */
    public abstract void invoke(Object sender, RowValuesEventArgs e);
}
