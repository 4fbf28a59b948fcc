package com.spire.pdf.packages;

/**
 * The key StyleFactory.createFromKey makes a style from: the font category code it stands for.
 */
public class StyleCategoryKey
{
    /**
     * Fixed at construction, so a key never changes once made.
     */
    private final int code;

    public StyleCategoryKey(int code)
    {
        this.code = code;
    }

    /** The font category code of the key. */
    public int getCode()
    {
        return code;
    }
}
