/*
 * Holds six optional drawing members of a table cell style. Every field starts null and stays null
 * until a setter or the three-argument constructor assigns it. The class itself reads and checks
 * none of them.
 */
package com.spire.pdf.tables;

import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfStringFormat;

/**
 * How the cells of a table (its default, alternate or header rows) are drawn: the text's font,
 * format, pen and brush, the border pen and the background brush. Unset members take the table's.
 */
public class PdfCellStyle
{
    private PdfFontBase font;
    private PdfStringFormat stringFormat;
    private PdfPen textPen;
    private PdfBrush textBrush;
    private PdfPen borderPen;
    private PdfBrush backgroundBrush;

    public PdfCellStyle()
    {
    }

    /**
     * Sets only the font, text brush and border pen, so the string format, text pen and background
     * brush stay null.
     */
    public PdfCellStyle(PdfFontBase font, PdfBrush fontBrush, PdfPen borderPen)
    {
        this.font = font;
        // The fontBrush argument becomes the text brush, not a pen, so getTextPen still returns
        // null after this constructor.
        this.textBrush = fontBrush;
        this.borderPen = borderPen;
    }

    public PdfFontBase getFont()
    {
        return font;
    }

    /**
     * No setter checks its argument, so each one accepts null and clears the member again.
     */
    public void setFont(PdfFontBase value)
    {
        font = value;
    }

    public PdfStringFormat getStringFormat()
    {
        return stringFormat;
    }

    public void setStringFormat(PdfStringFormat value)
    {
        stringFormat = value;
    }

    public PdfPen getTextPen()
    {
        return textPen;
    }

    public void setTextPen(PdfPen value)
    {
        textPen = value;
    }

    public PdfBrush getTextBrush()
    {
        return textBrush;
    }

    public void setTextBrush(PdfBrush value)
    {
        textBrush = value;
    }

    public PdfPen getBorderPen()
    {
        return borderPen;
    }

    public void setBorderPen(PdfPen value)
    {
        borderPen = value;
    }

    public PdfBrush getBackgroundBrush()
    {
        return backgroundBrush;
    }

    public void setBackgroundBrush(PdfBrush value)
    {
        backgroundBrush = value;
    }
}
