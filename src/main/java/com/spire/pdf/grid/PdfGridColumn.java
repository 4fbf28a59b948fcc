package com.spire.pdf.grid;

import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.graphics.PdfVerticalAlignment;

/**
 * Represents a column in a grid.
 */
public class PdfGridColumn {

    // Instance fields
    private PdfGrid grid;
    private float width = -Float.MAX_VALUE;
    private PdfStringFormat format;

    /**
     * Initializes a new instance of the {@link PdfGridColumn} class.
     *
     * @param grid The parent grid.
     */
    public PdfGridColumn(PdfGrid grid) {
        this.grid = grid;
    }

    /**
     * Gets the grid containing the grid column.
     *
     * @return The grid.
     */
    public PdfGrid getGrid() {
        return grid;
    }

    /**
     * Gets or sets the width of the column.
     *
     * @return The width.
     */
    public float getWidth() {
        return width;
    }

    public void setWidth(float value) {
        width = value;
    }

    public void setWidth(double value) {
        setWidth((float) value);
    }

    /**
     * Gets or sets the string format.
     * <p>
     * If no format has been set, a new format is created on first access.
     *
     * @return The string format; never {@code null}.
     */
    public PdfStringFormat getFormat() {
        if (format == null) {
            format = new PdfStringFormat();
        }
        return this.format;
    }

    public void setFormat(PdfStringFormat value) {
        this.format = value;
    }

    private PdfStringFormat createDefaultFormat() {
        PdfStringFormat format = new PdfStringFormat();
        format.setLineAlignment(PdfVerticalAlignment.Middle);
        format.setAlignment(PdfTextAlignment.Left);
        return format;
    }
}
