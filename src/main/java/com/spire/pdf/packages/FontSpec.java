package com.spire.pdf.packages;

/**
 * The effect reference of a chart or shape style: the index (1-based; 0 is no effect) of an
 * effect style in the theme's style matrix, and the colour it is painted in.
 */
public class FontSpec extends GraphicsStateItem
{
    private int level;

    public int getLevel()
    {
        return level;
    }

    /**
     * No range is checked; the value is kept as given.
     */
    public void setLevel(int value)
    {
        level = value;
    }
}
