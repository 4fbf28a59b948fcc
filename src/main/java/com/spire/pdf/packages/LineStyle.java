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
    WAVY
}
