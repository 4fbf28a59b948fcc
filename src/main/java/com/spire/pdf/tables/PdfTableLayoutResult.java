/*
 * Outcome of laying out a table: besides the page and bounds kept by the base result, it stores
 * the row index given at construction and the per-cell string layout results.
 */
package com.spire.pdf.tables;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfLayoutResult;
import com.spire.pdf.graphics.PdfStringLayoutResult;

import java.awt.geom.Rectangle2D;

public class PdfTableLayoutResult extends PdfLayoutResult
{

    public PdfTableLayoutResult(PdfPageBase page, Rectangle2D bounds, int rowIndex, PdfStringLayoutResult cellResults[])
    {
        super(page, bounds);
        lastRowIndex = rowIndex;
        // The array is stored and returned as is, so a caller's later changes to it show through
        // the getter.
        this.cellResults = cellResults;
    }

    public PdfStringLayoutResult[] getCellResults()
    {
        return cellResults;
    }

    public int getLastRowIndex()
    {
        return lastRowIndex;
    }

    private PdfStringLayoutResult cellResults[];
    private int lastRowIndex;
}
