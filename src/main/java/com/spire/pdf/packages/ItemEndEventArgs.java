package com.spire.pdf.packages;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.lists.PdfListItem;

/**
 * The arguments of the event raised when a list item has been laid out: the item and its page.
 */
public class ItemEndEventArgs extends EventArgs {
    private final PdfListItem item;
    private final PdfPageBase page;

    /**
     * The item and the page are kept as passed. Neither is checked, so either may be null.
     */
    public ItemEndEventArgs(PdfListItem item, PdfPageBase page) {
        this.item = item;
        this.page = page;
    }

    public PdfListItem getItem() {
        return item;
    }

    public PdfPageBase getPage() {
        return page;
    }
}
