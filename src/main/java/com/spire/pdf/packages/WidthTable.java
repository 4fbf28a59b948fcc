package com.spire.pdf.packages;

/**
 * The glyph widths of a simple font, as its Widths array gives them (ISO 32000-1, 9.6.2.1): one
 * width in thousandths of text space per character code from the font's first character on.
 * Font metrics keep it as their font data.
 */
public class WidthTable
{
    private final int[] widths;

    public WidthTable(int[] widths)
    {
        if (widths == null)
        {
            throw new NullPointerException("widths");
        }
        // The array is kept by reference; copyObject gives an independent table.
        this.widths = widths;
    }

    /** The width at the given position of the table. */
    public int get(int index)
    {
        // index counts from the first character. With a first char of 32, code 65 is index 33.
        return widths[index];
    }

    public int getCount()
    {
        return widths.length;
    }

    /** A table with its own copy of the widths. */
    public Object copyObject()
    {
        return new WidthTable(widths.clone());
    }
}
