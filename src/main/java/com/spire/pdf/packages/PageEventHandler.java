package com.spire.pdf.packages;

/**
 * Handles an event raised for a page.
 */
public abstract class PageEventHandler {
    /**
     * The page is passed as sender, since e carries nothing more.
     */
    public abstract void handle(Object sender, PageEventArgs e);
}
