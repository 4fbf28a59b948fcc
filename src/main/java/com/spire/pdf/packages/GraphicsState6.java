package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfStringFormat;

public abstract class GraphicsState6 {
    private PdfBrush brush;
    private PdfPen pen;
    private PdfFontBase font;
    private PdfStringFormat stringFormat;
    private BlendMode blendMode;

    public void setBlendMode(BlendMode value) {
        blendMode = value;
    }

    public void setPen(PdfPen value) {
        pen = value;
    }

    public PdfPen getPen() {
        return pen;
    }

    public BlendMode getBlendMode() {
        return blendMode;
    }

    /// <summary>
    /// Getting the Pdf Font.
    /// </summary>
    public PdfFontBase getFont() {
        return font;
    }

    /// <summary>
    /// Setting the String Format
    /// </summary>
    public void setStringFormat(PdfStringFormat value) {
        stringFormat = value;
    }

    /// <summary>
    /// Getting the Pdf Brush.
    /// </summary>
    public PdfBrush getBrush() {
        return brush;
    }

    /// <summary>
    /// Getting a value indicating whether a Pdf Normal Blend.
    /// </summary>
    public boolean isNormalBlend() {
        if (blendMode == BlendMode.NORMAL)
            return true;
        else
            return false;
    }

    /// <summary>
    /// Getting a value indicating whether the marker stands right of the text
    /// (the one flag the marker's mode sets; the list layouter asks it under this name).
    /// </summary>
    public boolean isRightToLeft() {
        return isNormalBlend();
    }

    /// <summary>
    /// Setting a Pdf Font.
    /// </summary>
    public void setFont(PdfFontBase value) {
        this.font = value;
    }

    /// <summary>
    /// Setting a Pdf Brush.
    /// </summary>
    public void setBrush(PdfBrush value) {
        this.brush = value;
    }


    /// <summary>
    /// Getting the String Format
    /// </summary>
    public PdfStringFormat getStringFormat() {
        return stringFormat;
    }

}
