package com.spire.pdf.tables;

/**
 * Handles the end of the layout of a table's cell.
 */
public abstract class EndCellLayoutEventHandler {
    /**
     * Receives the cell's canvas, indexes, bounds and value once it is laid out.
     */
    public abstract void invoke(Object sender, EndCellLayoutEventArgs e);
}
