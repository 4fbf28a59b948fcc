package com.spire.pdf.tables;

/**
 * Handles the start of the layout of a table's row.
 */
public abstract class BeginRowLayoutEventHandler {
    /**
     * Setting cancel or skip on e is how the handler changes the layout.
     */
    public abstract void invoke(Object sender, BeginRowLayoutEventArgs e);
}
