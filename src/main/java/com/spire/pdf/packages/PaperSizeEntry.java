package com.spire.pdf.packages;

/**
 * A printer paper size: its name, width and height in hundredths of an inch, paper kind number,
 * and whether it is the default size.
 */
public class PaperSizeEntry
{
    private final String paperName;
    /**
     * In hundredths of an inch: 850 by 1100 is 8.5 by 11 inches.
     */
    private final int width;
    private final int height;
    private final int kind;
    /**
     * Every field is final, so an entry never changes after it is built.
     */
    private final boolean isDefault;

    public PaperSizeEntry(String paperName, int width, int height, int kind, boolean isDefault)
    {
        this.paperName = paperName;
        this.width = width;
        this.height = height;
        this.kind = kind;
        this.isDefault = isDefault;
    }

    public String getPaperName()
    {
        return paperName;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    public int getKind()
    {
        return kind;
    }

    public boolean isDefault()
    {
        return isDefault;
    }
}
