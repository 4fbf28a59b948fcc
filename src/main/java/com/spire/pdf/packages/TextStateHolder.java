package com.spire.pdf.packages;

/**
 * The values a sub font's private dictionary sets. pathState is the offset of its local
 * subroutines from the start of the private part, Long.MIN_VALUE while the dictionary gives none;
 * textSpace is added to a charstring's first horizontal move, and minX starts a glyph's path.
 */
public class TextStateHolder {
    public long intValue;
    public double height;
    public double width;
    /**
     * Test against Long.MIN_VALUE to tell an absent offset; every other value is taken as an
     * offset.
     */
    public long pathState = Long.MIN_VALUE;
    public double textSpace;
    public double minX;
}
