package com.spire.pdf.packages;

/**
 * A chart number format (the numFmt of an axis, a data label or a trendline label): the format
 * code and whether it is linked to the source data.
 */
public class NumberFormatInfo
{
    private String formatCode = "";
    private boolean sourceLinked;

    /** Gets the format code. */
    public String getValue()
    {
        return formatCode;
    }

    public void setFormatCode(String value)
    {
        formatCode = value;
    }

    public boolean isSourceLinked()
    {
        return sourceLinked;
    }

    public void setSourceLinked(boolean value)
    {
        sourceLinked = value;
    }
}
