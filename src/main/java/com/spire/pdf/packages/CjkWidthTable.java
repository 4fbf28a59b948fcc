package com.spire.pdf.packages;

/**
 * The glyph widths of a CJK font a viewer supplies, in thousandths of text space: the widths of
 * a run of characters from the first one on, and the width of every other character (the
 * CIDFont's DW, and the MissingWidth of its font descriptor).
 */
public class CjkWidthTable extends WidthTable
{
    private final int firstChar;
    private final int missingWidth;
    private final int[] widths;

    public CjkWidthTable(int firstChar, int[] widths, int missingWidth)
    {
        super(widths);
        this.firstChar = firstChar;
        this.widths = widths;
        this.missingWidth = missingWidth;
    }

    /** The width of every character outside the run. */
    public int getMissingWidth()
    {
        return missingWidth;
    }

    /** The width of the character. */
    public int getWidth(char c)
    {
        // For example, firstChar 32 with three widths covers characters 32 to 34. Character 31 or
        // 35 gets the missing width.
        int index = c - firstChar;
        return index >= 0 && index < widths.length ? widths[index] : missingWidth;
    }

    /** A table with its own copy of the widths. */
    @Override
    public Object copyObject()
    {
        // The widths are cloned so the copy and the original never share an array.
        return new CjkWidthTable(firstChar, widths.clone(), missingWidth);
    }
}
