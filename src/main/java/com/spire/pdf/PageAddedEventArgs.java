package com.spire.pdf;

/**
 * The data of the adding of a page: the page added.
 */
public class PageAddedEventArgs {
    private final PdfPageBase page;

    public PageAddedEventArgs(PdfPageBase page) {
        // The page is stored as given; null is not rejected.
        this.page = page;
    }

    public PdfPageBase getPage() {
        return page;
    }
}
