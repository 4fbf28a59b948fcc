package com.spire.pdf.packages;

/**
 * Handles a change of a data table.
 */
public abstract class TableEventHandler {
    /**
     * sender is the object that raised the change; e names the table.
     */
    public abstract void handle(Object sender, TableEventArgs e);
}
