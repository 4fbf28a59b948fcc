package com.spire.pdf.packages;

/**
 * A group of layout elements that the element simplifier builds while merging neighbours into
 * blocks (a group of text fragments that is not itself one composite line). Its extent is that
 * of the text list it extends. LayoutGroup is the group of paths; this is the simplifier's group.
 */
public class LayoutGroup2 extends TextFragmentList
{
    public LayoutGroup2()
    {
        super();
    }

    /** The number of elements in the group, over all of its lines. */
    public int size()
    {
        // Counts the elements across all lines, so the result can be larger than the number of
        // lines.
        return countElements();
    }
}
