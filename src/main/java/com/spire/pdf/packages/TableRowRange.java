/*
 * Adds the row span covered by a table layout result to the page layout result built from it; both
 * bounds are stored unchecked.
 */
package com.spire.pdf.packages;

import com.spire.pdf.tables.PdfTableLayoutResult;

public class TableRowRange extends PageLayoutResult {

    public int getStartRow() { return startRow; }
    private int startRow;

    // 当前绘制Table的起始行

    public int getEndRow() { return endRow; }
    private int endRow;

    // 当前绘制Table的结束行

    public TableRowRange(PdfTableLayoutResult result, int startRow, int endRow) {
        super(result);
        this.startRow = startRow;

        this.endRow = endRow;

    }
}
