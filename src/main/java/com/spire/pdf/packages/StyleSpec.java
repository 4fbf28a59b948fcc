package com.spire.pdf.packages;

/**
 * A font style as {@link StyleFactory} makes it: the category code and whether the face is
 * italic, struck out and underlined.
 */
public class StyleSpec
{
    /**
     * All fields are final and set only here, so a spec never changes.
     */
    private final int categoryCode;
    private final boolean italic;
    private final boolean strikeout;
    private final boolean underline;

    public StyleSpec(int categoryCode, boolean italic, boolean strikeout, boolean underline)
    {
        this.categoryCode = categoryCode;
        this.italic = italic;
        this.strikeout = strikeout;
        this.underline = underline;
    }
}
