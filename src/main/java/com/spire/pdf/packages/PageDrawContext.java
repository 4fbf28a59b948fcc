package com.spire.pdf.packages;

import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageBase;

/**
 * The page being drawn onto a booklet page: the source page and its index, the booklet page and
 * its index.
 */
public class PageDrawContext {
    /**
     * All fields are final, so a callback cannot change where a page goes.
     */
    private final PdfPageBase sourcePage;
    private final int sourcePageIndex;
    private final PdfNewPage imposedPage;
    private final int imposedPageIndex;

    public PageDrawContext(PdfPageBase sourcePage, int sourcePageIndex, PdfNewPage imposedPage, int imposedPageIndex) {
        this.sourcePage = sourcePage;
        this.sourcePageIndex = sourcePageIndex;
        this.imposedPage = imposedPage;
        this.imposedPageIndex = imposedPageIndex;
    }

    public PdfPageBase getSourcePage() {
        return sourcePage;
    }

    public int getSourcePageIndex() {
        return sourcePageIndex;
    }

    public PdfNewPage getImposedPage() {
        return imposedPage;
    }

    public int getImposedPageIndex() {
        return imposedPageIndex;
    }
}
