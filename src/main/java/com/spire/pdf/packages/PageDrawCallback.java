package com.spire.pdf.packages;

/**
 * Called before and after each source page is drawn onto a page of a booklet: with the document
 * and where the page goes.
 */
public interface PageDrawCallback {
    /**
     * The sender is the document, and args says which page goes where.
     */
    void invoke(Object sender, PageDrawContext args);
}
