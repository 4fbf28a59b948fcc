package com.spire.pdf.grid;

import com.spire.pdf.PdfPaddings;
import com.spire.pdf.packages.HorizontalOverflowType;
import com.spire.pdf.tables.PdfBorderOverlapStyle;

/**
 * The style of a whole grid: besides the row style's brushes, pen and font, the space between
 * cells, the padding inside them, how cell borders meet, and whether columns too wide for the page
 * may run over onto further pages.
 */
public class PdfGridStyle extends PdfGridRowStyle {
    /**
     * The defaults are no spacing, Overlap borders, no horizontal overflow, and NextPage as the
     * overflow type once overflow is allowed.
     */
    private float cellSpacing;
    private PdfPaddings cellPadding;
    private PdfBorderOverlapStyle borderOverlapStyle = PdfBorderOverlapStyle.Overlap;
    private boolean allowHorizontalOverflow;
    private HorizontalOverflowType horizontalOverflowType = HorizontalOverflowType.NextPage;

    public float getCellSpacing() {
        return cellSpacing;
    }

    public void setCellSpacing(float value) {
        this.cellSpacing = value;
    }

    public PdfPaddings getCellPadding() {
        // This never returns null. After setCellPadding(null), the next call creates new default
        // padding.
        if (cellPadding == null) {
            cellPadding = new PdfPaddings();
        }
        return cellPadding;
    }

    public void setCellPadding(PdfPaddings value) {
        this.cellPadding = value;
    }

    public PdfBorderOverlapStyle getBorderOverlapStyle() {
        return borderOverlapStyle;
    }

    public void setBorderOverlapStyle(PdfBorderOverlapStyle value) {
        this.borderOverlapStyle = value;
    }

    public boolean getAllowHorizontalOverflow() {
        return allowHorizontalOverflow;
    }

    public void setAllowHorizontalOverflow(boolean value) {
        this.allowHorizontalOverflow = value;
    }

    /** Where the columns that overflow the page width go, when horizontal overflow is allowed. */
    public HorizontalOverflowType getHorizontalOverflowType() {
        return horizontalOverflowType;
    }

    public void setHorizontalOverflowType(HorizontalOverflowType value) {
        this.horizontalOverflowType = value;
    }
}
