/*
 * Holds a lazily created BrushHandle, a level, and an optional font size that falls back to
 * DEFAULT_SIZE while unset.
 */
package com.spire.pdf.packages;

public class LayoutSettings
{
    public static final int DEFAULT_SIZE = 7;

    private BrushHandle settings;
    /**
     * -1 marks the size as unset. Because setFontSize rejects every value below 2, once a size is
     * set it can never return to the unset state.
     */
    private int fontSize = -1;
    private int level = 0;

    /**
     * 
     * Returns the settings, creating them on first use.
     */
    public BrushHandle getSettings()
    {
        if (this.settings == null)
            this.settings = new BrushHandle();
        return this.settings;
    }

    public void setLevel(int value)
    {
        this.level = value;
    }


    public int getLevel()
    {
        return this.level;
    }


    /**
     * Accepts only values in [2,72]; other values are ignored.
     */
    public void setFontSize(int value)
    {
        if (value >= 2 && value <= 72)
        {
            this.fontSize = value;
        }
    }

    public int getFontSizeOrDefault()
    {
        if (this.isFontSizeUnset())
        {
            return DEFAULT_SIZE;
        } else
        {
            return this.fontSize;
        }
    }

    public boolean isFontSizeUnset()
    {
        if (this.fontSize < 0)
            return true;
        return false;
    }
}
