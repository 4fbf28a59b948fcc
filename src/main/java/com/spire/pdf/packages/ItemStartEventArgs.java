package com.spire.pdf.packages;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.lists.PdfListItem;

/**
 * The arguments of the event raised when a list item starts being laid out: the item and its page.
 */
public class ItemStartEventArgs extends EventArgs {
    private final PdfListItem item;
    private final PdfPageBase page;

    /**
     * The item and the page are kept as passed. Neither is checked, so either may be null.
     */
    public ItemStartEventArgs(PdfListItem item, PdfPageBase page) {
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
