package com.spire.pdf.packages;

/**
 * Walks the layout tree of a page being converted: each {@link LayoutElement} it is given.
 */
public interface LayoutVisitor
{
    /**
     * Handles one element a call; the caller passes each element in turn.
     */
    void visit(LayoutElement element);
}
