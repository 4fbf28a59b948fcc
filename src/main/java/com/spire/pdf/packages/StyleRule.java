package com.spire.pdf.packages;

/**
 * A margin box rule of a page rule (@top-left and the others): the box and the rules its
 * declarations make.
 */
public class StyleRule
{
    private MarginBox box;
    private RunStyle style;

    /**
     * Both are stored as given; nothing is checked.
     */
    public StyleRule(MarginBox box, RunStyle style)
    {
        this.box = box;
        this.style = style;
    }
}
