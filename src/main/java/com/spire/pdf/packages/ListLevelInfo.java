package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.lists.PdfListBase;

/**
 * The state of one level of nested lists that the list layouter keeps while it lays out a sub-list:
 * the list and the index of its item the sub-list hangs from, that item's number label (for ordered
 * lists), the drawing defaults in force and the marker width.
 */
public class ListLevelInfo {
    private final PdfListBase list;
    private final int index;
    private final String label;
    /**
     * The drawing defaults stay null until set; only the list, index and label are fixed at
     * construction.
     */
    private PdfBrush brush;
    private PdfPen pen;
    private PdfFontBase font;
    private PdfStringFormat format;
    /**
     * The marker width; public and written directly, unlike the other fields.
     */
    public float indent;

    public ListLevelInfo(PdfListBase list, int index) {
        // Without a label, as for bulleted lists, the label is the empty string rather than null.
        this(list, index, "");
    }

    public ListLevelInfo(PdfListBase list, int index, String label) {
        this.list = list;
        this.index = index;
        this.label = label;
    }

    public PdfListBase getList() {
        return list;
    }

    public int getIndex() {
        return index;
    }

    public String getLabel() {
        return label;
    }

    public PdfBrush getBrush() {
        return brush;
    }

    public void setBrush(PdfBrush value) {
        brush = value;
    }

    public PdfPen getPen() {
        return pen;
    }

    public void setPen(PdfPen value) {
        pen = value;
    }

    public PdfFontBase getFont() {
        return font;
    }

    public void setFont(PdfFontBase value) {
        font = value;
    }

    public PdfStringFormat getFormat() {
        return format;
    }

    public void setFormat(PdfStringFormat value) {
        format = value;
    }
}
