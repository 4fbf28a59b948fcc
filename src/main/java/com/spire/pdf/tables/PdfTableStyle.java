/*
 * Holds the settings a table is drawn with: cell styles for default, alternate and header rows,
 * header display options, border pen and overlap mode, and cell spacing and padding. The
 * constructor gives each of the three cell styles its own new instance, selects Overlap as the
 * border overlap mode and turns header repetition on. All other fields keep Java defaults:
 * showHeader false, headerSource and borderPen null, spacing, padding and header row count zero.
 */
package com.spire.pdf.tables;

import com.spire.pdf.packages.MessageDecoder;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfTextLayout;

public class PdfTableStyle
{

    public PdfTableStyle()
    {
        defaultStyle = new PdfCellStyle();
        alternateStyle = new PdfCellStyle();
        borderOverlapStyle = PdfBorderOverlapStyle.Overlap;
        // Header repetition starts on even though showHeader starts off, so repetition alone does
        // not make a header appear.
        repeatHeader = true;
        headerStyle = new PdfCellStyle();
    }

    public PdfCellStyle getDefaultStyle()
    {
        return defaultStyle;
    }

    public void setDefaultStyle(PdfCellStyle value)
    {
        // The default style may never become null; the alternate and header style setters accept
        // null without a check.
        if (value == null)
            throw new NullPointerException(PdfTextLayout.transformChars(""));
        defaultStyle = value;
    }

    public PdfCellStyle getAlternateStyle()
    {
        return alternateStyle;
    }

    public void setAlternateStyle(PdfCellStyle value)
    {
        // No null check here, so code reading the alternate style must be ready for null.
        alternateStyle = value;
    }

    public void setShowHeader(boolean value)
    {
        showHeader = value;
    }

    public boolean getShowHeader()
    {
        return showHeader;
    }

    public void setHeaderSource(PdfHeaderSource value)
    {
        headerSource = value;
    }

    public PdfHeaderSource getHeaderSource()
    {
        return headerSource;
    }

    public PdfPen getBorderPen()
    {
        return borderPen;
    }

    public void setBorderPen(PdfPen value)
    {
        borderPen = value;
    }

    public PdfBorderOverlapStyle getBorderOverlapStyle()
    {
        return borderOverlapStyle;
    }

    public void setBorderOverlapStyle(PdfBorderOverlapStyle value)
    {
        borderOverlapStyle = value;
    }

    public float getCellSpacing()
    {
        return cellSpacing;
    }

    public void setCellSpacing(float value)
    {
        cellSpacing = value;
    }

    public float getCellPadding()
    {
        return cellPadding;
    }

    public void setCellPadding(float value)
    {
        cellPadding = value;
    }

    public boolean getRepeatHeader()
    {
        return repeatHeader;
    }

    public void setRepeatHeader(boolean value)
    {
        repeatHeader = value;
    }

    public PdfCellStyle getHeaderStyle()
    {
        return headerStyle;
    }

    public void setHeaderStyle(PdfCellStyle value)
    {
        headerStyle = value;
    }

    public int getHeaderRowCount()
    {
        return headerRowCount;
    }

    public void setHeaderRowCount(int value)
    {
        // A negative count throws; zero is allowed and is also the starting value.
        if (value < 0)
            throw new IllegalArgumentException(MessageDecoder.decode(""));
        headerRowCount = value;
    }

    /**
     * Never null: the constructor sets it and its only setter rejects null.
     */
    private PdfCellStyle defaultStyle;
    private PdfCellStyle alternateStyle;
    private boolean showHeader;
    private PdfHeaderSource headerSource;
    private PdfPen borderPen;
    private PdfBorderOverlapStyle borderOverlapStyle;
    private float cellSpacing;
    private float cellPadding;
    private boolean repeatHeader;
    private PdfCellStyle headerStyle;
    private int headerRowCount;
}
