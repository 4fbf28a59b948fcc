package com.spire.pdf.packages;

/**
 * A step in a chain of layout handlers over the elements of a page: each handler lays out the
 * elements it recognises into the shared {@link LayoutContext}, and hands every other element to the
 * next handler of the chain ({@link #visitNode}); where there is no next handler the element is not
 * handled.
 */
public abstract class LayoutHandler
{
    /** The handler that gets the elements this one does not handle; null at the end of the chain. */
    protected LayoutHandler next;
    /** The layout state the chain writes into. */
    protected LayoutContext context;

    /**
     * next is null for the last handler. Every handler of one chain is given the same context.
     */
    protected LayoutHandler(LayoutHandler next, LayoutContext context)
    {
        this.next = next;
        this.context = context;
    }

    public LayoutHandler getNext()
    {
        return next;
    }

    public LayoutContext getContext()
    {
        return context;
    }

    /**
     * Lays out the element; this base hands it to the next handler.
     * @return whether a handler of the chain handled the element
     */
    public boolean visitNode(LayoutElement node)
    {
        // Without a next handler the chain ends here, and the element counts as not handled.
        return next != null && next.visitNode(node);
    }
}
