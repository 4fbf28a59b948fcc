package com.spire.pdf.grid;

import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfPen;

/**
 * The style of a grid row, and the base of the grid's and the cells' styles: the background, the
 * text brush and pen, and the font. A value left null is taken from the row, then from the grid.
 */
public class PdfGridRowStyle {
    /**
     * All four start null, so a new style overrides nothing from the row or the grid.
     */
    private PdfBrush backgroundBrush;
    private PdfBrush textBrush;
    private PdfPen textPen;
    private PdfFontBase font;

    public PdfBrush getBackgroundBrush() {
        return backgroundBrush;
    }

    /**
     * Setting any of these to null restores the fallback to the row, then the grid.
     */
    public void setBackgroundBrush(PdfBrush value) {
        this.backgroundBrush = value;
    }

    public PdfBrush getTextBrush() {
        return textBrush;
    }

    public void setTextBrush(PdfBrush value) {
        this.textBrush = value;
    }

    public PdfPen getTextPen() {
        return textPen;
    }

    public void setTextPen(PdfPen value) {
        this.textPen = value;
    }

    public PdfFontBase getFont() {
        return font;
    }

    public void setFont(PdfFontBase value) {
        this.font = value;
    }
}
