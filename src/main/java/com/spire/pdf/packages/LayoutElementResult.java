package com.spire.pdf.packages;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfLayoutResult;
import com.spire.pdf.lists.PdfListBase;

/**
 * The arguments of the event raised when a list has been laid out on a page: the page and bounds it
 * took, and the list. A handler may stop the layout (setHandled) or name the page it goes on on (setPage).
 */
public class LayoutElementResult extends EventArgs {
    /**
     * The result and the list are fixed when the event is made. Handlers change only handled and
     * page.
     */
    private final PdfLayoutResult result;
    private final PdfListBase list;
    private boolean handled;
    /**
     * Stays null unless a handler sets it.
     */
    private PdfPageBase page;

    public LayoutElementResult(PdfLayoutResult result, PdfListBase list) {
        this.result = result;
        this.list = list;
    }

    public PdfLayoutResult getResult() {
        return result;
    }

    public PdfListBase getList() {
        return list;
    }

    /** True when a handler asked to stop laying out the list. */
    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean value) {
        handled = value;
    }

    /** The page the list goes on on, when a handler named one; else null. */
    public PdfPageBase getPage() {
        return page;
    }

    public void setPage(PdfPageBase value) {
        page = value;
    }
}
