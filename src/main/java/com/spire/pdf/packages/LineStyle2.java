package com.spire.pdf.packages;

/**
 * The line style that a graphics-state record stores as one byte (codes 0 to 4),
 * or the default when the record gives none. (LineStyle is the CSS decoration style.)
 */
public enum LineStyle2
{
    STYLE_DEFAULT,
    STYLE_0,
    STYLE_1,
    STYLE_2,
    STYLE_3,
    STYLE_4
}
