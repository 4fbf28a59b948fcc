/*
 * Text layout settings extended with a column range for table drawing; the copy constructor starts
 * from existing layout settings, and both indexes start at zero.
 */
package com.spire.pdf.tables;

import com.spire.pdf.graphics.PdfTextLayout;
import com.spire.pdf.packages.StreamCallbacks;

public class PdfTableLayoutFormat extends PdfTextLayout
{

    public PdfTableLayoutFormat()
    {
    }

    public PdfTableLayoutFormat(PdfTextLayout baseFormat)
    {
        super(baseFormat);
    }

    public int getStartColumnIndex()
    {
        return startColumnIndex;
    }

    public void setStartColumnIndex(int value)
    {
        startColumnIndex = value;
    }

    public int getEndColumnIndex()
    {
        return endColumnIndex;
    }

    public void setEndColumnIndex(int value)
    {
        // Only the end index is range-checked; a negative value throws before the field changes,
        // so the old value stays.
        if (value < 0)
            throw new IllegalArgumentException(StreamCallbacks.decodeText(""));
        endColumnIndex = value;
    }

    private int startColumnIndex;
    private int endColumnIndex;
}
