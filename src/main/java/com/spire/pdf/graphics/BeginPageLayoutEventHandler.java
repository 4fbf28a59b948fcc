package com.spire.pdf.graphics;

/**
 * Handles the start of an element's layout on a page.
 */
public abstract class BeginPageLayoutEventHandler {
    /**
     * Handlers change e in place; nothing is returned.
     */
    public abstract void invoke(Object sender, BeginPageLayoutEventArgs e);
}
