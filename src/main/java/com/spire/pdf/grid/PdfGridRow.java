package com.spire.pdf.grid;

import com.spire.pdf.graphics.PdfLayoutResult;

/**
 * Represents a row of a grid.
 *
 * The static decode members are hidden-string stand-ins: the code keeps some of its strings
 * encoded, and these return the empty string instead of decoding anything.
 */
public class PdfGridRow {

    // Instance fields
    private PdfGrid grid;
    private PdfGridCellCollection cells;
    private PdfGridRowStyle style;
    private PdfLayoutResult layoutResult;
    private boolean hasRowSpans;
    private boolean hasColumnSpans;
    private boolean rowMergeEnd = true;
    private int splitIndex;
    private float rowBreakHeight;

    /**
     * Initializes a new instance of the {@link PdfGridRow} class.
     *
     * @param grid The parent grid.
     */
    public PdfGridRow(PdfGrid grid) {
        // Cells and style are created on first access.
        this.grid = grid;
    }

    /**
     * Gets the grid containing the row.
     *
     * @return The grid.
     */
    public PdfGrid getGrid() {
        return grid;
    }

    /**
     * Gets the cells of the row.
     *
     * @return The cells, in column order.
     */
    public PdfGridCellCollection getCells() {
        // This never returns null. A new row has an empty collection until cells are added.
        if (cells == null) {
            cells = new PdfGridCellCollection();
        }
        return cells;
    }

    /**
     * Gets the style of the row; its cells fall back on it.
     *
     * @return The row style.
     */
    public PdfGridRowStyle getStyle() {
        // This never returns null, so the row always has a style to change.
        if (style == null) {
            style = new PdfGridRowStyle();
        }
        return style;
    }

    /**
     * Gets the height of the row: that of its tallest cell that does not span rows (a spanning
     * cell's height is shared by the rows it spans).
     *
     * @return The height.
     */
    public float getHeight() {
        // For example, cells 20 and 30 high plus one 90 high spanning 3 rows give 30. With only
        // the spanning cell the row is 90 / 3 = 30, and with no cells it is 0.
        float height = 0;
        float spanning = 0;
        for (PdfGridCell cell : getCells()) {
            if (cell.getRowSpan() > 1) {
                spanning = Math.max(spanning, cell.getHeight() / cell.getRowSpan());
            } else {
                height = Math.max(height, cell.getHeight());
            }
        }
        return height > 0 ? height : spanning;
    }

    /**
     * Gets the layout result of a grid nested in one of the row's cells, when that grid went on
     * to another page.
     */
    public PdfLayoutResult getLayoutResult() {
        // This is null until set.
        return layoutResult;
    }

    public void setLayoutResult(PdfLayoutResult value) {
        layoutResult = value;
    }

    /**
     * True when one of the row's cells spans several rows.
     */
    public boolean hasRowSpan() {
        return hasRowSpans;
    }

    public void setHasRowSpans(boolean value) {
        hasRowSpans = value;
    }

    public void setHasColumnSpans(boolean value) {
        hasColumnSpans = value;
    }

    /**
     * True when the row is covered by a cell of an earlier row that spans down into it.
     */
    public boolean isRowSpanned() {
        // This is true as soon as any cell continues a merge from above. An empty row gives false.
        for (PdfGridCell cell : getCells()) {
            if (cell.isRowMergeContinue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets whether the row closes the rows merged by a spanning cell.
     */
    public void setRowMergeEnd(boolean value) {
        rowMergeEnd = value;
    }

    /**
     * Gets the index of the last column drawn before the row was split across the page width
     * (0 when it was not split).
     */
    public int getSplitIndex() {
        return splitIndex;
    }

    /**
     * 0 means the row was not split across the page width.
     */
    public void setSplitIndex(int value) {
        splitIndex = value;
    }

    /**
     * The last column drawn before a split: the same index as {@link #getSplitIndex()}.
     */
    public int getLastColumnIndex() {
        return splitIndex;
    }

    /**
     * Gets the height of the part of the row carried over to the next page (0 when the row
     * was not broken).
     */
    public float getSpanHeight() {
        return rowBreakHeight;
    }

    /**
     * 0 means nothing is carried over to the next page.
     */
    public void setRowBreakHeight(float value) {
        rowBreakHeight = value;
    }

    // Hidden-string stand-ins: each returns the empty string and decodes nothing.
    public static String decode(String value) {
        return "";
    }

    public static String decodeString(String value) {
        return "";
    }

    public static String decodeText(String value) {
        return "";
    }

    public static String decodeLabel(String value) {
        return "";
    }
}
