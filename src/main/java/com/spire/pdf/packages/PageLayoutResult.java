package com.spire.pdf.packages;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfLayoutResult;

/**
 * The arguments of the event raised when a widget's layout on a page is done: what was laid out on
 * the page. A handler may end the layout there (setComplete) or name the page it goes on on
 * (setNextPage).
 */
public class PageLayoutResult extends EventArgs {
    private final PdfLayoutResult result;
    /**
     * Both start unset, as false and null. Without a handler the layout is not ended and no next
     * page is named.
     */
    private boolean complete;
    private PdfPageBase nextPage;

    /**
     * The result is fixed here; only the handler's answers change.
     */
    public PageLayoutResult(PdfLayoutResult result) {
        this.result = result;
    }

    public PdfLayoutResult getResult() {
        return result;
    }

    /** True when a handler asked to end the layout after this page. */
    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean value) {
        complete = value;
    }

    /** The page the layout goes on on, when a handler named one; else null. */
    public PdfPageBase getNextPage() {
        return nextPage;
    }

    public void setNextPage(PdfPageBase value) {
        nextPage = value;
    }
}
