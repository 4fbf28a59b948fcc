package com.spire.pdf.tables;

import com.spire.pdf.graphics.PdfStringFormat;

/**
 * A column of a table: its width, the format of its text and the name shown in its header.
 */
public class PdfColumn
{
    /**
     * Width is 0 until set, and no range is checked, so a negative width is kept as given.
     */
    private float width;
    private PdfStringFormat stringFormat;
    private String columnName;

    public PdfColumn()
    {
    }

    public PdfColumn(float width)
    {
        this.width = width;
    }

    /**
     * Leaves the width at 0 and the string format null.
     */
    public PdfColumn(String columnName)
    {
        this.columnName = columnName;
    }

    public float getWidth()
    {
        return width;
    }

    public void setWidth(float value)
    {
        width = value;
    }

    public PdfStringFormat getStringFormat()
    {
        return stringFormat;
    }

    public void setStringFormat(PdfStringFormat value)
    {
        stringFormat = value;
    }

    public String getColumnName()
    {
        return columnName;
    }

    public void setColumnName(String value)
    {
        columnName = value;
    }
}
