package com.spire.pdf.packages;

/**
 * The style of a decoration or border line, as CSS names it (text-decoration-style).
 */
public enum LineStyle
{
    SOLID,
    DOUBLE,
    DOTTED,
    DASHED,
    WAVY;

    /** The style a line takes when none is given (an enum's default, its first value): solid. */
    public static LineStyle defaults()
    {
        return SOLID;
    }
}
