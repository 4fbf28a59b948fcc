package com.spire.pdf;

/**
 * Handles the adding of a page to a document's pages.
 */
public abstract class PageAddedEventHandler {
    /**
     * e holds the page that was added.
     */
    public abstract void invoke(Object sender, PageAddedEventArgs e);
}
