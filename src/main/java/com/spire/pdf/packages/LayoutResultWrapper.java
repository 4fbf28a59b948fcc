package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfLayoutResult;

/**
 * The arguments of the event raised when the grid layouter has finished a page: what was laid out on
 * it. A handler may stop the grid from going on onto a new page.
 */
public class LayoutResultWrapper extends EventArgs {
    private final PdfLayoutResult result;
    /**
     * Starts false, so the grid goes on to a new page unless a handler sets it.
     */
    private boolean cancel;

    public LayoutResultWrapper(PdfLayoutResult result) {
        this.result = result;
    }

    public PdfLayoutResult getResult() {
        return result;
    }

    public boolean isCancel() {
        return cancel;
    }

    /**
     * When several handlers set this, the last one decides.
     */
    public void setCancel(boolean value) {
        cancel = value;
    }
}
