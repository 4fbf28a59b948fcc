package com.spire.pdf.grid;

import com.spire.pdf.PdfBorders;
import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.graphics.PdfVerticalAlignment;
import com.spire.pdf.packages.CellTextStyle;

/**
 * Represents the style of a PDF grid cell. Extends from {@link PdfGridRowStyle}.
 */
public class PdfGridCellStyle extends PdfGridRowStyle {
    private CellTextStyle textStyle;

    private PdfBorders borders = PdfBorders.getDefault();

    private PdfImage backgroundImage;

    // -------------------------------------------------------------------------
    // Properties
    // -------------------------------------------------------------------------

    public void setStringFormat(PdfStringFormat value) {
        this.stringFormat = value;
    }

    private PdfStringFormat stringFormat;

    /**
     * Gets or sets the borders.
     *
     * @return The borders.
     */
    public PdfBorders getBorders() {
        return borders;
    }

    public void setBorders(PdfBorders value) {
        this.borders = value;
    }

    /**
     * Gets or sets the {@link CellTextStyle} used by this style.
     *
     * @return the text style.
     */
    public CellTextStyle getTextStyle() {
        if (textStyle == null) {
            this.textStyle = new CellTextStyle();
        }
        return this.textStyle;
    }

    public void setTextStyle(CellTextStyle value) {
        this.textStyle = value;
    }


    /**
     * Gets or sets the background image.
     *
     * @return The background image.
     */
    public PdfImage getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(PdfImage value) {
        this.backgroundImage = value;
    }

    public PdfStringFormat getStringFormat() {
        if (stringFormat == null) {
            stringFormat = createDefaultStringFormat();
        }
        return this.stringFormat;
    }

    private PdfStringFormat createDefaultStringFormat() {
        PdfStringFormat format = new PdfStringFormat();
        format.setAlignment(PdfTextAlignment.Left);
        format.setLineAlignment(PdfVerticalAlignment.Middle);
        return format;
    }
}
