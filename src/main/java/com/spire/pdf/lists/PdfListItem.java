package com.spire.pdf.lists;

import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfStringFormat;

/**
 * An item of a list: its text, how it is drawn (font, pen, brush, string format; null takes the
 * list's), how far its text is indented from the marker, and the list nested under it.
 */
public class PdfListItem {
    /**
     * Never null: the constructors and setText reject null, and the no-argument constructor starts
     * it empty.
     */
    private String text;
    private PdfFontBase font;
    private PdfPen pen;
    private PdfBrush brush;
    private PdfStringFormat stringFormat;
    /**
     * Starts at 0, unlike the list's default text indent of 5.
     */
    private float textIndent;
    private PdfListBase subList;

    public PdfListItem() {
        this("");
    }

    public PdfListItem(String text) {
        if (text == null) {
            throw new NullPointerException("text");
        }
        this.text = text;
    }

    public PdfListItem(String text, PdfFontBase font) {
        this(text);
        this.font = font;
    }

    public PdfListItem(String text, PdfFontBase font, PdfStringFormat format) {
        this(text, font);
        this.stringFormat = format;
    }

    /**
     * Each constructor sets its own fields after calling the shorter one, so the text check always
     * runs first.
     */
    public PdfListItem(String text, PdfFontBase font, PdfStringFormat format, PdfPen pen, PdfBrush brush) {
        this(text, font, format);
        this.pen = pen;
        this.brush = brush;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        // Null is rejected, but the empty string is allowed.
        if (value == null) {
            throw new NullPointerException("value");
        }
        text = value;
    }

    public PdfFontBase getFont() {
        return font;
    }

    public void setFont(PdfFontBase value) {
        font = value;
    }

    public PdfPen getPen() {
        return pen;
    }

    public void setPen(PdfPen value) {
        pen = value;
    }

    public PdfBrush getBrush() {
        return brush;
    }

    public void setBrush(PdfBrush value) {
        brush = value;
    }

    public PdfStringFormat getStringFormat() {
        return stringFormat;
    }

    public void setStringFormat(PdfStringFormat value) {
        stringFormat = value;
    }

    public float getTextIndent() {
        return textIndent;
    }

    public void setTextIndent(float value) {
        textIndent = value;
    }

    /** The list nested under the item; null when it has none. */
    public PdfListBase getSubList() {
        return subList;
    }

    /**
     * Null removes the nested list. The list is kept as given, not copied.
     */
    public void setSubList(PdfListBase value) {
        subList = value;
    }
}
