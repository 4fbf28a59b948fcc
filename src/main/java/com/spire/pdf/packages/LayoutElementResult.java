package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfLayoutResult;
import com.spire.pdf.lists.PdfListBase;

/**
 * The arguments of the event raised when a list has been laid out on a page: the page and bounds it
 * took, and the list.
 */
public class LayoutElementResult extends EventArgs {
    private final PdfLayoutResult result;
    private final PdfListBase list;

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
}
